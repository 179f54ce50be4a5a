/*
 * REST user row built from its ID; the user name is set afterwards.
 */
package obvatia.bl.applicationaccess;

import obvatia.bl.PersistentObject;

/**
 * A user of the REST API gateway.
 */
public class RestResourceUser extends PersistentObject {

    private String userName;

    public RestResourceUser(long id) {
        super(id);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
