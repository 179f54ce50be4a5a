package obvatia.util;

import java.util.ResourceBundle;

/**
 * A message bundle from the class path, such as ServerMessages_Res.properties.
 */
public class ABSResourceBundle {

    private final ResourceBundle bundle;

    private ABSResourceBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public static ABSResourceBundle getBundle(String name) {
        return new ABSResourceBundle(ResourceBundle.getBundle(name));
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
