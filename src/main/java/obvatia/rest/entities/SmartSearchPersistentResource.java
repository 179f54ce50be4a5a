/*
 * An abstract base that adds an int origin to the inherited ID and last-change fields of the
 * resources that extend it.
 */
package obvatia.rest.entities;

import obvatia.bl.PersistentObject;

public abstract class SmartSearchPersistentResource<P extends PersistentObject> extends PersistentResource<P> {

	private int origin;

	public int getOrigin() {
		return origin;
	}

	public void setOrigin(int origin) {
		this.origin = origin;
	}
}
