package obvatia.rest.dtos;

import java.sql.Timestamp;

/**
 * A gateway page request: at most limit rows changed at or after sinceTimestamp, after the row whose
 * ID is cursor (0: from the first row). See PaginationHelper.
 */
public class PaginationRequestParamDTO {

    private final long cursor;
    private final Timestamp sinceTimestamp;
    private final int limit;

    public PaginationRequestParamDTO(long cursor, Timestamp sinceTimestamp, int limit) {
        this.cursor = cursor;
        this.sinceTimestamp = sinceTimestamp;
        this.limit = limit;
    }

    public long getCursor() {
        return cursor;
    }

    public Timestamp getSinceTimestamp() {
        return sinceTimestamp;
    }

    public int getLimit() {
        return limit;
    }
}
