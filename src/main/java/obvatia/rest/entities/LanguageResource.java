/*
 * Carries a Language over REST as a mutable bean of a code and a description, both strings stored
 * as given, beside the inherited ID and last-change fields.
 */
package obvatia.rest.entities;

import obvatia.bl.customer.Language;

public class LanguageResource extends PersistentResource<Language> {

    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
