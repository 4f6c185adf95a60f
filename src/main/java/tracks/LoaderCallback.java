/*
 * Tells which Loader changed, through notifyChange.
 */
package tracks;

public interface LoaderCallback {
    void notifyChange(Loader source);
}
