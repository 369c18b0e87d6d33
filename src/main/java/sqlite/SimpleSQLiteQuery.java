package sqlite;

/**
 * A basic SupportSQLiteQuery implementation which takes a query and a list of bind arguments.
 */
@SuppressWarnings("unused")
public final class SimpleSQLiteQuery implements SupportSQLiteQuery {
    private final String query;
    private final Object[] bindArgs;

    /**
     * Constructs a new simple query with the given sql and no bind args.
     * @param query The SQL query.
     */
    public SimpleSQLiteQuery(String query) {
        this(query, null);
    }

    /**
     * Constructs a new simple query with the given sql and list of bind args. This constructor
     * does not clone the bindArgs array, it is saved by reference. Do not modify the bindArgs
     * array.
     * @param query The sql query, can include bind args as {@code ?}.
     * @param bindArgs The list of bind arguments that match the number of {@code ?}s in the query.
     */
    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
        this.query = query;
        this.bindArgs = bindArgs;
    }

    /**
     * Null is checked first because it matches no instanceof branch and would otherwise reach the
     * throwing else. Float widens to double, and Integer, Short and Byte widen to long. Boolean is
     * stored as 1 or 0. Any other type throws IllegalArgumentException.
     */
    private static void bindArgument(SupportSQLiteProgram program, int pos, Object arg) {
        if (arg == null) {
            program.bindNull(pos);
        } else if (arg instanceof byte[]) {
            program.bindBlob(pos, (byte[]) arg);
        } else if (arg instanceof Float) {
            program.bindDouble(pos, (Float) arg);
        } else if (arg instanceof Double) {
            program.bindDouble(pos, (Double) arg);
        } else if (arg instanceof Long) {
            program.bindLong(pos, (Long) arg);
        } else if (arg instanceof Integer) {
            program.bindLong(pos, (Integer) arg);
        } else if (arg instanceof Short) {
            program.bindLong(pos, (Short) arg);
        } else if (arg instanceof Byte) {
            program.bindLong(pos, (Byte) arg);
        } else if (arg instanceof String) {
            program.bindString(pos, (String) arg);
        } else if (arg instanceof Boolean) {
            boolean bool = (boolean) arg;
            program.bindLong(pos, bool?1:0);
        } else {
            throw new IllegalArgumentException("Cannot bind " + arg + " at index " + pos
                    + " Supported types: null, byte[], float, double, long, int, short, byte,"
                    + " string");
        }
    }

    /**
     * Binds the given arguments into the given program.
     *
     * @param program The program to attach the arguments.
     * @param bindArgs The list of bind arguments.
     */
    public static void bind(SupportSQLiteProgram program, Object[] bindArgs) {
        // A null array binds nothing, which the one-argument constructor relies on.
        if (bindArgs == null) {
            return;
        }

        for (int i = 0, size = bindArgs.length; i < size; i++) {
            Object arg = bindArgs[i];
            // Program indices are 1-based, so array slot 0 binds to parameter 1.
            bindArgument(program, i + 1, arg);
        }
    }

    @Override
    public String getSql() {
        return query;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        bind(statement, bindArgs);
    }
    
}
