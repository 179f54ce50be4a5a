/*
 * Maps a unique bundle to its resource and back. A bean copy moves the fields with matching names
 * and types first. Each reference field is then set by hand, in one of two ways. Product, size,
 * finishing method, status and business unit become objects that hold just their ID, through
 * toResource and toPO. Stay and customer are mapped in full through their own mappers.
 */
package obvatia.rest.mappers;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.DistributionPoint;
import obvatia.bl.garment.Status;
import obvatia.bl.plant.BusinessUnit;
import obvatia.bl.product.FinishingMethod;
import obvatia.bl.product.Product;
import obvatia.bl.product.SizeDefinition;
import obvatia.bl.scan.UniqueBundle;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.entities.BusinessUnitResource;
import obvatia.rest.entities.FinishingMethodResource;
import obvatia.rest.entities.PersistentResource;
import obvatia.rest.entities.ProductResource;
import obvatia.rest.entities.SizeDefinitionResource;
import obvatia.rest.entities.StatusResource;
import obvatia.rest.entities.scan.UniqueBundleResource;

import java.util.function.LongFunction;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The fields of the same name and type are copied as they are; product, size, finishing method,
 * status and business unit travel as their ID, no distribution point as 0.
 */
@Service
public class UniqueBundleMapper implements GenericMapper<UniqueBundleResource, UniqueBundle> {

    /**
     * Maps the stay in full in both directions.
     */
    @Autowired
    private StayMapper stayMapper;
    @Autowired
    private CustomerMapper customerMapper;

    @Override
    public void updateResourceFromPO(UniqueBundleResource resource, UniqueBundle uniqueBundle) throws ServerArchipelException {
        // The bean copy runs first, so the setters below have the last word on the reference
        // fields.
        BeanUtils.copyProperties(uniqueBundle, resource);
        resource.setProduct(toResource(uniqueBundle.getProduct(), new ProductResource()));
        resource.setSizeDefinition(toResource(uniqueBundle.getSizeDefinition(), new SizeDefinitionResource()));
        resource.setFinishingMethod(toResource(uniqueBundle.getFinishingMethod(), new FinishingMethodResource()));
        resource.setStatus(toResource(uniqueBundle.getStatus(), new StatusResource()));
        resource.setBusinessUnit(toResource(uniqueBundle.getBusinessUnit(), new BusinessUnitResource()));
        // A null stay stays null, because GenericMapper's getResourceFromPO returns null for null.
        resource.setStay(stayMapper.getResourceFromPO(uniqueBundle.getStay()));
        resource.setCustomer(customerMapper.getResourceFromPO(uniqueBundle.getCustomer()));
        resource.setDistributionPointID(uniqueBundle.getDistributionPoint() != null ? uniqueBundle.getDistributionPoint().getID() : 0);
    }

    @Override
    public void updatePOFromResource(UniqueBundle uniqueBundle, UniqueBundleResource resource) throws ServerArchipelException {
        BeanUtils.copyProperties(resource, uniqueBundle);
        uniqueBundle.setProduct(toPO(resource.getProduct(), Product::new));
        uniqueBundle.setSizeDefinition(toPO(resource.getSizeDefinition(), SizeDefinition::new));
        uniqueBundle.setFinishingMethod(toPO(resource.getFinishingMethod(), FinishingMethod::new));
        uniqueBundle.setStatus(toPO(resource.getStatus(), Status::new));
        uniqueBundle.setBusinessUnit(toPO(resource.getBusinessUnit(), BusinessUnit::new));
        uniqueBundle.setStay(stayMapper.getPOFromResource(resource.getStay()));
        uniqueBundle.setCustomer(customerMapper.getPOFromResource(resource.getCustomer()));
        // Any ID of 0 or below means none, so the 0 sent out for a missing point comes back as
        // null.
        uniqueBundle.setDistributionPoint(resource.getDistributionPointID() > 0 ? new DistributionPoint(resource.getDistributionPointID()) : null);
    }

    /**
     * Returns the given fresh resource with only its ID set, or null when the PO is null. The
     * caller builds the resource because its type differs per field.
     */
    private static <R extends PersistentResource<?>> R toResource(PersistentObject po, R resource) {
        if (po == null) {
            return null;
        }
        resource.setId(po.getID());
        return resource;
    }

    /**
     * Builds a PO from the resource's ID through a constructor that takes the ID, such as
     * Product::new. A null resource gives null.
     */
    private static <P> P toPO(PersistentResource<?> resource, LongFunction<P> maker) {
        return resource != null ? maker.apply(resource.getId()) : null;
    }
}
