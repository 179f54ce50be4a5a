package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;

public class PackingNote extends PersistentObject {

    private long noteNumber;

    public long getNoteNumber() { return noteNumber; }
    public void setNoteNumber(long noteNumber) { this.noteNumber = noteNumber; }
}
