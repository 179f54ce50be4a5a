/*
 * Carries a Workstation over REST: its code and description, its business unit and plant
 * department as nested resources, and whether a multi-read UHF device is attached.
 */
package obvatia.rest.entities;

import obvatia.bl.applicationaccess.Workstation;

public class WorkstationResource extends PersistentResource<Workstation> {

    private String code;
    private String description;
    /**
     * Both links are whole nested resources, null until set; a PlantDepartmentResource carries
     * only its inherited ID and last-change fields.
     */
    private BusinessUnitResource businessUnit;
    private PlantDepartmentResource plantDepartment;
    /**
     * Left unset it is false, the primitive default.
     */
    private boolean multiReadUHFDeviceAttached;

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

    public BusinessUnitResource getBusinessUnit() {
        return businessUnit;
    }

    public void setBusinessUnit(BusinessUnitResource businessUnit) {
        this.businessUnit = businessUnit;
    }

    public PlantDepartmentResource getPlantDepartment() {
        return plantDepartment;
    }

    public void setPlantDepartment(PlantDepartmentResource plantDepartment) {
        this.plantDepartment = plantDepartment;
    }

    public boolean isMultiReadUHFDeviceAttached() {
        return multiReadUHFDeviceAttached;
    }

    public void setMultiReadUHFDeviceAttached(boolean multiReadUHFDeviceAttached) {
        this.multiReadUHFDeviceAttached = multiReadUHFDeviceAttached;
    }
}
