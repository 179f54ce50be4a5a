package obvatia.bl.session;

import org.springframework.stereotype.Component;

/**
 * Looks up reference rows (statuses, stays, ...) by their codes.
 */
@Component
public class AppServerCache {
}
