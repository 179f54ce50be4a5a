/*
 * Offers two customer lookups: a free-text smart search with paging, and a default list built from
 * optional business-unit and active filters plus recent customer and route IDs. Both handlers
 * leave the query to PDCustomerRest and only convert its result with CustomerMapper. The smart
 * search maps a list with LoadActions.NO_ACTION, while the default list comes back as a map and
 * goes through a separate conversion method. The explicit bean name registers the controller under
 * that name instead of the default derived from the class name.
 */
package obvatia.rest.controllers;

import obvatia.bl.customer.Customer;
import obvatia.dal.AbsTransactional;
import obvatia.dal.rest.PDCustomerRest;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CustomerResource;
import obvatia.rest.mappers.CustomerMapper;
import obvatia.rest.mappers.LoadActions;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController("CustomerControllerForV10Client")
@RequestMapping("/customers")
@AbsTransactional
public class CustomerController implements GenericController, SmartSearchController<CustomerResource, Customer> {

       @Autowired
       private PDCustomerRest pdCustomerRest;

       @Autowired
       private CustomerMapper customerMapper;

       /**
        * attributes, searchValue, fetchSize and pageNumber are all required and are passed through
        * untouched, so paging details such as the first page number are decided in PDCustomerRest.
        */
       @Override
       @GetMapping("/smartSearch")
       public List<CustomerResource> getCollectionForSmartSearch(@RequestParam List<String> attributes,
                     @RequestParam String searchValue, @RequestParam int fetchSize, @RequestParam int pageNumber)
                     throws ServerArchipelException {

              return customerMapper.getResourcesFromPersistentObjects(
                            pdCustomerRest.getCollectionForSmartSearch(attributes, searchValue, fetchSize, pageNumber),
                            LoadActions.NO_ACTION);
       }

       /**
        * Every parameter is optional. An omitted flag arrives as false and an omitted ID as -1, so
        * a bare GET /customers/default calls the data layer with all six flags false and all nine
        * IDs -1.
        */
       @GetMapping("/default")
       public List<CustomerResource> getDefaultCollectionForSmartSearch(
                     @RequestParam(defaultValue = "false") boolean filterOnDefaultBusinessUnit,
                     @RequestParam(defaultValue = "-1") long defaultBusinessUnitID,
                     @RequestParam(defaultValue = "false") boolean filterOnActiveFlag,
                     @RequestParam(defaultValue = "false") boolean filterOnProcessBusinessUnit,
                     @RequestParam(defaultValue = "-1") long processBusinessUnitID,
                     @RequestParam(defaultValue = "false") boolean filterOnInvoiceBusinessUnit,
                     @RequestParam(defaultValue = "-1") long invoiceBusinessUnitID,
                     @RequestParam(defaultValue = "-1") long recentCustomerID1,
                     @RequestParam(defaultValue = "-1") long recentCustomerID2,
                     @RequestParam(defaultValue = "-1") long recentCustomerID3,
                     @RequestParam(defaultValue = "-1") long recentCustomerID4,
                     @RequestParam(defaultValue = "-1") long recentCustomerID5,
                     @RequestParam(defaultValue = "false") boolean includeRecentCustomers,
                     @RequestParam(defaultValue = "false") boolean includeRecentRoute,
                     @RequestParam(defaultValue = "-1") long recentRouteID)
                     throws ServerArchipelException {

              // The fifteen arguments are positional and nine of them are longs, so swapping two
              // of them still compiles but mixes up filters; keep this order in step with the
              // data-layer signature.
              return customerMapper.convertPersistenceObjectMapToPersistenceResourceList(
                            pdCustomerRest.getDefaultCollectionForSmartSearch(filterOnDefaultBusinessUnit,
                                          defaultBusinessUnitID, filterOnActiveFlag, filterOnProcessBusinessUnit,
                                          processBusinessUnitID, filterOnInvoiceBusinessUnit, invoiceBusinessUnitID,
                                          recentCustomerID1, recentCustomerID2, recentCustomerID3, recentCustomerID4,
                                          recentCustomerID5, includeRecentCustomers, includeRecentRoute, recentRouteID));
       }
}
