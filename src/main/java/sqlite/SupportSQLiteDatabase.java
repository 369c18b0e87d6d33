package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

/**
 * Interface for the supported operations on a database.
 */
@SuppressWarnings({"unused"})
public interface SupportSQLiteDatabase extends Closeable {

    /**
     * Compiles the given SQL statement and returns it as an object.
     *
     * @param sql The SQL statement.
     * @return The statement object.
     */
    SupportSQLiteStatement compileStatement(String sql);

    /**
     * Begins a transaction.
     */
    void beginTransaction();

    /**
     * Ends the current transaction.
     */
    void endTransaction();

    /**
     * Marks current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * Returns whether a transaction is in progress.
     */
    boolean isInTransaction();

    /**
     * Returns true if the database is currently open.
     *
     * @return True if the database is currently open (has not been closed), false otherwise.
     */
    boolean isOpen();

    /**
     * Returns the path to the database file.
     *
     * @return the path to our database file.
     */
    String getPath();

    /**
     * Runs the given query on the database.
     *
     * @param query the SQL query to execute.
     * @return {@link Cursor} for the result set.
     */
    Cursor rawQuery(String query);

    /**
     * Runs the given query object on the database.
     *
     * @param query         The Query object to execute.
     * @return {@link Cursor} for the result set.
     */
    Cursor queryWithFactory(SupportSQLiteQuery query);

    /**
     * Runs the given query object on the database.
     *
     * @param query         The Query object to execute.
     * @param cancellationSignal A signal to cancel the operation in progress,
     *                           or <code>null</code> if none.
     * @return {@link Cursor} for the result set.
     */
    Cursor querySignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    /**
     * Executes the given SQL statement on the database.
     *
     * @param sql The SQL statement to execute.
     */
    void execSql(String sql);

    /**
     * Executes the given SQL statement on the database with the given bind arguments.
     *
     * @param sql The SQL statement to execute.
     * @param bindArgs The arguments to bind into the statement.
     */
    void executeSql(String sql, Object[] bindArgs);
    
    /**
     * Returns the attached databases.
     */
    List getAttachedDbs();
}
