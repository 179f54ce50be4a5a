package obvatia.rest.entities;

import obvatia.bl.PersistentObject;

/**
 * A reference resource shown by its code and description.
 */
public abstract class CodeDescriptionResource<P extends PersistentObject> extends PersistentResource<P> {

    private String code;
    private String description;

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
}
