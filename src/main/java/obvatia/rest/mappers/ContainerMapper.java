/*
 * Converts between the Container business object and its REST resource in both directions. Linked
 * objects are flattened to IDs, and nested parts go through the container type, customer and stay
 * mappers. Building the resource also queries PDContainer for the container's customer by
 * container ID, so each container costs one extra data access. Writing back to the business object
 * rebuilds linked objects as stubs that carry only an ID, and it leaves the customer untouched.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.Container;
import obvatia.bl.plant.BusinessUnit;
import obvatia.dal.delivery.PDContainer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.ContainerResource;
import obvatia.util.ABSDateUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContainerMapper implements GenericMapper<ContainerResource, Container> {
	@Autowired
	private ContainerTypeMapper containerTypeMapper;
	@Autowired
	private PDContainer pdContainer;
	@Autowired
	private CustomerMapper customerMapper;
	@Autowired
	private StayMapper stayMapper;

	@Override
	public void updateResourceFromPO(ContainerResource containerResource, Container container) throws ServerArchipelException {
		containerResource.setPrimaryID(container.getPrimaryID());
		containerResource.setSecondaryID(container.getSecondaryID());
		containerResource.setUsedByOtherBU(container.isUsedByOtherBU());
		// A missing owner customer, owner business unit, business unit or distribution point is
		// sent as -1 rather than null, so clients always get a plain ID field.
		containerResource.setOwnerCustomerID(container.getOwnerCustomer() != null ? container.getOwnerCustomer().getID() : -1);
		containerResource.setOwnerBusinessUnitID(container.getOwnerBusinessUnit() != null ? container.getOwnerBusinessUnit().getID() : -1);
		containerResource.setBusinessUnitID(container.getBusinessUnit() != null ? container.getBusinessUnit().getID() : -1);
		// Dates travel as longs in the resource; ABSDateUtils converts them here, and converts
		// them back in updatePOFromResource.
		containerResource.setDateActive(ABSDateUtils.fromDateToLong(container.getDateActive()));
		containerResource.setDateInactive(ABSDateUtils.fromDateToLong(container.getDateInactive()));
		containerResource.setContainerType(containerTypeMapper.getResourceFromPO(container.getContainerType()));
		containerResource.setTareWeight(container.getTareWeight());
		// The customer is not read from the container object but fetched by container ID, so the
		// result reflects the stored link at mapping time; the reverse mapping never reads this
		// field.
		containerResource.setCustomer(customerMapper.getResourceFromPO(pdContainer.getContainerCustomer(container.getID())));
		containerResource.setDistributionPointID(container.getDistributionPoint() != null ? container.getDistributionPoint().getID() : -1);
		containerResource.setStay(stayMapper.getResourceFromPO(container.getStay()));
		containerResource.setTotalWeight(container.getTotalWeight());
		containerResource.setSystemUserID(container.getSystemUserID());
		containerResource.setTimestamp(container.getTimestamp());
	}

	@Override
	public void updatePOFromResource(Container container, ContainerResource containerResource) throws ServerArchipelException {
		container.setPrimaryID(containerResource.getPrimaryID());
		container.setSecondaryID(containerResource.getSecondaryID());
		container.setUsedByOtherBU(containerResource.isUsedByOtherBU());
		// Only positive IDs become stub objects built from the ID alone. A value of -1, 0 or any
		// negative ID clears the link to null, so the -1 sent for a missing link round-trips back
		// to null.
		container.setOwnerCustomer(containerResource.getOwnerCustomerID() > 0 ? new Customer(containerResource.getOwnerCustomerID()) : null);
		container.setOwnerBusinessUnit(containerResource.getOwnerBusinessUnitID() > 0 ? new BusinessUnit(containerResource.getOwnerBusinessUnitID()) : null);
		container.setBusinessUnit(containerResource.getBusinessUnitID() > 0 ? new BusinessUnit(containerResource.getBusinessUnitID()) : null);
		container.setDateActive(ABSDateUtils.fromLongToDate(containerResource.getDateActive()));
		container.setDateInactive(ABSDateUtils.fromLongToDate(containerResource.getDateInactive()));
		container.setContainerType(containerTypeMapper.getPOFromResource(containerResource.getContainerType()));
		container.setTareWeight(containerResource.getTareWeight());
		container.setDistributionPoint(containerResource.getDistributionPointID() > 0 ? new DistributionPoint(containerResource.getDistributionPointID()) : null);
		container.setStay(stayMapper.getPOFromResource(containerResource.getStay()));
		container.setTotalWeight(containerResource.getTotalWeight());
		container.setSystemUserID(containerResource.getSystemUserID());
		container.setTimestamp(containerResource.getTimestamp());
	}
}
