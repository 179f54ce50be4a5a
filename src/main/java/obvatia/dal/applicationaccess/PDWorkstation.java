package obvatia.dal.applicationaccess;

import obvatia.bl.HelperService;
import obvatia.bl.POCodeDescription;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Repository;

@Repository
public class PDWorkstation extends PersistenceDelegate<Workstation> {

	public POCodeDescription getWorkstationCodeAndDescription(long workstationID) throws ServerArchipelException {
		return HelperService.queryOne("select CODE, DESCRIPTION from WORKSTATION where WORKSTATION_ID = ?",
				rs -> new POCodeDescription(workstationID, rs.getString(1), rs.getString(2)), workstationID);
	}
}
