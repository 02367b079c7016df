/*
 * Abstract supplier whose single get() returns an untyped Object value.
 */
package app.util;

public abstract class ValueSupplier {
    public abstract Object get();
}
