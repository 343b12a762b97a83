/*
 * Declares a connection that prepares statements from SQL text and is closed through
 * AutoCloseable.
 */
package app.storage.db;

/**
 * Minimal engine-neutral connection contract.
 */
public interface DbConnection extends AutoCloseable {
    DbStatement prepare(String sql);
    boolean isClosed();
}
