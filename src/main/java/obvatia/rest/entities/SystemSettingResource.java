/*
 * Carries a SystemSetting over REST as a code and its value, both plain strings, beside the
 * inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.applicationaccess.SystemSetting;

public class SystemSettingResource extends PersistentResource<SystemSetting> {

    private String code;
    private String value;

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
