/*
 * Exposes endpoints under /printing, each delegating to one injected printing component and
 * returning its result without changes. Most endpoints accept a JSON body for one document type,
 * pass it to that type's component through getPDF, and return its PrinterResponseDTO. Label
 * printing uses two endpoints on the same component, one returning a print job and one receiving a
 * print confirmation. The form print configuration endpoint wraps the manager's result in a
 * ResponseEntity so that a missing configuration is signalled by status code. The test endpoint
 * answers with an empty body.
 */
package obvatia.rest.controllers.printing;

import obvatia.bl.printing.ClientDeliveryNotePrinting;
import obvatia.bl.printing.ConsignmentNotePrinting;
import obvatia.bl.printing.ContainerStickerPrinting;
import obvatia.bl.printing.MatShipmentListPrinting;
import obvatia.bl.printing.PackingNotePrinting;
import obvatia.bl.printing.RestLabelPrinting;
import obvatia.bl.printing.WorkOrderPrinting;
import obvatia.bl.printing.delivery.BufferContainerContentPrinting;
import obvatia.bl.printing.delivery.BundleStickerPrinting;
import obvatia.bl.printing.delivery.CorrectionNotePrinting;
import obvatia.bl.webservices.rest.PrintingApiMgr;
import obvatia.dal.AbsTransactional;
import obvatia.dto.DTOActive;
import obvatia.dto.printserver.DTOListFormPrintConfiguration;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.controllers.GenericController;
import obvatia.rest.dtos.printing.LPSBasicDTO;
import obvatia.rest.dtos.printing.LPSBufferContainerContentDTO;
import obvatia.rest.dtos.printing.LPSClientDeliveryNoteDTO;
import obvatia.rest.dtos.printing.LPSConsignmentNoteDTO;
import obvatia.rest.dtos.printing.LPSContainerStickerDTO;
import obvatia.rest.dtos.printing.LPSCorrectionNoteDTO;
import obvatia.rest.dtos.printing.LPSMatShipmentListDTO;
import obvatia.rest.dtos.printing.LPSPackingNoteDTO;
import obvatia.rest.dtos.printing.LabelPrintJobDTO;
import obvatia.rest.dtos.printing.LabelPrinterResponseDTO;
import obvatia.rest.dtos.printing.PrinterResponseDTO;
import obvatia.rest.dtos.printing.delivery.LPSBundleStickerDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/printing")
@AbsTransactional
public class PrintingController implements GenericController {


    /**
     * Each injected printing component backs exactly one endpoint below, except restLabelPrinting,
     * which serves both /getlabelPrintJob and /isPrintedOK.
     */
    @Autowired
    private PackingNotePrinting packingNotePrinting;
    @Autowired
    private WorkOrderPrinting workOrderNotePrinting;
    @Autowired
    private MatShipmentListPrinting matShipmentListPrinting;
    @Autowired
    private RestLabelPrinting restLabelPrinting;
    @Autowired
    private ClientDeliveryNotePrinting clientDeliveryNotePrinting;
    @Autowired
    private ContainerStickerPrinting containerStickerPrinting;

    @Autowired
    private ConsignmentNotePrinting consignmentNotePrinting;

    @Autowired
    private BundleStickerPrinting bundleStickerPrinting;

    @Autowired
    private CorrectionNotePrinting correctionNotePrinting;

    @Autowired
    private BufferContainerContentPrinting bufferContainerContentPrinting;

    /**
     * Supplies the form print configuration looked up by a local print server code, used only by
     * getListFormPrintConfiguration.
     */
    @Autowired
    private PrintingApiMgr printingApiMgr;


    /**
     * A null result from the manager becomes 404 with an empty body, and any other result is
     * returned with 200. LocalPrintServerCode is required, so a request without it is rejected by
     * Spring before the manager is called.
     */
    @PutMapping(path = "/GetListFormPrintConfiguration")
    public ResponseEntity<DTOListFormPrintConfiguration> getListFormPrintConfiguration(@RequestParam(
            value = "LocalPrintServerCode",
            required = true) String localPrintServerCode
    ) throws ServerArchipelException {
        DTOListFormPrintConfiguration response = printingApiMgr.getListFormPrintConfiguration(localPrintServerCode);
        if (response == null) {
            return new ResponseEntity<>(response, HttpStatus.NOT_FOUND);
        }
        return new ResponseEntity<>(response, HttpStatus.OK);
    }

