/*
 * Reads container types ordered by code, optionally only the active ones, each with its
 * description in the current session's language.
 */
package obvatia.dal.delivery;

import obvatia.bl.delivery.ContainerType;
import obvatia.bl.session.ServerSessionMgr;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDContainerType extends PersistenceDelegate<ContainerType> {

    public List<ContainerType> getAllContainerTypes(boolean onlyActive) throws ServerArchipelException {
        // The language is read once so that the join parameter and setAllDescriptions use the same
        // ID.
        long languageID = ServerSessionMgr.getCurrentSession().getCurrentLanguage();
        // The language test sits in the left join's ON clause, not in WHERE, so types without a
        // description in that language are still returned with a null description. Because the SQL
        // has no other WHERE, the optional active filter can be appended as a plain where clause.
        return getList("select CT.CONTAINERTYPE_ID, CT.CODE, CT.ACTIVE, CT.DEFAULTTAREWEIGHT, CT.MAXTHEORETICALWEIGHT, CT.SYSTEMUSER_ID,"
                + " CT.TIMESTAMP, CTD.DESCRIPTION from CONTAINERTYPE CT left join CONTAINERTYPEDESCRIPTION CTD on CTD.CONTAINERTYPE_ID"
                + " = CT.CONTAINERTYPE_ID and CTD.LANGUAGE_ID = ?" + (onlyActive ? " where CT.ACTIVE = 'Y'" : "") + " order by CT.CODE", rs -> {
            ContainerType containerType = new ContainerType(rs.getLong(1));
            containerType.setCode(rs.getString(2));
            // Only 'Y' counts as active; any other value, including null, maps to false.
            containerType.setActive("Y".equals(rs.getString(3)));
            containerType.setDefaultTareWeight(rs.getDouble(4));
            containerType.setMaxTheoreticalWeight(rs.getDouble(5));
            containerType.setSystemUserID(rs.getLong(6));
            containerType.setTimestamp(rs.getTimestamp(7));
            containerType.setAllDescriptions(languageID, rs.getString(8));
            return containerType;
        }, languageID);
    }
}
