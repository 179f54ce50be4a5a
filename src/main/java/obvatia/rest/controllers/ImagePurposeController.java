/*
 * Turns on the product-selection image purpose on request and leaves it unchanged when it is
 * already in use.
 */
package obvatia.rest.controllers;

import obvatia.bl.garment.ImagePurpose;
import obvatia.dal.AbsTransactional;
import obvatia.dal.garment.PDImagePurpose;
import obvatia.exceptions.ServerArchipelException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/imagePurposes")
@AbsTransactional
public class ImagePurposeController implements GenericController{
	
    @Autowired
    private PDImagePurpose pdImagePurpose;

	/**
	 * The method-level annotation with doCommit=true applies to this write in addition to the
	 * class-level one, and the endpoint returns no body.
	 */
	@PostMapping("/enableProductSelection")
	@AbsTransactional(doCommit=true)
    public void enableProductSelectionImagePurposeIfNeeded() throws ServerArchipelException {
		long productSelectionImagePurposeID = ImagePurpose.ConversionSettings.PRODUCT_SELECTION.getId();
		// Checking first makes repeated calls harmless, because a write happens only while the
		// purpose is not yet in use.
		if (!pdImagePurpose.isImagePurposeInUse(productSelectionImagePurposeID)) {
			pdImagePurpose.updateImagePurposeInUse(productSelectionImagePurposeID, true);
		}
    }
}
