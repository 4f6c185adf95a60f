/*
 * Empty marker interface implemented by child and merged periods.
 */
package tracks;

public interface Loader {
}
