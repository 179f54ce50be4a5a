package obvatia.bl.delivery;

import obvatia.bl.DescriptionObject;
import obvatia.bl.PersistentObject;

import java.util.HashMap;
import java.util.Map;

public class ContainerType extends PersistentObject {

    private final Map<Long, DescriptionObject> descriptions = new HashMap<>();
    private String code;
    private boolean active;
    private double defaultTareWeight;
    private double maxTheoreticalWeight;

    public ContainerType() {
    }

    public ContainerType(long id) { super(id); }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public double getDefaultTareWeight() { return defaultTareWeight; }
    public void setDefaultTareWeight(double defaultTareWeight) { this.defaultTareWeight = defaultTareWeight; }
    public double getMaxTheoreticalWeight() { return maxTheoreticalWeight; }
    public void setMaxTheoreticalWeight(double maxTheoreticalWeight) { this.maxTheoreticalWeight = maxTheoreticalWeight; }

    public DescriptionObject getDescription(long languageID) {
        return descriptions.get(languageID);
    }

    public void setAllDescriptions(long languageID, String description) {
        descriptions.put(languageID, new DescriptionObject(description));
    }
}
