/*
 * Throws an IllegalStateException with no message when the condition is false.
 */
package checks;

public class Guard {
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
