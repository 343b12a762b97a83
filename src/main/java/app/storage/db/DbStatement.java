/*
 * Declares a prepared statement: values are bound by index, rows are stepped with moveToNext, and
 * columns are read by index.
 */
package app.storage.db;

/**
 * Engine-neutral prepared statement.
 */
public interface DbStatement extends AutoCloseable {
    void bindString(int index, String value);
    void bindLong(int index, long value);
    /**
     * Unlike the other bind methods, bindBlob and bindDouble take the value first and the index
     * second.
     */
    void bindBlob(byte[] value, int index);
    void bindDouble(double value, int index);
    void bindNull(int index);
    void clearBindings();
    void reset();

    boolean moveToNext();

    long getLong(int column);

    /**
     * Reads column 0 only, so any nonzero value there counts as true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0L;
    }

    double getDouble(int column);

    String getString(int column);

    byte[] getBlob(int column);

    boolean isNull(int column);

    int getColumnCount();

    String getColumnName(int column);
}
