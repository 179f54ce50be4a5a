package obvatia.dal;

import obvatia.exceptions.ExceptionHandlerServer;
import obvatia.exceptions.ServerArchipelException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Used for working with database blob or clob objects when information is loaded
 * into or get from database as byte array.
 */
public class BlobPDHelper {

    // SQL commands for database blob object (SELECT, CREATE, UPDATE and
    // UPDATE with NULL value as LOB object on similar select statement)
    private String sqlSelect, sqlCreate, sqlUpdate, sqlUpdateNull;

    /**
     * Default constructor.
     */
    public BlobPDHelper() {

    }

    /**
     * Constructor allows to set database SQL commands for working with BLOB/CLOB types.
     *
     * <p><b>Usage:</b></p>
     *
     * <p class="pre">
     *    <code>
     *      BlobPDHelper s = new BlobPDHelper(select, update);
     *      byte[] ba = { ... };
     *
     *      // Store byte array in database blob object
     *      // related to session id = 555
     *      s.storeBlob(555, &nbsp;ba);
     *    </code>
     * </p>
     *
     * @param _sqlSelect SQL select statement with two parameters (primary table key
     *               and optional document type)
     * @param _sqlUpdate SQL update statement
     */
    public BlobPDHelper(String _sqlSelect, String _sqlUpdate) {
        // No insert statement is given, so createBlob on this instance returns without writing.
        this(_sqlSelect, null, _sqlUpdate);
    }

    /**
     * Same as {@link #BlobPDHelper(String, String)} but also takes the SQL insert statement
     * used by {@link #createBlob(long, byte[], long)}.
     *
     * @param _sqlSelect SQL select statement with two parameters (primary table key and
     *               optional document type) to retrieve the persistent blob object.
     * @param _sqlCreate SQL insert statement with four parameters (id, blob, system user id
     *               and creation timestamp)
     * @param _sqlUpdate SQL update statement
     */
    public BlobPDHelper(String _sqlSelect, String _sqlCreate, String _sqlUpdate) {
        set(_sqlSelect, _sqlCreate, _sqlUpdate);
    }

    /**
     * Sets the sql commands.
     *
     * @param _sqlSelect SQL select statement
     * @param _sqlCreate SQL insert statement
     * @param _sqlUpdate SQL update statement
     * @see #BlobPDHelper(String, String)
     */
    public void set(String _sqlSelect, String _sqlCreate, String _sqlUpdate) {
        sqlSelect = _sqlSelect;
        sqlCreate = _sqlCreate;
        sqlUpdate = _sqlUpdate;
        try {
            // The empty-blob update replaces the first '?' with empty_blob(), so "UPDATE t SET doc
            // = ? WHERE id = ?" becomes "UPDATE t SET doc = empty_blob() WHERE id = ?". The id is
            // then parameter 1. Without any '?', substring(0, -1) throws; the error is only logged
            // and sqlUpdateNull keeps its earlier value.
            int index = _sqlUpdate.indexOf("?");
            sqlUpdateNull = _sqlUpdate.substring(0, index) + "empty_blob()" +
                            _sqlUpdate.substring(index + 1, _sqlUpdate.length());
        }
        catch (Exception e) {
            ExceptionHandlerServer.handleWithLogOnly(e, "");
        }
    }

    /**
     * Creates the blob in database.
     *
     * @param _id ID of blob owner
     * @param _ba ByteArray to be inserted
     * @param _sysUserID sysuserID
     * @throws ServerArchipelException
     */
    public void createBlob(long _id, byte[] _ba, long _sysUserID) throws ServerArchipelException {
        // A null array or a missing insert statement returns silently and writes nothing.
        if (_ba == null || sqlCreate == null) {
            return;
        }

        Connection con = null;
        PreparedStatement ps = null;
        try {
            // Only the statement is closed below; the connection comes from Transaction and is
            // left open.
            con = Transaction.getConnection();

            ps = con.prepareStatement(sqlCreate);

            ps.setLong(1, _id);
            InputStream imageDataInputStream = new ByteArrayInputStream(_ba);
            ps.setBinaryStream(2, imageDataInputStream, _ba.length);
            ps.setLong(3, _sysUserID);
            // The creation timestamp comes from the application server clock, not the database.
            ps.setTimestamp(4, new Timestamp(System.currentTimeMillis()));
            ps.executeUpdate();
        }
        catch (Exception e) {
            ExceptionHandlerServer.handle(e);
        }
        finally {
            try {
                if (ps != null) {
                    ps.close();
                }
            }
            catch (Exception e) {
                ExceptionHandlerServer.handle(e);
            }
        }

    }

    /**
     * Stores byte array information into database for information related to
     * session ID specified by _id argument. The blob is first reset to an empty blob,
     * then its content is written through the blob output stream and stored back.
     *
     * @param _id                       session ID
     * @param _ba                       ByteArray to be inserted
     */
    public void storeBlob(long _id, byte[] _ba) throws ServerArchipelException {
        storeBlob(_id, _ba, -1);
    }

