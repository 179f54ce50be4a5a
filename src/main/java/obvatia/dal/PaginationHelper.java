package obvatia.dal;

import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;
import obvatia.rest.dtos.PaginableList;
import obvatia.rest.dtos.PaginationRequestParamDTO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * The paging of every gateway list: a page holds at most limit rows changed at or after
 * sinceTimestamp, ordered by timestamp then ID, starting after the row (sinceTimestamp, cursor).
 * When more rows follow, the page's cursor is its last row's ID and lastTimestamp that row's
 * timestamp, to be sent back; on the last page the cursor is 0.
 */
public class PaginationHelper {

    /**
     * Runs select, whose first two columns are the row's ID (idColumn) and change timestamp
     * (tsColumn) and which ends in a where clause; values bind its placeholders. The reader reads a
     * row from column 3 on.
     */
    public static <T> PaginableList<T> getPage(String select, String tsColumn, String idColumn, PaginationRequestParamDTO page,
            PersistenceDelegate.RowReader<T> reader, Object... values) throws ServerArchipelException {
        List<T> list = new ArrayList<>();
        long lastID = 0;
        long cursor = 0;
        Timestamp lastTimestamp = page.getSinceTimestamp();
        String sql = select + " and (" + tsColumn + " > ? or " + tsColumn + " = ? and " + idColumn + " > ?) order by "
                + tsColumn + ", " + idColumn + " fetch first ? rows only";
        try (PreparedStatement stmt = Transaction.getConnection().prepareStatement(sql)) {
            PersistenceDelegate.bind(stmt, values);
            int index = values.length + 1;
            stmt.setTimestamp(index++, page.getSinceTimestamp());
            stmt.setTimestamp(index++, page.getSinceTimestamp());
            stmt.setLong(index++, page.getCursor());
            // One row more than the page tells whether more rows follow.
            stmt.setInt(index, page.getLimit() + 1);
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    if (list.size() == page.getLimit()) {
                        cursor = lastID;
                        break;
                    }
                    lastID = rs.getLong(1);
                    lastTimestamp = rs.getTimestamp(2);
                    list.add(reader.read(rs));
                }
            }
        } catch (SQLException e) {
            ExceptionHandlerServer.handle(e);
        }
        return new PaginableList<>(list, cursor, lastTimestamp.toLocalDateTime().toString());
    }
}
