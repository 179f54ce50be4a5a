/*
 * A stay as a type code (a short) and a number, both zero until set; it can be built with or
 * without an ID.
 */
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class Stay extends PersistentObject {

    private short stayType;
    private int stayNr;

    public Stay() {
    }

    public Stay(long id) {
        super(id);
    }

    public short getStayType() {
        return stayType;
    }

    public void setStayType(short stayType) {
        this.stayType = stayType;
    }

    public int getStayNr() {
        return stayNr;
    }

    public void setStayNr(int stayNr) {
        this.stayNr = stayNr;
    }
}
