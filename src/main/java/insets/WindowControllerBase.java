/*
 * Keeps the View it was built with in a public final field.
 */
package insets;

import android.view.View;

public class WindowControllerBase {
    public final View view;

    public WindowControllerBase(View view) {
        this.view = view;
    }
}
