/*
 * Records that a container was handled at a workstation: the scan time, transaction type and
 * business unit, plus who created the record and when. It is a plain holder in which every field
 * is null until its setter runs, and nothing here fills the creation fields by itself.
 */
package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.bl.applicationaccess.Workstation;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.scan.TransactionType;

import java.sql.Timestamp;

public class WorkstationContainer extends PersistentObject {

    private Workstation workstation;
    private Container container;
    /**
     * scanDate and creationTimestamp are java.sql.Timestamp values, so they carry the time of day
     * as well as the date, with nanosecond precision.
     */
    private Timestamp scanDate;
    private TransactionType transactionType;
    private BusinessUnit businessUnit;
    private Timestamp creationTimestamp;
    private SysUserProfile creationUser;

    public WorkstationContainer() {
    }

    /**
     * Passes the ID to the PersistentObject constructor; the no-argument constructor sets no ID
     * here.
     */
    public WorkstationContainer(long id) {
        super(id);
    }

    public Workstation getWorkstation() {
        return workstation;
    }

    public void setWorkstation(Workstation workstation) {
        this.workstation = workstation;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Timestamp getScanDate() {
        return scanDate;
    }

    public void setScanDate(Timestamp scanDate) {
        this.scanDate = scanDate;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public BusinessUnit getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnit businessUnit) {
        this.businessUnit = businessUnit;
    }

    public Timestamp getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(Timestamp creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }

    public SysUserProfile getCreationUser() {
        return creationUser;
    }

    public void setCreationUser(SysUserProfile creationUser) {
        this.creationUser = creationUser;
    }
}
