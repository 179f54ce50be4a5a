package obvatia.bl.garment;

import obvatia.bl.PersistentObject;

public class ImagePurpose extends PersistentObject {

    /**
     * The image purposes with fixed IDs (rows of IMAGEPURPOSE).
     */
    public enum ConversionSettings {
        PRODUCT_SELECTION(1);

        private final long id;

        ConversionSettings(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
