package obvatia.rest.entities;

import obvatia.bl.plant.BusinessUnit;

public class BusinessUnitResource extends PersistentResource<BusinessUnit> {
}
