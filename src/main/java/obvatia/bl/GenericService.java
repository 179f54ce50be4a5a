/*
 * Base for services that read the current server session from ServerSessionMgr.
 */
package obvatia.bl;

import obvatia.bl.session.ServerSession;
import obvatia.bl.session.ServerSessionMgr;

public abstract class GenericService {

    protected ServerSession getSession() {
        return ServerSessionMgr.getCurrentSession();
    }
}
