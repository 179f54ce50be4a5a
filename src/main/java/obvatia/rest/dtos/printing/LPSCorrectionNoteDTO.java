/*
 * LPSBasicDTO subtype for correction notes; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSCorrectionNoteDTO extends LPSBasicDTO {
}
