/*
 * LPSBasicDTO subtype for packing notes; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSPackingNoteDTO extends LPSBasicDTO {
}
