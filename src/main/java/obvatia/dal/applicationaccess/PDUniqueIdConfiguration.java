/*
 * Reads unique ID configurations (ID and prefix) through the inherited getCollection. The override
 * of getColumnName maps the attribute businessUnit to the BUSINESSUNIT_ID column and leaves every
 * other attribute to the inherited mapping.
 */
package obvatia.dal.applicationaccess;

import obvatia.bl.applicationaccess.UniqueIdConfiguration;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.util.SelectionCriteria;

import java.util.ArrayList;

import org.springframework.stereotype.Repository;

@Repository
public class PDUniqueIdConfiguration extends PersistenceDelegate<UniqueIdConfiguration> {

    @Override
    public ArrayList<UniqueIdConfiguration> getCollection(SelectionCriteria sc) throws ServerArchipelException {
        // sc is passed on as received, null included; where 0 = 0 gives any criteria a condition
        // to follow.
        return getCollection("select UNIQUEIDCONFIGURATION_ID, PREFIX from UNIQUEIDCONFIGURATION where 0 = 0", sc, rs -> {
            UniqueIdConfiguration configuration = new UniqueIdConfiguration(rs.getLong(1));
            configuration.setPrefix(rs.getString(2));
            return configuration;
        });
    }

    @Override
    protected String getColumnName(String attribute) {
        // Only the exact name businessUnit is mapped here; the comparison is case-sensitive.
        return attribute.equals("businessUnit") ? "BUSINESSUNIT_ID" : super.getColumnName(attribute);
    }
}
