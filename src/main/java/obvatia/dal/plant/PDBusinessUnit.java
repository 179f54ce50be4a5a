/*
 * Reads business units through one shared select and one shared row mapper, either all units
 * linked to a user group, ordered by description, or a single unit by ID.
 */
package obvatia.dal.plant;

import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PDBusinessUnit extends PersistenceDelegate<BusinessUnit> {

    /**
     * The select ends with a space so that a join or a where clause can be appended directly.
     */
    private static final String SELECT = "select BU.BUSINESSUNIT_ID, BU.DESCRIPTION, BU.PLANT_ID from BUSINESSUNIT BU ";

    public List<BusinessUnit> getBusinessUnitsPerUserGroupID(long userGroupID) throws ServerArchipelException {
        // The link table USERGROUPBUSINESSUNIT ties units to user groups; a unit linked to the
        // group twice would appear twice.
        return getList(SELECT + "join USERGROUPBUSINESSUNIT UGBU on UGBU.BUSINESSUNIT_ID = BU.BUSINESSUNIT_ID"
                + " where UGBU.USERGROUP_ID = ? order by BU.DESCRIPTION", PDBusinessUnit::read, userGroupID);
    }

    public BusinessUnit loadInfoMinimal(long businessUnitID) throws ServerArchipelException {
        return getOne(SELECT + "where BU.BUSINESSUNIT_ID = ?", PDBusinessUnit::read, businessUnitID);
    }

    /**
     * The plant is built from its ID alone; no other plant data is read.
     */
    private static BusinessUnit read(ResultSet rs) throws SQLException {
        BusinessUnit businessUnit = new BusinessUnit(rs.getLong(1));
        businessUnit.setDescription(rs.getString(2));
        businessUnit.setPlant(new Plant(rs.getLong(3)));
        return businessUnit;
    }
}
