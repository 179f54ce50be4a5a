/*
 * Loads every row of the UHF tag filter table as UHFTagFilter objects through the inherited
 * getList, mapping each row by column position.
 */
package obvatia.dal.uhf;

import obvatia.bl.uhf.UHFTagFilter;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.util.ArrayList;

import org.springframework.stereotype.Repository;

@Repository
public class PDUHFTagFilter extends PersistenceDelegate<UHFTagFilter> {

    @Override
    public ArrayList<UHFTagFilter> getCollection(SelectionCriteria sc) throws ServerArchipelException {
        return getList("select UHFTAGFILTER_ID, TAGFILTER, CONTAINERTAG from UHFTAGFILTER", rs -> {
            UHFTagFilter uhfTagFilter = new UHFTagFilter(rs.getLong(1));
            uhfTagFilter.setTagFilter(rs.getString(2));
            // Only the exact string "Y" marks a container tag; null or any other value gives
            // false.
            uhfTagFilter.setContainerTag("Y".equals(rs.getString(3)));
            return uhfTagFilter;
        });
    }
}
