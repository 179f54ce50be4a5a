package obvatia.dal.delivery;

import static obvatia.dal.SqlHelper.id;
import static obvatia.dal.SqlHelper.insert;
import static obvatia.dal.SqlHelper.queryFirst;
import static obvatia.dal.SqlHelper.update;

import obvatia.bl.delivery.PackingNote;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.Locale;

import org.springframework.stereotype.Repository;

@Repository
public class PDPackingNote extends PersistenceDelegate<PackingNote> {

    /**
     * The note of that customer and distribution point that is neither completed nor cancelled,
     * the earliest delivery first; null when there is none.
     */
    public PackingNote getOpenPackingNote(long customerID, long distributionPointID) throws ServerArchipelException {
        return queryFirst("select PACKINGNOTE_ID, NOTENUMBER, DELIVERYDATE from PACKINGNOTE where CUSTOMER_ID = ? and DISTRIBUTIONPOINT_ID = ?"
                + " and STATUS_ID not in (?, ?) order by DELIVERYDATE, NOTENUMBER", rs -> {
                    PackingNote packingNote = new PackingNote();
                    packingNote.setID(rs.getLong(1));
                    packingNote.setNoteNumber(rs.getLong(2));
                    packingNote.setDeliveryDate(rs.getDate(3));
                    return packingNote;
                }, customerID, distributionPointID, appServerCache.getStatusID("PN", "30", Locale.getDefault()),
                appServerCache.getStatusID("PN", "40", Locale.getDefault()));
    }

    /**
     * A new note is open (status 10); its number is its ID.
     */
    @Override
    public long create(PackingNote packingNote) throws ServerArchipelException {
        packingNote.setID(insert("PACKINGNOTE", "CUSTOMER_ID, DISTRIBUTIONPOINT_ID, DELIVERYDATE, STATUS_ID", id(packingNote.getCustomer()),
                id(packingNote.getDistributionPoint()), packingNote.getDeliveryDate(), appServerCache.getStatusID("PN", "10", Locale.getDefault())));
        update("update PACKINGNOTE set NOTENUMBER = PACKINGNOTE_ID where PACKINGNOTE_ID = ?", packingNote.getID());
        packingNote.setNoteNumber(packingNote.getID());
        return packingNote.getID();
    }
}
