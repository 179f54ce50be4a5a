/*
 * Exposes department reads and writes for a customer under /gateway/departments, handing each
 * request to DepartmentFacade and returning its ResponseEntity as is. The list endpoint gathers
 * customer number, active flag, optional department number and field categories into a
 * DepartmentInfoRequestDTO. Paging values travel separately in a PaginationRequestParamDTO. Add
 * and update take the same AddModifyDepartmentRequestDTO body and differ only in HTTP method, and
 * both commit through doCommit = true.
 */
package obvatia.rest.controllers.gateway;

import obvatia.dal.AbsTransactional;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;
import obvatia.rest.dtos.gateway.ABSRestReponseEntity;
import obvatia.rest.dtos.gateway.AddModifyDepartmentRequestDTO;
import obvatia.rest.dtos.gateway.DepartmentInfoRequestDTO;
import obvatia.rest.facade.gateway.DepartmentFacade;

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

@RestController("DepartmentControllerForAPIGateway")
@RequestMapping(path = "/gateway/departments")
@AbsTransactional
public class DepartmentController implements GenericController {

  /**
   * Injected facade shared by all three endpoints; the controller holds no other state.
   */
  @Autowired
  private DepartmentFacade departmentFacade;

  /**
   * customerNumber is required, while departmentNumber is a boxed Long, so leaving it out reaches
   * the request DTO as null.
   */
  @Operation(summary = "Get customer delivery points for a given customer number", description = "If the response cursor > 0, call the service with cursor and lastTimestamp parameters from the previous response until cursor = 0")
  @GetMapping(path = "")
  public ResponseEntity<ABSRestReponseEntity> getDepartmentListForCustomer(@Parameter(name = "customerNumber", description = "Requested customer to show departments") @RequestParam(required = true) long customerNumber,
      @Parameter(name = "showOnlyActive", description = "Show only active department, default true, Ex: showOnlyActive=true") @RequestParam(required = false) boolean showOnlyActive,
      @Parameter(name = "departmentNumber", description = "Requested department to show details") @RequestParam(required = false) Long departmentNumber,
      @RequestParam(defaultValue = PaginableList.DEFAULT_TIMESTAMP) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) LocalDateTime sinceTimestamp,
      @Parameter(name = "cursor", description = "Last cursor value returned Ex: cursor=2534") @RequestParam(defaultValue = PaginableList.DEFAULT_CURSOR) long cursor,
      @Parameter(name = "limit", description = "Number of returned records per page, Ex: limit=100. When missing, the defalut value is 500") @RequestParam(defaultValue = PaginableList.DEFAULT_LIMIT) int limit,
      @Parameter(name = "fields", description = "List of field categories (nodes) to be returned. When missing, all fields are returned; mainInfo category is always returned. Ex: fields=generalInfo. "
          + "Possible values:mainInfo, generalInfo, deliveryDaysInfo") @RequestParam(required = false) List<String> fields)  {
    // The filter DTO is rebuilt on each call, so nothing carries over between requests.
    DepartmentInfoRequestDTO request = new DepartmentInfoRequestDTO();
    request.setCustomerNumber(customerNumber);
    // showOnlyActive is a primitive boolean, so the DTO always gets true or false, never null.
    request.setOnlyActive(showOnlyActive);
    // A null departmentNumber is stored as is, which leaves the department filter to the facade.
    request.setDepartmentNumber(departmentNumber);
    // fields stays null when the query omits it.
    request.setFields(fields);

    // The timestamp conversion relies on the sinceTimestamp default for a non-null value and uses
    // the JVM's default time zone.
    return departmentFacade.getListOfDepartmentsForCustomer(new PaginationRequestParamDTO(cursor, Timestamp.valueOf(sinceTimestamp), limit), request);
  }

  /**
   * POST on /department creates a department, and doCommit = true commits it.
   */
  @Operation(summary = "Add new Department for a given Customer number")
  @PostMapping(path = "/department")
  @AbsTransactional(doCommit = true)
  public ResponseEntity<ABSRestReponseEntity> addDepartment(@RequestBody AddModifyDepartmentRequestDTO request) {
    // Whatever the facade decides about the body's contents, including the status code, is
    // returned unchanged.
    return departmentFacade.addDepartment(request);
  }

  /**
   * PATCH on the same /department path reuses the add DTO, so the method alone selects update.
   */
  @Operation(summary = "Update Department for a given Customer number")
  @PatchMapping(path = "/department")
  @AbsTransactional(doCommit = true)
  public ResponseEntity<ABSRestReponseEntity> updateDepartment(@RequestBody AddModifyDepartmentRequestDTO request) {
    // Committed like add, through doCommit = true.
    return departmentFacade.updateDepartment(request);
  }

}
