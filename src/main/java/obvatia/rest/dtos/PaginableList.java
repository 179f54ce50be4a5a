/*
 * Wraps one page of results with the cursor and timestamp a client sends back to fetch the next
 * page. It extends ABSRestReponseEntity, and its constants supply string defaults for the limit,
 * cursor and timestamp.
 */
package obvatia.rest.dtos;

import obvatia.rest.dtos.gateway.ABSRestReponseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

public class PaginableList<T> extends ABSRestReponseEntity {

    /**
     * The defaults are Strings, so numeric use needs parsing: Long.parseLong(DEFAULT_CURSOR) gives
     * 0 and Integer.parseInt(DEFAULT_LIMIT) gives 500.
     */
    public static final String DEFAULT_LIMIT = "500";
    public static final String DEFAULT_CURSOR = "0";
    public static final String DEFAULT_TIMESTAMP = "1970-01-01T01:00:00.000";

    private List<T> resourceList;

    @Schema(description = "Cursor used for pagination (param <limit> is the number of records per call)." +
        "When the returned cursor is > 0, then another service call is needed starting from the returned cursor, for getting the next records. " +
        "When the cursor = 0, no more calls are needed.")
    private long cursor;

    @Schema(description = "Timestamp used for pagination. The returned Timestamp must be sent to the next call.")
    private String lastTimestamp;

    /**
     * The constructor keeps the given list reference rather than a copy, so later changes to that
     * list show through getResourceList.
     */
    public PaginableList(List<T> resourceList, long cursor, String lastTimestamp) {
        this.resourceList = resourceList;
        this.cursor = cursor;
        this.lastTimestamp = lastTimestamp;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public String getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(String lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public List<T> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<T> resourceList) {
        this.resourceList = resourceList;
    }
}
