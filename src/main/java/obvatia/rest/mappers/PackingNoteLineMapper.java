/*
 * Maps a packing note line to its resource and back. The product goes out as ID, code and
 * description but comes back as an ID only.
 */
package obvatia.rest.mappers;

import obvatia.bl.delivery.PackingNoteLine;
import obvatia.bl.product.Product;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.PackingNoteLineResource;

import org.springframework.stereotype.Service;

@Service
public class PackingNoteLineMapper implements GenericMapper<PackingNoteLineResource, PackingNoteLine> {

	@Override
	public void updateResourceFromPO(PackingNoteLineResource resource, PackingNoteLine line) throws ServerArchipelException {
		// getProduct must not return null, since its ID, code and description are all read from
		// it.
		resource.setProductID(line.getProduct().getID());
		resource.setProductCode(line.getProduct().getCode());
		resource.setProductDescription(line.getProduct().getDescription());
		resource.setQuantity(line.getQuantity());
		resource.setDeliveredQuantity(line.getDeliveredQuantity());
		resource.setSystemUserID(line.getSystemUserID());
		resource.setTimestamp(line.getTimestamp());
	}

	@Override
	public void updatePOFromResource(PackingNoteLine line, PackingNoteLineResource resource) throws ServerArchipelException {
		// Code and description sent by the client are dropped; only the product ID is kept, in a
		// new Product.
		line.setProduct(new Product(resource.getProductID()));
		line.setQuantity(resource.getQuantity());
		line.setDeliveredQuantity(resource.getDeliveredQuantity());
		line.setSystemUserID(resource.getSystemUserID());
		line.setTimestamp(resource.getTimestamp());
	}
}
