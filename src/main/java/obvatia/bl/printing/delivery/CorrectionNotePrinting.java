package obvatia.bl.printing.delivery;

import obvatia.bl.printing.PackingNotePrinting;
import obvatia.bl.printing.PrintingHelper;
import obvatia.rest.dtos.printing.LPSCorrectionNoteDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;

import com.lowagie.text.PageSize;

import org.springframework.stereotype.Component;

/**
 * The correction note: a packing note that corrects the delivered quantities of another one.
 */
@Component
public class CorrectionNotePrinting {

    public PrinterResponseDTO getPDF(LPSCorrectionNoteDTO correctionNoteDTO) {
        return PrintingHelper.getPDF(PageSize.A4, "Correction note", correctionNoteDTO.getId(),
                PackingNotePrinting.getNoteSQL(",\r\n       (select CPN.NOTENUMBER from PACKINGNOTE CPN\r\n" +
                        "         where CPN.PACKINGNOTE_ID = PN.CORRECTEDPACKINGNOTE_ID) \"Corrected note\""),
                PrintingHelper.getLinesSQL("PACKINGNOTE", "L.QUANTITY \"Quantity\", L.DELIVEREDQUANTITY \"Delivered\""),
                PackingNotePrinting.CONTAINERS);
    }
}
