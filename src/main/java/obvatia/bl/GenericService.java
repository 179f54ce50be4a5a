package obvatia.bl;

import obvatia.bl.session.ServerSession;
import obvatia.bl.session.ServerSessionMgr;

/**
 * Base of the business services that act for the signed-in user.
 */
public abstract class GenericService {

    protected ServerSession getSession() {
        return ServerSessionMgr.getCurrentSession();
    }
}
