/*
 * LPSBasicDTO subtype for client delivery notes; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSClientDeliveryNoteDTO extends LPSBasicDTO {
}
