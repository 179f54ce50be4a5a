/*
 * Immutable holder of one description text; ContainerType keeps these per language ID.
 */
package obvatia.bl;

public class DescriptionObject {

    private final String description;

    public DescriptionObject(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
