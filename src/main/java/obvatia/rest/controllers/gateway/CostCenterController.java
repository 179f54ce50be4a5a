/*
 * Exposes cost center reads and writes for one customer under /gateway/costCenters, and each
 * endpoint hands its work to CostCenterFacade and returns that facade's ResponseEntity unchanged.
 * The list read copies its query parameters into a CostCenterInfoRequestDTO and bundles cursor,
 * since-timestamp and limit into a PaginationRequestParamDTO. The add and update endpoints pass
 * the JSON body through untouched. Only the two write endpoints set doCommit = true on top of the
 * class-level AbsTransactional.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.CostCenterInfoRequestDTO;
import obvatia.rest.dtos.gateway.CostCenterRequestDTO;
import obvatia.rest.facade.gateway.CostCenterFacade;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;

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

@RestController
@RequestMapping(path = "/gateway/costCenters")
@AbsTransactional
public class CostCenterController implements GenericController {

  /**
   * Injected by Spring and shared by all three endpoints; the controller keeps no other state.
   */
  @Autowired
  private CostCenterFacade costCenterFacade;

  /**
   * The paging query parameters all have defaults from PaginableList, so a bare call with only
   * customerNumber still binds every argument and reaches the facade.
   */
  @Operation(summary = "Get customer cost center for a given customer number", description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response until cursor = 0")
  @GetMapping(path = "")
  public ResponseEntity<ABSRestReponseEntity> getCostCenterListForCustomer(@Parameter(name = "customerNumber", description = "Requested customer to show cost centers") @RequestParam(required = true) long customerNumber,
      @Parameter(name = "costCenterCode", description = "Requested cost center code to show info") @RequestParam(required = false) String costCenterCode,
      @Parameter(name = "cursor", description = "Last cursor value returned Ex: cursor=2534") @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
      @Parameter(name = "limit", description = "Number of returned records per page, Ex: limit=100. When missing, the defalut value is 500") @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor, @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit,
      @Parameter(name = "fields", description = "List of field categories (nodes) to be returned. When missing, all fields are returned; mainInfo category is always returned. Ex: fields=generalInfo. "
          + "Possible values:mainInfo, generalInfo, contactInfo") @RequestParam(required = false) List<String> fields) {
    // The request DTO carries only the filters; paging travels separately in the
    // PaginationRequestParamDTO built below.
    CostCenterInfoRequestDTO request = new CostCenterInfoRequestDTO();
    // costCenterCode is optional and may be null here, which narrows the list to one code only
    // when the caller supplies it.
    request.setCostCenterCode(costCenterCode);
    request.setCustomerNumber(customerNumber);
    // fields may be null when the query omits it and is passed on as is.
    request.setFields(fields);
    // Timestamp.valueOf reads the LocalDateTime in the JVM's default time zone; sinceTimestamp is
    // never null because the parameter has a default value.
    return costCenterFacade.getCostCenterListForCustomer(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit), request);
  }

  /**
   * POST on /costCenter creates a cost center, and doCommit = true is what separates this
   * transaction from the read-only list call.
   */
  @Operation(summary = "Add cost center for a given customer number")
  @PostMapping(path = "/costCenter")
  @AbsTransactional(doCommit = true)
  public ResponseEntity<ABSRestReponseEntity> addCostCenter(@RequestBody CostCenterRequestDTO request) {
    // The whole response, including its status, comes from the facade.
    return costCenterFacade.addCostCenterForCustomer(request);
  }

  /**
   * PATCH on the same /costCenter path accepts the same CostCenterRequestDTO as add, so the HTTP
   * method alone selects update over insert.
   */
  @Operation(summary = "Update cost center for a given customer number")
  @PatchMapping(path = "/costCenter")
  @AbsTransactional(doCommit = true)
  public ResponseEntity<ABSRestReponseEntity> updateCostCenter(@RequestBody CostCenterRequestDTO request) {
    // As with add, the controller checks nothing in the body before the facade sees it.
    return costCenterFacade.updateCostCenterForCustomer(request);
  }
}
