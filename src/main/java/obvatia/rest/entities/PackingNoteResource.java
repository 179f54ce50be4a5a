package obvatia.rest.entities;

import obvatia.bl.delivery.PackingNote;

public class PackingNoteResource extends PersistentResource<PackingNote> {

    private long noteNumber;
    private long deliveryDate;

    public long getNoteNumber() {
        return noteNumber;
    }

    public void setNoteNumber(long noteNumber) {
        this.noteNumber = noteNumber;
    }

    public long getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(long deliveryDate) {
        this.deliveryDate = deliveryDate;
    }
}
