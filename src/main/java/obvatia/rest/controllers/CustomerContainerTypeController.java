/*
 * Lists the container types stored for one customer. The GET handler loads them through
 * PDCustomerContainerType.loadAll with the customerID query parameter and converts the result with
 * CustomerContainerTypeMapper; those two beans are its only collaborators.
 */
package obvatia.rest.controllers;

import obvatia.dal.AbsTransactional;
import obvatia.dal.customer.PDCustomerContainerType;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CustomerContainerTypeResource;
import obvatia.rest.mappers.CustomerContainerTypeMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/customerContainerTypes")
@AbsTransactional
public class CustomerContainerTypeController implements GenericController {

       @Autowired
       private CustomerContainerTypeMapper customerContainerTypeMapper;

       @Autowired
       private PDCustomerContainerType pdCustomerContainerType;

       @GetMapping
       public List<CustomerContainerTypeResource> getCustomerContainerTypesForCustomer(
                     @RequestParam long customerID) throws ServerArchipelException {

              // customerID is a required primitive long, and the mapper receives exactly what
              // loadAll returns, with no filtering or sorting added here.
              return customerContainerTypeMapper
                            .getResourcesFromPersistentObjects(pdCustomerContainerType.loadAll(customerID));
       }
}
