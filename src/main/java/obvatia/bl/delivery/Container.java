package obvatia.bl.delivery;

import obvatia.bl.PersistentObject;

public class Container extends PersistentObject {

	public Container(long id) {
		super(id);
	}
}
