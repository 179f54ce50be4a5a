package obvatia.rest.mappers;

import obvatia.bl.delivery.PackingNote;
import obvatia.rest.entities.PackingNoteResource;
import obvatia.util.ABSDateUtils;

import org.springframework.stereotype.Service;

@Service
public class PackingNoteMapper implements GenericMapper<PackingNoteResource, PackingNote> {

    @Override
    public void updateResourceFromPO(PackingNoteResource packingNoteResource, PackingNote packingNote) {
        packingNoteResource.setNoteNumber(packingNote.getNoteNumber());
        packingNoteResource.setDeliveryDate(ABSDateUtils.fromDateToLong(packingNote.getDeliveryDate()));
    }

    @Override
    public void updatePOFromResource(PackingNote packingNote, PackingNoteResource packingNoteResource) {
        packingNote.setNoteNumber(packingNoteResource.getNoteNumber());
        packingNote.setDeliveryDate(ABSDateUtils.fromLongToDate(packingNoteResource.getDeliveryDate()));
    }
}
