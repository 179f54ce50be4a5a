/*
 * Bundles a ContainerResource with facts about its check scan: an expected delivery date kept as a
 * long, an empty-container flag, and the department and distribution-point descriptions. It is a
 * Serializable holder with no logic of its own.
 */
package obvatia.rest.dtos;

import obvatia.rest.entities.ContainerResource;

import java.io.Serializable;

public class ContainerCheckScanDTO implements Serializable {

    private ContainerResource container;
    /**
     * The date is held as a raw long with no unit or conversion applied here, and it stays 0 when
     * unset.
     */
    private long expectedDeliveryDate;
    /**
     * Defaults to false, so an object where the flag was never set reads as a non-empty container.
     */
    private boolean emptyContainer;
    private String departmentDescription;
    private String distributionPointDescription;

    public ContainerResource getContainer() {
        return container;
    }

    public void setContainer(ContainerResource container) {
        this.container = container;
    }

    public long getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(long expectedDeliveryDate) {
        this.expectedDeliveryDate = expectedDeliveryDate;
    }

    public boolean isEmptyContainer() {
        return emptyContainer;
    }

    public void setEmptyContainer(boolean emptyContainer) {
        this.emptyContainer = emptyContainer;
    }

    public String getDepartmentDescription() {
        return departmentDescription;
    }

    public void setDepartmentDescription(String departmentDescription) {
        this.departmentDescription = departmentDescription;
    }

    public String getDistributionPointDescription() {
        return distributionPointDescription;
    }

    public void setDistributionPointDescription(String distributionPointDescription) {
        this.distributionPointDescription = distributionPointDescription;
    }

}
