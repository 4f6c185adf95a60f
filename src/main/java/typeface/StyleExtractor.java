/*
 * Reads an int size and a boolean flag from an arbitrary object.
 */
package typeface;

public interface StyleExtractor {
    int getSize(Object object);

    boolean isFlagSet(Object object);
}
