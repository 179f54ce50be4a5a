/*
 * System setting row built from its ID, pairing a code with a string value; both are set after
 * construction.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

public class SystemSetting extends PersistentObject {

    private String code;
    private String value;

    public SystemSetting(long id) {
        super(id);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
