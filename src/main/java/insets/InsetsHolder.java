/*
 * Immutable holder of one int value set at construction.
 */
package insets;

public class InsetsHolder {
    public final int value;

    public InsetsHolder(int value) {
        this.value = value;
    }
}
