/*
 * Carries a UniqueIdConfiguration over REST with only a string prefix beside the inherited fields.
 */
package obvatia.rest.entities;

import obvatia.bl.applicationaccess.UniqueIdConfiguration;

public class UniqueIdConfigurationResource extends PersistentResource<UniqueIdConfiguration> {

    private String prefix;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
