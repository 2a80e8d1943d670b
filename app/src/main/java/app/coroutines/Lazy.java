/*
 * Interface for a value that may be computed on first access.
 */
package app.coroutines;

public interface Lazy {

    boolean isInitialized();

    Object getValue();

}
