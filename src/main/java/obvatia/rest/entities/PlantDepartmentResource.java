/*
 * Binds PlantDepartment to the REST form, with only the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.plant.PlantDepartment;

public class PlantDepartmentResource extends PersistentResource<PlantDepartment> {
}
