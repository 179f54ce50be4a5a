/*
 * Holds image bytes under an ID; the getter returns the stored array itself, not a copy.
 */
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class CompressedImage extends PersistentObject {

    private byte[] image;

    public CompressedImage(long id) {
        super(id);
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
