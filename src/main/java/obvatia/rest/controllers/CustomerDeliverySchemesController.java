/*
 * Supplies delivery scheduling data for a customer. The plain GET returns the customer's delivery
 * schemes, loaded through PDRouteStop and mapped with no load actions. /nextDeliveryDate returns
 * packing note delivery information for a customer, department and distribution point on a given
 * date, read from PDUniqueItemRoute as a DTO with no mapper step.
 */
package obvatia.rest.controllers;

import obvatia.bl.customer.CustomerDeliveryScheme;
import obvatia.dal.AbsTransactional;
import obvatia.dal.delivery.PDRouteStop;
import obvatia.dal.scan.PDUniqueItemRoute;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PackingNoteDeliveryInfoDTO;
import obvatia.rest.entities.CustomerDeliverySchemeResource;
import obvatia.rest.mappers.CustomerDeliverySchemeMapper;
import obvatia.rest.mappers.LoadActions;
import obvatia.util.ABSDateUtils;

import java.sql.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/customerDeliverySchemes")
@AbsTransactional
public class CustomerDeliverySchemesController implements GenericController {

       @Autowired
       private CustomerDeliverySchemeMapper customerDeliverySchemesMapper;

       @Autowired
       private PDRouteStop pdRouteStop;

       @Autowired
       private PDUniqueItemRoute pdUniqueItemRoute;

       @GetMapping
       public List<CustomerDeliverySchemeResource> getDeliveryDates(@RequestParam(name = "customerID") long customerID)
                     throws ServerArchipelException {
              List<CustomerDeliveryScheme> customerDeliverySchemeList = pdRouteStop
                            .getCustomerAndDeliverySchemesForDateField(customerID);

              return customerDeliverySchemesMapper.getResourcesFromPersistentObjects(customerDeliverySchemeList,
                            LoadActions.NO_ACTION);
       }

       @GetMapping("/nextDeliveryDate")
       public PackingNoteDeliveryInfoDTO getPackingNoteDeliveryInfo(@RequestParam long customerID,
                     @RequestParam long departmentID, @RequestParam long distributionPointID,
                     @RequestParam long deliveryDate)
                     throws ServerArchipelException {
              // deliveryDate arrives as a long and ABSDateUtils turns it into a java.sql.Date, so
              // the client's encoding must match what fromLongToDate expects.
              Date selectedDate = ABSDateUtils.fromLongToDate(deliveryDate);
              // The distribution point is passed before the department, the reverse of the request
              // parameter order, and the literal 1 is passed as it stands; keep both when editing
              // this call.
              return pdUniqueItemRoute.getPackingNoteDeliveryInfo(customerID, distributionPointID, departmentID, 1, selectedDate);
       }
}
