/*
 * LPSBasicDTO subtype for mat shipment lists; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSMatShipmentListDTO extends LPSBasicDTO {
}
