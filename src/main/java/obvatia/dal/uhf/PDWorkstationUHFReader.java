/*
 * Tells whether a workstation has at least one UHF reader flagged 'Y' for multi-read, through an
 * existence query on the workstation reader table.
 */
package obvatia.dal.uhf;

import obvatia.bl.uhf.WorkstationUHFReader;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Repository;

@Repository
public class PDWorkstationUHFReader extends PersistenceDelegate<WorkstationUHFReader> {

    public boolean areMultiReadUHFReadersAttachedToWorkstation(long workstationID) throws ServerArchipelException {
        return exists("select 1 from WORKSTATIONUHFREADER where WORKSTATION_ID = ? and MULTIREAD = 'Y'", workstationID);
    }
}
