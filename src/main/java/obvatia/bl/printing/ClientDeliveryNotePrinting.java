package obvatia.bl.printing;

import obvatia.rest.dtos.printing.LPSClientDeliveryNoteDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The delivery note for the customer: the packing note with its delivered quantities.
 */
@Component
public class ClientDeliveryNotePrinting {

    public PrinterResponseDTO getPDF(LPSClientDeliveryNoteDTO cdnDTO) {
        return PrintingHelper.getPDF(PageSize.A4, "Delivery note", cdnDTO.getId(), PackingNotePrinting.getNoteSQL(""),
                PrintingHelper.getLinesSQL("PACKINGNOTE", "L.DELIVEREDQUANTITY \"Delivered\""), PackingNotePrinting.CONTAINERS);
    }
}
