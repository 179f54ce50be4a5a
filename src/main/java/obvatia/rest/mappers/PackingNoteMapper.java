/*
 * Maps a packing note with its lines and containers to its resource, handing each line and
 * container to its own mapper. It also maps a resource from a client back to a note.
 */
package obvatia.rest.mappers;

import obvatia.bl.customer.Customer;
import obvatia.bl.customer.Department;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.delivery.PackingNote;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteResource;
import obvatia.util.ABSDateUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A note from a client brings its lines, not its number or state.
 */
@Service
public class PackingNoteMapper implements GenericMapper<PackingNoteResource, PackingNote> {

	/**
	 * Used in both directions, for the lines.
	 */
	@Autowired
	private PackingNoteLineMapper packingNoteLineMapper;
	/**
	 * Used only toward the resource, because containers are not read back.
	 */
	@Autowired
	private PackingNoteContainerMapper packingNoteContainerMapper;

	@Override
	public void updateResourceFromPO(PackingNoteResource resource, PackingNote note) throws ServerArchipelException {
		resource.setNoteNumber(note.getNoteNumber());
		// Customer, department and distribution point must be set on the note; each is read for
		// its ID only.
		resource.setCustomerID(note.getCustomer().getID());
		resource.setDepartmentID(note.getDepartment().getID());
		resource.setDistributionPointID(note.getDistributionPoint().getID());
		// A note without a delivery date goes out as 0, and a 0 coming back is turned into null.
		resource.setDeliveryDate(ABSDateUtils.fromDateToLong(note.getDeliveryDate()));
		resource.setStatusID(note.getStatusID());
		resource.setParked(note.isParked());
		resource.setReferenceNumber(note.getReferenceNumber());
		resource.setCorrectedPackingNoteID(note.getCorrectedPackingNoteID());
		// A null line list would throw in the mapper's loop, and a null element becomes a null
		// entry.
		resource.setPackingNoteLines(packingNoteLineMapper.getResourcesFromPersistentObjects(note.getPackingNoteLines()));
		resource.setPackingNoteContainers(packingNoteContainerMapper.getResourcesFromPersistentObjects(note.getPackingNoteContainers()));
		resource.setSystemUserID(note.getSystemUserID());
		resource.setTimestamp(note.getTimestamp());
	}

	@Override
	public void updatePOFromResource(PackingNote note, PackingNoteResource resource) throws ServerArchipelException {
		// Related objects are rebuilt as new instances that hold just the ID from the resource.
		note.setCustomer(new Customer(resource.getCustomerID()));
		note.setDepartment(new Department(resource.getDepartmentID()));
		note.setDistributionPoint(new DistributionPoint(resource.getDistributionPointID()));
		note.setDeliveryDate(ABSDateUtils.fromLongToDate(resource.getDeliveryDate()));
		note.setReferenceNumber(resource.getReferenceNumber());
		note.setCorrectedPackingNoteID(resource.getCorrectedPackingNoteID());
		// NO_ACTION is passed because the list method takes a LoadActions argument, which
		// GenericMapper's default ignores.
		note.setPackingNoteLines(packingNoteLineMapper.getPersistentObjectsFromResources(resource.getPackingNoteLines(), LoadActions.NO_ACTION));
		note.setSystemUserID(resource.getSystemUserID());
		note.setTimestamp(resource.getTimestamp());
	}
}
