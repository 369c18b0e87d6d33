package sqlite;

/**
 * A compiled SQL statement with bindable parameters.
 */
@SuppressWarnings({"unused"})
public interface SupportSQLiteStatement extends SupportSQLiteProgram {

    /**
     * Execute this SQL statement and return the number of rows affected.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();

    /**
     * Execute a statement that returns a 1 by 1 table with a numeric value.
     *
     * @return The result of the query.
     */
    long simpleQueryForLong();
}
