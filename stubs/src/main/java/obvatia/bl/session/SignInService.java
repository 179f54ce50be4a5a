/*
 * STAND-IN for the sign-in service, which is not part of this server. It issues no sessions of its
 * own: a header value "<systemUserID>:<workstationID>:<businessUnitID>" opens the session of
 * those database rows; an unknown ID or a malformed value opens none.
 */
package obvatia.bl.session;

import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.plant.Plant;
import obvatia.dal.Transaction;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SignInService {

    public static ServerSession openSession(String header) {
        String[] ids = header == null ? new String[0] : header.split(":");
        if (ids.length != 3) {
            return null;
        }
        try {
            Object[] user = readRow("select NAME, LANGUAGE_ID from SYSUSERPROFILE where SYSUSERPROFILE_ID = ?", ids[0]);
            Object[] workstationRow = readRow("select DESCRIPTION from WORKSTATION where WORKSTATION_ID = ?", ids[1]);
            Object[] businessUnitRow = readRow("select PLANT_ID from BUSINESSUNIT where BUSINESSUNIT_ID = ?", ids[2]);
            if (user == null || workstationRow == null || businessUnitRow == null) {
                return null;
            }
            SysUserProfile sysUserProfile = new SysUserProfile(Long.parseLong(ids[0]));
            sysUserProfile.setName((String) user[0]);
            Workstation workstation = new Workstation(Long.parseLong(ids[1]));
            workstation.setDescription((String) workstationRow[0]);
            BusinessUnit businessUnit = new BusinessUnit(Long.parseLong(ids[2]));
            businessUnit.setPlant(new Plant(((Number) businessUnitRow[0]).longValue()));
            return new ServerSession(sysUserProfile, workstation, businessUnit, ((Number) user[1]).longValue());
        } catch (NumberFormatException | SQLException e) {
            return null;
        }
    }

    private static Object[] readRow(String sql, String id) throws SQLException {
        try (PreparedStatement stmt = Transaction.getConnection().prepareStatement(sql)) {
            stmt.setLong(1, Long.parseLong(id));
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                Object[] row = new Object[rs.getMetaData().getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                return row;
            }
        }
    }
}
