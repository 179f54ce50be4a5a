/*
 * Carries a WorkstationContainer over REST: the workstation flattened to its ID and description,
 * the container as a nested resource, and when the record was created.
 */
package obvatia.rest.entities;

import obvatia.bl.delivery.WorkstationContainer;

import java.sql.Timestamp;

public class WorkstationContainerResource extends PersistentResource<WorkstationContainer> {

    private long workstationID;
    private String workstationDescription;
    /**
     * Nested whole, unlike the workstation, and null until setContainer is called.
     */
    private ContainerResource container;
    /**
     * Kept apart from the inherited timestamp, which records the last change rather than the
     * creation.
     */
    private Timestamp creationTimestamp;

    public long getWorkstationID() {
        return workstationID;
    }

    public void setWorkstationID(long workstationID) {
        this.workstationID = workstationID;
    }

    public String getWorkstationDescription() {
        return workstationDescription;
    }

    public void setWorkstationDescription(String workstationDescription) {
        this.workstationDescription = workstationDescription;
    }

    public ContainerResource getContainer() {
        return container;
    }

    public void setContainer(ContainerResource container) {
        this.container = container;
    }

    public Timestamp getCreationTimestamp() {
        return creationTimestamp;
    }

    public void setCreationTimestamp(Timestamp creationTimestamp) {
        this.creationTimestamp = creationTimestamp;
    }
}
