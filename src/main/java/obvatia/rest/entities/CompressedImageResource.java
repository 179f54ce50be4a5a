package obvatia.rest.entities;

import obvatia.bl.garment.CompressedImage;

public class CompressedImageResource extends PersistentResource<CompressedImage> {
}
