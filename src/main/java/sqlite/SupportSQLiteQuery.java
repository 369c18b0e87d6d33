package sqlite;

/**
 * A query with typed bindings, as the database runs it.
 */
public interface SupportSQLiteQuery {

    /**
     * The SQL query, with ? for each argument.
     */
    String getSql();

    /**
     * Binds the query's arguments to the compiled program.
     */
    void bindTo(SupportSQLiteProgram statement);
}
