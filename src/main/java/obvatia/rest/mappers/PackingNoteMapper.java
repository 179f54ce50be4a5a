package obvatia.rest.mappers;

import obvatia.bl.delivery.PackingNote;
import obvatia.rest.entities.PackingNoteResource;

import org.springframework.stereotype.Service;

@Service
public class PackingNoteMapper implements GenericMapper<PackingNoteResource, PackingNote> {

    @Override
    public void updateResourceFromPO(PackingNoteResource packingNoteResource, PackingNote packingNote) {
        packingNoteResource.setNoteNumber(packingNote.getNoteNumber());
    }

    @Override
    public void updatePOFromResource(PackingNote packingNote, PackingNoteResource packingNoteResource) {
        packingNote.setNoteNumber(packingNoteResource.getNoteNumber());
    }
}
