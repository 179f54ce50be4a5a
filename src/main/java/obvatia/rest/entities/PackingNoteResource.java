package obvatia.rest.entities;

import obvatia.bl.delivery.PackingNote;

public class PackingNoteResource extends PersistentResource<PackingNote> {

    private long noteNumber;

    public long getNoteNumber() { return noteNumber; }
    public void setNoteNumber(long noteNumber) { this.noteNumber = noteNumber; }
}
