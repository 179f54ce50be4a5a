package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class CompressedImage extends PersistentObject {
}
