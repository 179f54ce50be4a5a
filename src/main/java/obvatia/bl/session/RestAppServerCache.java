package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.dal.DbUtils;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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
}