    /**
     * This is same as {@link #storeBlob(long, byte[])} with additional functionality, working
     * with composite keys and so, with types.
     *
     * @param _id ID of the blob owner
     * @param _ba ByteArray to be inserted
     * @param _type type argument (used for composite keys)
     */
    public void storeBlob(long _id, byte[] _ba, int _type) throws ServerArchipelException {
        // A null array leaves the stored blob unchanged.
        if (_ba == null) {
            return;
        }
        Connection con = null;
        PreparedStatement psUpdate = null;
        PreparedStatement psSelect = null;
        ResultSet rs = null;
        int res = -1;

        try {
            con = Transaction.getConnection();

            // Step one resets the blob to empty. A _type of -1 means the statements take no type
            // parameter at all.
            psUpdate = con.prepareStatement(sqlUpdateNull);

            psUpdate.setLong(1, _id);
            if (_type > -1) {
                psUpdate.setInt(2, _type);
            }

            res = psUpdate.executeUpdate();
            // The first statement is closed here because psUpdate is reused; the finally block
            // closes only the last one.
            psUpdate.close();

            // no record found
            if (res == 0) {
                // Zero affected rows become an SQLException with vendor code 1403, which goes to
                // the handler in the catch below.
                throw new SQLException("", "", 1403);
            }

            psSelect = con.prepareStatement(sqlSelect);

            psSelect.setLong(1, _id);
            if (_type > -1) {
                psSelect.setLong(2, _type);
            }
            rs = psSelect.executeQuery();

            // no record found
            if (!rs.next()) {
                throw new SQLException("", "", 1403);
            }

            Blob objBlob = rs.getBlob(1);

            OutputStream outstream = null;

            // driver-specific output stream obtained by reflection
            Method getBinaryOutputStreamMethod = objBlob.getClass().getMethod("getBinaryOutputStream", null);
            outstream = (OutputStream)getBinaryOutputStreamMethod.invoke(objBlob, null);

            outstream.write(_ba);
            outstream.close();

            psUpdate = con.prepareStatement(sqlUpdate);

            // Parameter order here is blob, id, then type, so the update statement must have its
            // blob placeholder first.
            psUpdate.setBlob(1, objBlob);
            psUpdate.setLong(2, _id);
            if (_type > -1) {
                psUpdate.setInt(3, _type);
            }

            res = psUpdate.executeUpdate();

            // no record found
            if (res == 0) {
                throw new SQLException("", "", 1403);
            }

        }
        catch (Exception e) {
            ExceptionHandlerServer.handle(e);
        }
        finally {
            // closes all statements
            try {
                if (rs != null) {
                    rs.close();
                }
                if (psSelect != null) {
                    psSelect.close();
                }
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            catch (Exception e) {
                ExceptionHandlerServer.handle(e);
            }
        }
    }

    /**
     * Loads all binary content from database and returns it as byte array.
     * Returns null if no record exists or the blob is NULL.
     *
     * @param _id ID of blob owner
     *
     * @return Array of byte information loaded from DB
     */
    public byte[] loadInfo(long _id) throws ServerArchipelException {
        return loadInfo(_id, -1);
    }

    /**
     * Loads all binary content from database and returns it as byte array.
     * Returns null if no record exists or the blob is NULL. This is same method as
     * {@link #loadInfo(long)} with additional functionality, working
     * with composite keys and so, with types.
     *
     * @param _id ID of blob owner
     * @param _type type argument
     *
     * @return Array of byte information loaded from DB
     */
    public byte[] loadInfo(long _id, int _type) throws ServerArchipelException {
        byte[] buff = null;

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            con = Transaction.getConnection();

            ps = con.prepareStatement(sqlSelect);

            ps.setLong(1, _id);
            if (_type > -1) {
                ps.setInt(2, _type);
            }

            rs = ps.executeQuery();
            if (rs.next()) {
                Blob blob = rs.getBlob(1);
                // wasNull tells a SQL NULL blob apart from an empty one. NULL returns null, while
                // an empty blob gives a zero-length array.
                if (rs.wasNull()) {
                    return null; // SQL NULL blob
                }
                InputStream instream = blob.getBinaryStream();
                buff = new byte[(int)blob.length()];
                if (blob.length() != 0L) { // do not read empty blob's
                    int offset = 0;
                    // read may return fewer bytes than asked, so it loops until the buffer is
                    // full. If the stream ends early, the remaining bytes stay zero.
                    while (offset < buff.length) {
                        int read = instream.read(buff, offset, buff.length - offset);
                        if (read < 0) {
                            break;
                        }
                        offset += read;
                    }
                }
                instream.close();
            }
        }
        catch (Exception e) {
            ExceptionHandlerServer.handle(e);
        }
        finally {
            try {
                DbUtils.close(rs, ps);
            }
            catch (Exception e2) {
                ExceptionHandlerServer.handle(e2);
            }
        }
        return buff;
    }

}
