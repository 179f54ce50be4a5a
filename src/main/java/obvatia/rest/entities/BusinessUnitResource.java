/*
 * REST resource form of a BusinessUnit, holding its description and the ID of its plant.
 */
package obvatia.rest.entities;

import obvatia.bl.plant.BusinessUnit;

public class BusinessUnitResource extends PersistentResource<BusinessUnit> {

    private String description;
    /**
     * The plant is held as an ID only, 0 when unset.
     */
    private long plantID;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getPlantID() {
        return plantID;
    }

    public void setPlantID(long plantID) {
        this.plantID = plantID;
    }
}
