/*
 * Copies the image field between a CompressedImage and its REST resource, in both directions. The
 * ID and null inputs are handled by GenericMapper's default methods, which call these two hooks.
 */
package obvatia.rest.mappers;

import obvatia.bl.garment.CompressedImage;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CompressedImageResource;

import org.springframework.stereotype.Service;

@Service
public class CompressedImageMapper implements GenericMapper<CompressedImageResource, CompressedImage> {

    /**
     * This runs after the resource's ID is set, so only the image is left to copy. Whatever
     * getImage returns is passed on as it is.
     */
    @Override
    public void updateResourceFromPO(CompressedImageResource resource, CompressedImage compressedImage) throws ServerArchipelException {
        resource.setImage(compressedImage.getImage());
    }

    @Override
    public void updatePOFromResource(CompressedImage compressedImage, CompressedImageResource resource) throws ServerArchipelException {
        compressedImage.setImage(resource.getImage());
    }
}
