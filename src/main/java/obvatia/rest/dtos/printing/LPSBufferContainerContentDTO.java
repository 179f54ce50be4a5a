/*
 * LPSBasicDTO subtype for buffer container content; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSBufferContainerContentDTO extends LPSBasicDTO {
}
