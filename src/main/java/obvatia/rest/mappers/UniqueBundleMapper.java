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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Product, size, finishing method, status and business unit travel as resources holding their ID
 * only; an absent distribution point travels as 0.
 */
@Service
public class UniqueBundleMapper implements GenericMapper<UniqueBundleResource, UniqueBundle> {

    @Autowired
    private StayMapper stayMapper;
    @Autowired
    private CustomerMapper customerMapper;

    @Override
    public void updateResourceFromPO(UniqueBundleResource resource, UniqueBundle uniqueBundle) throws ServerArchipelException {
        resource.setPrimaryID(uniqueBundle.getPrimaryID());
        resource.setInternalCustomerNumber(uniqueBundle.getInternalCustomerNumber());
        resource.setProduct(toResource(uniqueBundle.getProduct(), new ProductResource()));
        resource.setSizeDefinition(toResource(uniqueBundle.getSizeDefinition(), new SizeDefinitionResource()));
        resource.setFinishingMethod(toResource(uniqueBundle.getFinishingMethod(), new FinishingMethodResource()));
        resource.setQuantity(uniqueBundle.getQuantity());
        resource.setMaxQuantity(uniqueBundle.getMaxQuantity());
        resource.setCustomerOwned(uniqueBundle.isCustomerOwned());
        resource.setReasonCode(uniqueBundle.getReasonCode());
        resource.setStatus(toResource(uniqueBundle.getStatus(), new StatusResource()));
        resource.setStay(stayMapper.getResourceFromPO(uniqueBundle.getStay()));
        resource.setBusinessUnit(toResource(uniqueBundle.getBusinessUnit(), new BusinessUnitResource()));
        resource.setCustomer(customerMapper.getResourceFromPO(uniqueBundle.getCustomer()));
        resource.setProductTheoreticalWeight(uniqueBundle.getProductTheoreticalWeight());
        resource.setNewItem(uniqueBundle.isNewItem());
        resource.setDistributionPointID(uniqueBundle.getDistributionPoint() != null ? uniqueBundle.getDistributionPoint().getID() : 0);
        resource.setPlantDepartmentMachineID(uniqueBundle.getPlantDepartmentMachineID());
        resource.setBundleValidated(uniqueBundle.getBundleValidated());
        resource.setSystemUserID(uniqueBundle.getSystemUserID());
        resource.setTimestamp(uniqueBundle.getTimestamp());
    }

    @Override
    public void updatePOFromResource(UniqueBundle uniqueBundle, UniqueBundleResource resource) throws ServerArchipelException {
        uniqueBundle.setPrimaryID(resource.getPrimaryID());
        uniqueBundle.setInternalCustomerNumber(resource.getInternalCustomerNumber());
        uniqueBundle.setProduct(toPO(resource.getProduct(), Product::new));
        uniqueBundle.setSizeDefinition(toPO(resource.getSizeDefinition(), SizeDefinition::new));
        uniqueBundle.setFinishingMethod(toPO(resource.getFinishingMethod(), FinishingMethod::new));
        uniqueBundle.setQuantity(resource.getQuantity());
        uniqueBundle.setMaxQuantity(resource.getMaxQuantity());
        uniqueBundle.setCustomerOwned(resource.isCustomerOwned());
        uniqueBundle.setReasonCode(resource.getReasonCode());
        uniqueBundle.setStatus(toPO(resource.getStatus(), Status::new));
        uniqueBundle.setStay(stayMapper.getPOFromResource(resource.getStay()));
        uniqueBundle.setBusinessUnit(toPO(resource.getBusinessUnit(), BusinessUnit::new));
        uniqueBundle.setCustomer(customerMapper.getPOFromResource(resource.getCustomer()));
        uniqueBundle.setProductTheoreticalWeight(resource.getProductTheoreticalWeight());
        uniqueBundle.setNewItem(resource.isNewItem());
        uniqueBundle.setDistributionPoint(resource.getDistributionPointID() > 0 ? new DistributionPoint(resource.getDistributionPointID()) : null);
        uniqueBundle.setPlantDepartmentMachineID(resource.getPlantDepartmentMachineID());
        uniqueBundle.setBundleValidated(resource.getBundleValidated());
        uniqueBundle.setSystemUserID(resource.getSystemUserID());
        uniqueBundle.setTimestamp(resource.getTimestamp());
    }

    private static <R extends PersistentResource<?>> R toResource(PersistentObject po, R resource) {
        if (po == null) {
            return null;
        }
        resource.setId(po.getID());
        return resource;
    }

    private static <P> P toPO(PersistentResource<?> resource, LongFunction<P> maker) {
        return resource != null ? maker.apply(resource.getId()) : null;
    }
}
