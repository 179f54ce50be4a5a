/*
 * Mutable workstation row with a code, a description, the BusinessUnit object it belongs to and a
 * plant department held as an ID. It can be built empty or from its ID, and its links stay null
 * until set.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;
import obvatia.bl.plant.BusinessUnit;

public class Workstation extends PersistentObject {

    private String code;
    private String description;
    private BusinessUnit businessUnit;
    /**
     * Held as a bare ID rather than an object; 0 when unset.
     */
    private long plantDepartmentID;

    public Workstation() {
    }

    public Workstation(long id) {
        super(id);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BusinessUnit getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnit businessUnit) {
        this.businessUnit = businessUnit;
    }

    public long getPlantDepartmentID() {
        return plantDepartmentID;
    }

    public void setPlantDepartmentID(long plantDepartmentID) {
        this.plantDepartmentID = plantDepartmentID;
    }
}
