/*
 * Serves one compressed image by ID. It builds a CompressedImage carrying only the ID, has
 * PDCompressedImage fill it in place, then maps that same object to a resource.
 */
package obvatia.rest.controllers;

import obvatia.bl.garment.CompressedImage;
import obvatia.dal.AbsTransactional;
import obvatia.dal.garment.PDCompressedImage;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.CompressedImageResource;
import obvatia.rest.mappers.CompressedImageMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/compressedImages")
@AbsTransactional
public class CompressedImageController implements GenericController {
    @Autowired
    private PDCompressedImage pdCompressedImage;
    @Autowired
    private CompressedImageMapper compressedImageMapper;

    @GetMapping(value = "/{compressedImageID}")
    public CompressedImageResource getCompressedImage(@PathVariable long compressedImageID) throws ServerArchipelException {
        CompressedImage compressedImage = new CompressedImage(compressedImageID);
        // load fills the passed object rather than returning one, so the mapper must get this same
        // instance after the call.
        pdCompressedImage.load(compressedImage);

        return compressedImageMapper.getResourceFromPO(compressedImage);
    }
}
