/*
 * Immutable row read with its ID, a code and a description; only the inherited setters can still
 * change it.
 */
package obvatia.bl;

public class POCodeDescription extends PersistentObject {

	private final String code;
	private final String description;

	public POCodeDescription(long id, String code, String description) {
		super(id);
		this.code = code;
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
