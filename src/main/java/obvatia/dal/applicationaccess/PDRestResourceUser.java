/*
 * Reads REST resource users and the workstation a gateway session works under. The user list goes
 * through the inherited getCollection with a base query and selection criteria; the workstation
 * lookup is one joined query mapped straight into a DTO.
 */
package obvatia.dal.applicationaccess;

import obvatia.bl.applicationaccess.RestResourceUser;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.gateway.GatewaySessionWorkstationDTO;
import obvatia.util.SelectionCriteria;

import java.util.ArrayList;

import org.springframework.stereotype.Repository;

@Repository
public class PDRestResourceUser extends PersistenceDelegate<RestResourceUser> {

    /**
     * All users when sc is null.
     */
    @Override
    public ArrayList<RestResourceUser> getCollection(SelectionCriteria sc) throws ServerArchipelException {
        // The where 0 = 0 gives the criteria a condition to extend; a null sc is replaced by an
        // empty SelectionCriteria, so every user is read.
        return getCollection("select RESTRESOURCEUSER_ID, USERNAME, SYSTEMUSER_ID, TIMESTAMP from RESTRESOURCEUSER where 0 = 0",
                sc == null ? new SelectionCriteria() : sc, rs -> {
                    RestResourceUser user = new RestResourceUser(rs.getLong(1));
                    user.setUserName(rs.getString(2));
                    // SYSTEMUSER_ID and TIMESTAMP are read by readUpdateInfo starting at column 3.
                    return readUpdateInfo(user, rs, 3);
                });
    }

    /**
     * The workstation with that code, with its business unit; an unknown code is not found.
     */
    public GatewaySessionWorkstationDTO getSessionWorkstation(String workstationCode) throws ServerArchipelException {
        // Because of the inner join, a workstation whose business unit row is missing is not found
        // either.
        return getOne("""
                select W.WORKSTATION_ID, W.CODE, W.DESCRIPTION, BU.BUSINESSUNIT_ID, BU.DESCRIPTION
                  from WORKSTATION W
                  join BUSINESSUNIT BU
                    on BU.BUSINESSUNIT_ID = W.BUSINESSUNIT_ID
                 where W.CODE = ?""",
                rs -> new GatewaySessionWorkstationDTO(rs.getLong(1), rs.getString(2), rs.getString(3), rs.getLong(4), rs.getString(5)),
                workstationCode);
    }
}
