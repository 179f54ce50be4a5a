/*
 * LPSBasicDTO subtype for consignment notes; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSConsignmentNoteDTO extends LPSBasicDTO {
}
