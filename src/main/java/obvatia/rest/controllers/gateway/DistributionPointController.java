/*
 * Exposes distribution point reads and writes for a customer under /gateway/distributionPoints,
 * handing each request to DistributionPointFacade and returning its ResponseEntity as is. The list
 * endpoint can narrow by department and by distribution point and pages with a
 * PaginationRequestParamDTO. Unlike the department and cost center lists, it has no fields
 * parameter. Add and update share one AddModifyDistributionPointRequestDTO body, differ only in
 * HTTP method, and both commit with doCommit = true.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.AddModifyDistributionPointRequestDTO;
import obvatia.rest.dtos.gateway.DistributionInfoRequestDTO;
import obvatia.rest.facade.gateway.DistributionPointFacade;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.sql.Timestamp;
import java.time.LocalDateTime;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * controller -> facade -> api/rest
 */

@RestController("DistributionPointControllerForAPIGateway")
@RequestMapping(path = "/gateway/distributionPoints")
@AbsTransactional
public class DistributionPointController implements GenericController {

  /**
   * Injected facade used by every endpoint in this controller.
   */
  @Autowired
  private DistributionPointFacade distributionPointFacade;

  /**
   * Only customerNumber is required; the two optional numbers are boxed Longs that arrive as null
   * when omitted.
   */
  @Operation(summary = "Get customer distribution points for a given customer number", description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response until cursor = 0")
  @GetMapping(path = "")
  public ResponseEntity<ABSRestReponseEntity> getDistributionPointListForCustomer(@Parameter(name = "customerNumber", description = "Requested customer to show departments") @RequestParam(required = true) long customerNumber,
      @Parameter(name = "showOnlyActive", description = "Show only active department, default true, Ex: showOnlyActive=true") @RequestParam(required = false) boolean showOnlyActive,
      @Parameter(name = "departmentNumber", description = "Requested department to show details") @RequestParam(required = false) Long departmentNumber,
      @Parameter(name = "distributionPointNumber", description = "Requested distribution point number to show details") @RequestParam(required = false) Long distributionPointNumber,
      @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
      @Parameter(name = "cursor", description = "Last cursor value returned Ex: cursor=2534") @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
      @Parameter(name = "limit", description = "Number of returned records per page, Ex: limit=100. When missing, the defalut value is 500") @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit)
      {
    // The filter DTO is built fresh for each request.
    DistributionInfoRequestDTO request = new DistributionInfoRequestDTO();
    request.setCustomerNumber(customerNumber);
    // A null department number goes to the DTO as is, so narrowing by department happens only when
    // the caller sends one.
    request.setDepartmentNumber(departmentNumber);
    // Same as the department number: null when absent, which lets the facade return the full list
    // rather than a single point.
    request.setDistributionPointNumber(distributionPointNumber);
    // The primitive boolean means the DTO never receives null for this flag.
    request.setOnlyActive(showOnlyActive);

    // No fields list is set on the request, so the facade receives whatever default
    // DistributionInfoRequestDTO holds for it.
    return distributionPointFacade.getListOfDistrPointsForCustomer(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit), request);
  }

  /**
   * POST on /distributionPoint creates a point under the customer and department named in the
   * body.
   */
  @Operation(summary = "Add new Distribution Point for a given Customer and Department number")
  @PostMapping(path = "/distributionPoint")
  @AbsTransactional(doCommit = true)
  public ResponseEntity<ABSRestReponseEntity> addDistributionPoint(@RequestBody AddModifyDistributionPointRequestDTO request) {
    // The facade alone decides the response status and body.
    return distributionPointFacade.addDistributionPoint(request);
  }

  /**
   * PATCH on the same path reuses the add DTO, so only the HTTP method tells update from insert.
   */
  @Operation(summary = "Update new Distribution Point for a given Customer and Department number")
  @PatchMapping(path = "/distributionPoint")
  @AbsTransactional(doCommit = true)
  public ResponseEntity<ABSRestReponseEntity> updateDistributionPoint(@RequestBody AddModifyDistributionPointRequestDTO request) {
    // Committed through doCommit = true, the same as add.
    return distributionPointFacade.updateDistributionPoint(request);
  }


}
