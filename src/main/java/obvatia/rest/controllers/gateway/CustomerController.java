/*
 * Serves customer data to the gateway under /gateway/customers. The read endpoints turn cursor,
 * sinceTimestamp and limit into a PaginationRequestParamDTO and call one of four persistence REST
 * beans directly, returning the PaginableList they produce. getCustomer instead asks for a
 * one-record page starting at the epoch and unwraps its single element. Inactivation is the only
 * write: it goes through CustomerFacade and is the only method here marked doCommit = true.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.dal.rest.PDAddressRest;
import obvatia.dal.rest.PDContactPersonRest;
import obvatia.dal.rest.PDCustomerRest;
import obvatia.dal.rest.PDDeliveryPointRest;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.customer.ContactPersonInfoDTO;
import obvatia.rest.dtos.customer.CustomerAddressesDTO;
import obvatia.rest.dtos.customer.CustomerInfoDTO;
import obvatia.rest.dtos.customer.DeliveryPointInfoDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.InactivateCustomerRequestDTO;
import obvatia.rest.facade.gateway.CustomerFacade;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController("CustomerControllerForAPIGateway")
@RequestMapping("/gateway/customers")
@AbsTransactional
public class CustomerController implements GenericController {

	/**
	 * Backs both the single-customer lookup and the changed-customer list.
	 */
	@Autowired
	private PDCustomerRest pdCustomerRest;

	/**
	 * Used only by the contact persons endpoint.
	 */
	@Autowired
	private PDContactPersonRest pdContactPerson;

	/**
	 * Used only by the addresses endpoint.
	 */
	@Autowired
	private PDAddressRest pdAddress;

	/**
	 * Used only by the per-customer delivery point endpoint.
	 */
	@Autowired
	private PDDeliveryPointRest pdDeliveryPoint;

	/**
	 * Only the inactivation write goes through a facade; every read calls a PD bean directly.
	 */
	@Autowired
	private CustomerFacade customerFacade;

	//by id(num)
	@GetMapping(path = "/number:{customerNumber}")
	public CustomerInfoDTO getCustomer(final @PathVariable long customerNumber, final @RequestParam(required = false) List<String> fields) throws ServerArchipelException {
		// A customer number of 0 returns null before any query runs, and 0 is also the value the
		// changed-customer list passes to getCustomers.
		if (customerNumber == 0)
			return null;
		// Cursor 0, since 1970-01-01T00:00 and limit 1 ask for a single record with no change-date
		// filter in effect, so the lookup is not limited to recent changes.
		PaginationRequestParamDTO paginationInfo = new PaginationRequestParamDTO(0, Timestamp.valueOf(LocalDateTime.of(LocalDate.of(1970, 1, 1), LocalTime.of(0, 0))), 1);
		// fields is forwarded unchanged, so a null list reaches getCustomers whenever the query
		// omits it.
		PaginableList<CustomerInfoDTO> custList = pdCustomerRest.getCustomers(paginationInfo, fields, customerNumber);
		// An unknown number gives an empty resource list, and that case falls through to return
		// null.
		if (!custList.getResourceList().isEmpty()) {
			// With limit 1, element 0 is the only record the page can hold.
			return custList.getResourceList().get(0);
		}
		// A missing customer gives null here rather than an error or an empty DTO.
		return null;
	}

	/**
	 * sinceTimestamp is parsed as an ISO date-time, for example 2000-10-31T01:30:00.000, and
	 * defaults to PaginableList.DEFAULT_TIMESTAMP when the caller leaves it out.
	 */
	@Operation(summary = "Get new or modified customers since {sinceTimestamp}", description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response until cursor = 0")
	@GetMapping(path = "")
	public PaginableList<CustomerInfoDTO> getChangedCustomerList(@Parameter(name = "sinceTimestamp", description = "since timestamp.Ex: 2000-10-31T01:30:00.000") @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
			@Parameter(name = "cursor", description = "Last cursor value returned Ex: cursor=2534") @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
			@Parameter(name = "limit", description = "Number of returned records per page, Ex: limit=100. When missing, the defalut value is 500") @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit,
			@Parameter(name = "fields", description = "List of field categories (nodes) to be returned. When missing, all fields are returned; mainInfo category is always returned. Ex: fields=generalInfo,masterAccInfo. "
					+ "Possible values:mainInfo,generalInfo,orderingInfo,webPortalInfo,deliveryInfo,containerInfo,billingInfo,garmentInfo,specialInfo,ediInfo,masterAccInfo,lockerManagementInfo,deliveryDaysInfo") @RequestParam(required = false) List<String> fields)
			throws ServerArchipelException {
		// Passes 0 in the customer-number argument that getCustomer fills with a real, nonzero
		// number; the returned page, with its cursor, goes back to the caller as is.
		return pdCustomerRest.getCustomers(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit), fields, 0);
	}

	/**
	 * Pages contact persons by change time across customers, with no customer filter and no fields
	 * selection.
	 */
	@Operation(summary = "Get customer contact persons of modified customers/contact persons since {sinceTimestamp}")
	@GetMapping(path = "/contactPersons")
	public PaginableList<ContactPersonInfoDTO> getCustomerContactPersons(@RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
			@RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor, @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit) throws ServerArchipelException {
		// Timestamp.valueOf converts the local date-time in the JVM's default zone; the default
		// value keeps it non-null.
		return pdContactPerson.getCustomerContactPersons(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit));
	}

	/**
	 * Same paging pattern as contact persons, applied to addresses.
	 */
	@Operation(summary = "Get customers addresses of modified customers/addresses since {sinceTimestamp}")
	@GetMapping(path = "/addresses")
	public PaginableList<CustomerAddressesDTO> getCustomerAddresses(@RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
			@RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor, @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit) throws ServerArchipelException {
		// The list is returned without any post-processing.
		return pdAddress.getCustomerAddressList(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit));
	}

	/**
	 * Lists delivery points for one customer; the "number:" prefix is a literal part of the path,
	 * like the single-customer endpoint.
	 */
	@Operation(summary = "Get customer delivery points for a given customer number", description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response until cursor = 0")
	@GetMapping(path = "/number:{customerNumber}/deliveryPoints")
	public PaginableList<DeliveryPointInfoDTO> getDeliveryPointList(@PathVariable long customerNumber,
			@RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp, @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
			@RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit) throws ServerArchipelException {
		// Same zero guard as getCustomer, so a 0 number yields null rather than a page.
		if (customerNumber == 0)
			return null;
		// The third argument is always null from this endpoint, and the customer number goes in
		// the second slot.
		return pdDeliveryPoint.getDeliveryPoints(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit), customerNumber, null);
	}

	/**
	 * PATCH on /inactivateCustomer, committed because doCommit = true.
	 */
	@Operation(summary = "Inactivate a given customer since a given date or today's date")
	@PatchMapping(path = "/inactivateCustomer")
	@AbsTransactional(doCommit = true)
	public ResponseEntity<ABSRestReponseEntity> inactivateCustomer(@RequestBody InactivateCustomerRequestDTO request) {
		// Status and body come entirely from CustomerFacade.
		return customerFacade.inactivateCustomer(request);
	}

}
