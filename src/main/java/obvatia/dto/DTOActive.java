package obvatia.dto;

/**
 * An object, named by its code (kind) and ID, and whether it is active; after a label job, active
 * tells that the labels were printed.
 */
public class DTOActive {

    private String code;
    private long id;
    private boolean active;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
