/*
 * LPSBasicDTO subtype for container stickers; adds no fields of its own.
 */
package obvatia.rest.dtos.printing;

public class LPSContainerStickerDTO extends LPSBasicDTO {
}
