/*
 * Lists delivery points changed since a given time across all customers under
 * /gateway/deliveryPoints, by calling PDDeliveryPointRest.getDeliveryPoints directly with no
 * facade in between. CustomerController calls the same method for a single customer.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.dal.rest.PDDeliveryPointRest;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.DeliveryPointInfoDTO;

import io.swagger.v3.oas.annotations.Operation;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@AbsTransactional
@RequestMapping("/gateway/deliveryPoints")
public class DeliveryPointController implements GenericController {

	/**
	 * The only collaborator, and the same bean type CustomerController uses for its per-customer
	 * variant.
	 */
	@Autowired
	private PDDeliveryPointRest pdDeliveryPoint;

	/**
	 * cursor and limit fall back to the PaginableList defaults, so an empty query still returns a
	 * first page.
	 */
	@Operation(summary = "Get changed delivery points since {sinceTimestamp}", description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response until cursor = 0")
	@ResponseBody
	@GetMapping(path = "")
	public PaginableList<DeliveryPointInfoDTO> getDeliveryPointList(
			@RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
			@RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor, @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit) throws ServerArchipelException {
		// sinceTimestamp always has a value because of its default, and the conversion to
		// Timestamp uses the JVM's default time zone.
		PaginationRequestParamDTO paginationInfo = new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit);

		// Passes -1L as the customer number and null as the third argument, where
		// CustomerController passes the caller's own customer number.
		return pdDeliveryPoint.getDeliveryPoints(paginationInfo, -1L, null);
	}
}
