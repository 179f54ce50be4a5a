package obvatia.bl.session;

import jakarta.servlet.http.HttpServletRequest;

import org.springframework.security.authentication.ProviderNotFoundException;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The session of the running request, named by its X-Abs-Session header and opened by the sign-in
 * service once per request.
 */
public class ServerSessionMgr {

    public static final String SESSION_HEADER = "X-Abs-Session";

    public static ServerSession getCurrentSession() {
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        ServerSession session = (ServerSession) request.getAttribute(SESSION_HEADER);
        if (session == null) {
            session = SignInService.openSession(request.getHeader(SESSION_HEADER));
            if (session == null) {
                throw new ProviderNotFoundException("No valid session");
            }
            request.setAttribute(SESSION_HEADER, session);
        }
        return session;
    }

    public static long getCurrentSysUserID() {
        return getCurrentSession().getSystemUserID();
    }
}
