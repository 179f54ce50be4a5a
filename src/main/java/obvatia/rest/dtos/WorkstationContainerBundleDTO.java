/*
 * Links a workstation container ID to a ContainerResource and a UniqueBundleResource, which is the
 * same resource type the unique-bundle REST endpoints exchange. It is a Serializable holder with
 * no logic, where an unset ID reads as 0 and unset resources as null.
 */
package obvatia.rest.dtos;

import obvatia.rest.entities.ContainerResource;
import obvatia.rest.entities.scan.UniqueBundleResource;

import java.io.Serializable;

public class WorkstationContainerBundleDTO implements Serializable {

    private long workstationContainerID;
    private ContainerResource container;
    private UniqueBundleResource uniqueBundle;

    public long getWorkstationContainerID() {
        return workstationContainerID;
    }

    public void setWorkstationContainerID(long workstationContainerID) {
        this.workstationContainerID = workstationContainerID;
    }

    public ContainerResource getContainer() {
        return container;
    }

    public void setContainer(ContainerResource container) {
        this.container = container;
    }

    public UniqueBundleResource getUniqueBundle() {
        return uniqueBundle;
    }

    public void setUniqueBundle(UniqueBundleResource uniqueBundle) {
        this.uniqueBundle = uniqueBundle;
    }
}
