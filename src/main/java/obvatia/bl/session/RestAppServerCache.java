package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.plant.Plant;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Component;

@Component
public class RestAppServerCache extends AppServerCache {

    public SysUserProfile getSysUserProfile(long sysUserProfileID) throws ServerArchipelException {
        SysUserProfile sysUserProfile = new SysUserProfile(sysUserProfileID);
        sysUserProfile.setName(PersistenceDelegate.getOne("select NAME from SYSUSERPROFILE where SYSUSERPROFILE_ID = ?", rs -> rs.getString(1), sysUserProfileID));
        return sysUserProfile;
    }

    /**
     * The plant of the business unit, or null for an unknown business unit.
     */
    public Plant getPlantForBusinessUnit(long businessUnitID) throws ServerArchipelException {
        return PersistenceDelegate.getFirst("select PLANT_ID from BUSINESSUNIT where BUSINESSUNIT_ID = ?", rs -> new Plant(rs.getLong(1)), businessUnitID);
    }
}
