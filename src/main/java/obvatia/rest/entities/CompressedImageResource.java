/*
 * REST resource of a CompressedImage, holding its raw bytes as one array.
 */
package obvatia.rest.entities;

import obvatia.bl.garment.CompressedImage;

public class CompressedImageResource extends PersistentResource<CompressedImage> {

    private byte[] image;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
