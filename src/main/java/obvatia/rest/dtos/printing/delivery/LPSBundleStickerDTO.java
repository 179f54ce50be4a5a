/*
 * LPSBasicDTO subtype for bundle stickers; adds no fields of its own.
 */
package obvatia.rest.dtos.printing.delivery;

import obvatia.rest.dtos.printing.LPSBasicDTO;

public class LPSBundleStickerDTO extends LPSBasicDTO {
}
