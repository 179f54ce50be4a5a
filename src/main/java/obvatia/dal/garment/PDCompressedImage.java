/*
 * Fills a compressed image's IMAGE blob through a BlobPDHelper that holds this table's select and
 * update statements, after first checking that the row exists.
 */
package obvatia.dal.garment;

import obvatia.bl.garment.CompressedImage;
import obvatia.dal.BlobPDHelper;
import obvatia.dal.PersistenceDelegate;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.stereotype.Repository;

@Repository
public class PDCompressedImage extends PersistenceDelegate<CompressedImage> {

    private static final String SELECT = "select IMAGE from COMPRESSEDIMAGE where COMPRESSEDIMAGE_ID = ?";

    /**
     * The helper is given both the select and the update statement; only loading is used here.
     */
    private final BlobPDHelper blobPDHelper = new BlobPDHelper(SELECT, "update COMPRESSEDIMAGE set IMAGE = ? where COMPRESSEDIMAGE_ID = ?");

    /**
     * An unknown ID is reported as not found.
     */
    public void load(CompressedImage compressedImage) throws ServerArchipelException {
        // The row maps to true and the result is discarded; the query only serves as an existence
        // check before the blob is read.
        getOne(SELECT, rs -> true, compressedImage.getID());
        compressedImage.setImage(blobPDHelper.loadInfo(compressedImage.getID()));
    }
}
