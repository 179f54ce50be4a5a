/*
 * Stores the containers on a packing note, each with its weight. The constructor sets the insert,
 * update, delete and locking-select statements for PACKINGNOTECONTAINER. create and store bind
 * values into the insert and the update, and getPackingNoteContainers reads a note's containers
 * back in ID order.
 */
package obvatia.dal.delivery;


import obvatia.bl.delivery.Container;
import obvatia.bl.delivery.PackingNoteContainer;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDPackingNoteContainer extends PersistenceDelegate<PackingNoteContainer> {

	public PDPackingNoteContainer() {
		// The row ID comes last in this column list, so create binds it last as well.
		CREATE = "insert into PACKINGNOTECONTAINER (CONTAINER_ID, WEIGHT, SYSTEMUSER_ID, TIMESTAMP, PACKINGNOTE_ID, PACKINGNOTECONTAINER_ID) values ("
				+ getParams(6) + ")";
		// The packing note link is not in the update, so store can never move a container to
		// another note.
		STORE = "update PACKINGNOTECONTAINER set CONTAINER_ID = ?, WEIGHT = ?, SYSTEMUSER_ID = ?, TIMESTAMP = ? where PACKINGNOTECONTAINER_ID = ?";
		REMOVE = "delete from PACKINGNOTECONTAINER where PACKINGNOTECONTAINER_ID = ?";
		// The row is locked with for update while its user and timestamp are read.
		LOCK_AND_GET_UPD_INFO = "select SYSTEMUSER_ID, TIMESTAMP from PACKINGNOTECONTAINER where PACKINGNOTECONTAINER_ID = ? for update";
	}

	@Override
	public long create(PreparedStatement stmt, PackingNoteContainer container, long sysUserID) throws SQLException {
		// The new ID is drawn and set on the object before binding, because it is both the last
		// insert value and the return value.
		container.setID(getTableNextID("PACKINGNOTECONTAINER"));
		bind(stmt, container.getContainer().getID(), container.getWeight(), sysUserID, stamp(container, sysUserID),
				container.getPackingNoteID(), container.getID()).executeUpdate();
		return container.getID();
	}

	@Override
	public void store(PreparedStatement stmt, PackingNoteContainer container, long sysUserID) throws SQLException {
		// The first four values are bound as in create, and the ID fills the where clause.
		bind(stmt, container.getContainer().getID(), container.getWeight(), sysUserID, stamp(container, sysUserID), container.getID()).executeUpdate();
	}

	public List<PackingNoteContainer> getPackingNoteContainers(long packingNoteID) throws ServerArchipelException {
		// PACKINGNOTE_ID is not selected, so the returned objects do not carry it. Each Container
		// holds only its ID.
		return getList("select PACKINGNOTECONTAINER_ID, CONTAINER_ID, WEIGHT, SYSTEMUSER_ID, TIMESTAMP from PACKINGNOTECONTAINER"
				+ " where PACKINGNOTE_ID = ? order by PACKINGNOTECONTAINER_ID", rs -> {
					PackingNoteContainer container = new PackingNoteContainer();
					container.setID(rs.getLong(1));
					container.setContainer(new Container(rs.getLong(2)));
					container.setWeight(rs.getDouble(3));
					container.setSystemUserID(rs.getLong(4));
					container.setTimestamp(rs.getTimestamp(5));
					return container;
				}, packingNoteID);
	}
}
