/*
 * Reads and creates workstations. Lookups by business unit, code or ID share the SELECT prefix and
 * the read mapper, which fills code, description, a business unit holding only its ID, and the
 * plant department ID; loadDetails then replaces that business unit with a fuller one from
 * PDBusinessUnit. Creation uses the inherited prepared-statement path with the CREATE SQL built in
 * the constructor.
 */
package obvatia.dal.applicationaccess;

import obvatia.bl.POCodeDescription;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.plant.BusinessUnit;
import obvatia.dal.PersistenceDelegate;
import obvatia.dal.plant.PDBusinessUnit;
import obvatia.exceptions.ServerArchipelException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class PDWorkstation extends PersistenceDelegate<Workstation> {

    /**
     * Ends in where so each query appends its own condition; the column order is the one read
     * expects, with the ID first.
     */
    private static final String SELECT = "select WORKSTATION_ID, CODE, DESCRIPTION, BUSINESSUNIT_ID, PLANTDEPARTMENT_ID from WORKSTATION where ";

    @Autowired
    private PDBusinessUnit pdBusinessUnit;

    public PDWorkstation() {
        // Seven placeholders for the seven values bind passes in create, in this column order.
        CREATE = "insert into WORKSTATION (WORKSTATION_ID, CODE, DESCRIPTION, BUSINESSUNIT_ID, PLANTDEPARTMENT_ID, SYSTEMUSER_ID, TIMESTAMP) values (" + getParams(7) + ")";
    }

    public List<Workstation> getWorkstationsPerBusinessUnit(long businessUnitID) throws ServerArchipelException {
        return getList(SELECT + "BUSINESSUNIT_ID = ? order by CODE", rs -> read(rs, new Workstation(rs.getLong(1))), businessUnitID);
    }

    public Workstation getWorkstationForResource(String code) throws ServerArchipelException {
        return getOne(SELECT + "CODE = ?", rs -> read(rs, new Workstation(rs.getLong(1))), code);
    }

    public long getPlantDepartmentIdForWorkstation(long workstationID) throws ServerArchipelException {
        // A null PLANTDEPARTMENT_ID is read as 0 by getLong.
        return getOne("select PLANTDEPARTMENT_ID from WORKSTATION where WORKSTATION_ID = ?", rs -> rs.getLong(1), workstationID);
    }

    @Override
    public void loadInfo(Workstation workstation) throws ServerArchipelException {
        // read writes into the workstation passed in, so getOne's return value is not needed here.
        getOne(SELECT + "WORKSTATION_ID = ?", rs -> read(rs, workstation), workstation.getID());
    }

    /**
     * The details: its business unit's description and plant.
     */
    public void loadDetails(Workstation workstation) throws ServerArchipelException {
        // The workstation's business unit must already be set, for example by loadInfo, since its
        // ID is what the fuller one is looked up by.
        workstation.setBusinessUnit(pdBusinessUnit.loadInfoMinimal(workstation.getBusinessUnit().getID()));
    }

    @Override
    public long create(PreparedStatement stmt, Workstation workstation, long sysUserID) throws SQLException {
        long id = getTableNextID("WORKSTATION");
        // The business unit must not be null; TIMESTAMP is taken from the clock at insert time.
        bind(stmt, id, workstation.getCode(), workstation.getDescription(), workstation.getBusinessUnit().getID(),
                workstation.getPlantDepartmentID(), sysUserID, Timestamp.valueOf(LocalDateTime.now()));
        stmt.executeUpdate();
        return id;
    }

    public POCodeDescription getWorkstationCodeAndDescription(long workstationID) throws ServerArchipelException {
        return getOne("select CODE, DESCRIPTION from WORKSTATION where WORKSTATION_ID = ?",
                rs -> new POCodeDescription(workstationID, rs.getString(1), rs.getString(2)), workstationID);
    }

    /**
     * Callers create the workstation from column 1, so this mapper starts at column 2; a null
     * BUSINESSUNIT_ID yields a BusinessUnit with ID 0.
     */
    private static Workstation read(ResultSet rs, Workstation workstation) throws SQLException {
        workstation.setCode(rs.getString(2));
        workstation.setDescription(rs.getString(3));
        workstation.setBusinessUnit(new BusinessUnit(rs.getLong(4)));
        workstation.setPlantDepartmentID(rs.getLong(5));
        return workstation;
    }
}
