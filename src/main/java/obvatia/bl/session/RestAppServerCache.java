package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.plant.Plant;
import obvatia.dal.DbUtils;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class RestAppServerCache extends AppServerCache {

    public SysUserProfile getSysUserProfile(long sysUserProfileID) throws ServerArchipelException {
        SysUserProfile sysUserProfile = new SysUserProfile(sysUserProfileID);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = Transaction.getConnection().prepareStatement("select NAME from SYSUSERPROFILE where SYSUSERPROFILE_ID = ?");
            stmt.setLong(1, sysUserProfileID);
            rs = stmt.executeQuery();
            if (!rs.next()) {
                throw new SQLException("", "", 1403);
            }
            sysUserProfile.setName(rs.getString(1));
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(rs, stmt);
        }
        return sysUserProfile;
    }

    /**
     * The plant of the business unit, or null for an unknown business unit.
     */
    public Plant getPlantForBusinessUnit(long businessUnitID) throws ServerArchipelException {
        List<Plant> plants = PersistenceDelegate.getList("select PLANT_ID from BUSINESSUNIT where BUSINESSUNIT_ID = ?", rs -> new Plant(rs.getLong(1)), businessUnitID);
        return plants.isEmpty() ? null : plants.get(0);
    }
}
