/*
 * Binds Status to the REST form, with only the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.garment.Status;

public class StatusResource extends PersistentResource<Status> {
}
