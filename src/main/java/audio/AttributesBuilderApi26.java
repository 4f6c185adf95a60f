/*
 * Holds no state, so code can tell it apart only by its type.
 */
package audio;

public class AttributesBuilderApi26 {
}
