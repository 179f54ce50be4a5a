package obvatia.dal.applicationaccess;

import obvatia.bl.applicationaccess.RestResourceUser;
import obvatia.dal.DbUtils;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.Transaction;
import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.gateway.GatewaySessionWorkstationDTO;
import obvatia.util.SelectionCriteria;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.stereotype.Repository;

@Repository
public class PDRestResourceUser extends PersistenceDelegate<RestResourceUser> {

    /**
     * All users when sc is null.
     */
    @Override
    public ArrayList<RestResourceUser> getCollection(SelectionCriteria sc) throws ServerArchipelException {
        ArrayList<RestResourceUser> list = new ArrayList<>();
        String sqlWhere = sc == null ? null : getSQLWhere(sc);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = Transaction.getConnection().prepareStatement("select RESTRESOURCEUSER_ID, USERNAME, SYSTEMUSER_ID, TIMESTAMP from RESTRESOURCEUSER"
                    + (sqlWhere == null ? "" : " where " + sqlWhere) + " order by USERNAME");
            if (sqlWhere != null) {
                doBindVariables(stmt, sc);
            }
            rs = stmt.executeQuery();
            while (rs.next()) {
                RestResourceUser user = new RestResourceUser(rs.getLong(1));
                user.setUserName(rs.getString(2));
                user.setSystemUserID(rs.getLong(3));
                user.setTimestamp(rs.getTimestamp(4));
                list.add(user);
            }
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        } finally {
            DbUtils.close(rs, stmt);
        }
        return list;
    }

    /**
     * The workstation with that code, with its business unit; an unknown code is not found.
     */
    public GatewaySessionWorkstationDTO getSessionWorkstation(String workstationCode) throws ServerArchipelException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = Transaction.getConnection().prepareStatement("""
                    select W.WORKSTATION_ID, W.CODE, W.DESCRIPTION, BU.BUSINESSUNIT_ID, BU.DESCRIPTION
                      from WORKSTATION W
                      join BUSINESSUNIT BU
                        on BU.BUSINESSUNIT_ID = W.BUSINESSUNIT_ID
                     where W.CODE = ?""");
            stmt.setString(1, workstationCode);
            rs = stmt.executeQuery();
            if (!rs.next()) {
                throw new SQLException("", "", 1403);
            }
            return new GatewaySessionWorkstationDTO(rs.getLong(1), rs.getString(2), rs.getString(3), rs.getLong(4), rs.getString(5));
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
            return null;
        } finally {
            DbUtils.close(rs, stmt);
        }
    }
}
