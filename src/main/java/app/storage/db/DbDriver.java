/*
 * Declares a driver that opens a connection for a path and reports whether it is connected.
 */
package app.storage.db;

/**
 * Engine driver contract.
 */
public interface DbDriver {
    DbConnection open(String path);
    boolean isConnected();
}
