/*
 * A status known only by its ID; the constructor needs one.
 */
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class Status extends PersistentObject {

    public Status(long id) {
        super(id);
    }
}
