/*
 * Carries a Stay over REST: a stay type held as a short and a stay number as an int, beside the
 * inherited fields.
 */
package obvatia.rest.entities;

import obvatia.bl.garment.Stay;

public class StayResource extends PersistentResource<Stay> {

    private short stayType;
    private int stayNr;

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
