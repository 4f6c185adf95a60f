/*
 * Empty marker interface with no methods.
 */
package menu;

public interface MenuSource {
}
