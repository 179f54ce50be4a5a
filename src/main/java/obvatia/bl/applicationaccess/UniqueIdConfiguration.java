/*
 * Row holding a unique ID configuration's prefix, built from its ID; the prefix is set afterwards.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

public class UniqueIdConfiguration extends PersistentObject {

    private String prefix;

    public UniqueIdConfiguration(long id) {
        super(id);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }
}
