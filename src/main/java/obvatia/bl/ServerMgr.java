package obvatia.bl;

import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * The server state: 3 (Initializing) until the application is ready, then 0 (Started).
 */
@Component
public class ServerMgr {

    private volatile int serverState = 3;

    @EventListener(ApplicationReadyEvent.class)
    public void started() {
        serverState = 0;
    }

    public int getServerState() {
        return serverState;
    }
}
