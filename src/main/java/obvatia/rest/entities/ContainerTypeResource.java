package obvatia.rest.entities;

import obvatia.bl.delivery.ContainerType;

public class ContainerTypeResource extends PersistentResource<ContainerType> {

    private String code;
    private boolean active;
    private String description;
    private double defaultTaraWeight;
    private double maxTheoreticalWeight;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public double getDefaultTaraWeight() { return defaultTaraWeight; }
    public void setDefaultTaraWeight(double defaultTaraWeight) { this.defaultTaraWeight = defaultTaraWeight; }
    public double getMaxTheoreticalWeight() { return maxTheoreticalWeight; }
    public void setMaxTheoreticalWeight(double maxTheoreticalWeight) { this.maxTheoreticalWeight = maxTheoreticalWeight; }
}