    /**
     * Always answers 200 with an empty string and calls no component, so a successful response
     * shows only that the controller is reachable.
     */
    @PutMapping(path = "/Test")
    public ResponseEntity<String> test(
    ) {
        return new ResponseEntity<>("", HttpStatus.OK);

    }

    /**
     * The document endpoints from here on share one pattern. The request body is deserialized into
     * the type-specific DTO and handed to that type's getPDF, and the returned PrinterResponseDTO
     * becomes the response body.
     */
    @PostMapping(path = "/getPackingNotePDF")
    public PrinterResponseDTO getPackingNotePDF(@RequestBody LPSPackingNoteDTO pnDTO) {
        return packingNotePrinting.getPDF(pnDTO);
    }

    @PostMapping(path = "/getCdnPDF")
    public PrinterResponseDTO getCDNPDF(@RequestBody LPSClientDeliveryNoteDTO cdnDTO) {
        return clientDeliveryNotePrinting.getPDF(cdnDTO);
    }

    /**
     * Accepts the generic LPSBasicDTO rather than a work-order-specific DTO type, unlike the other
     * document endpoints.
     */
    @PostMapping(path = "/getWorkOrderPDF")
    public PrinterResponseDTO getWorkOrderPDF(@RequestBody LPSBasicDTO woDTO) {
        return workOrderNotePrinting.getPDF(woDTO);
    }

    /**
     * Returns a LabelPrinterResponseDTO rather than the PrinterResponseDTO used by the document
     * endpoints. Its companion /isPrintedOK endpoint goes through the same restLabelPrinting
     * component.
     */
    @PostMapping(path = "/getlabelPrintJob")
    public LabelPrinterResponseDTO getlabelPrintJob(@RequestBody LabelPrintJobDTO labelPrintDTO) {
        return restLabelPrinting.getlabelPrintJob(labelPrintDTO);
    }

    /**
     * The path /isPrintedOK maps to a method named actionsAfterPrintLabels. It receives a
     * DTOActive body and returns the PrinterResponseDTO produced by restLabelPrinting.
     */
    @PostMapping(path = "/isPrintedOK")
    public PrinterResponseDTO actionsAfterPrintLabels(@RequestBody DTOActive printOK) {
        return restLabelPrinting.actionsAfterPrintLabels(printOK);
    }

    @PostMapping(path = "/getMatShipmentListPDF")
    public PrinterResponseDTO getMatShipmentListPDF(@RequestBody LPSMatShipmentListDTO msl) {
        return matShipmentListPrinting.getPDF(msl);
    }

    @PostMapping(path = "/getContainerStickerPDF")
    public PrinterResponseDTO getContainerStickerPDF(@RequestBody LPSContainerStickerDTO containerSticker) {
        return containerStickerPrinting.getPDF(containerSticker);
    }

    @PostMapping(path = "/getConsignmentNotePDF")
    public PrinterResponseDTO getConsignmentNotePDF(@RequestBody LPSConsignmentNoteDTO consignmentNote) {
        return consignmentNotePrinting.getPDF(consignmentNote);
    }

    @PostMapping(path = "/getBundleStickerPDF")
    public PrinterResponseDTO getBundleStickerPDF(@RequestBody LPSBundleStickerDTO bundleStickerDTO) {
        return bundleStickerPrinting.getPDF(bundleStickerDTO);
    }

    @PostMapping(path = "/getCorrectionNotePDF")
    public PrinterResponseDTO getCorrectionNotePDF(@RequestBody LPSCorrectionNoteDTO correctionNoteDTO) {
        return correctionNotePrinting.getPDF(correctionNoteDTO);
    }

    @PostMapping(path = "/getBufferContainerContentPDF")
    public PrinterResponseDTO getBufferContainerContentPDF(@RequestBody LPSBufferContainerContentDTO bufferContainerContentDTO) {
        return bufferContainerContentPrinting.getPDF(bufferContainerContentDTO);
    }

}
