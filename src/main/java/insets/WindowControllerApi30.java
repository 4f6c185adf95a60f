/*
 * Subclass of WindowControllerBase that adds nothing and only passes the view up.
 */
package insets;

import android.view.View;

public class WindowControllerApi30 extends WindowControllerBase {
    public WindowControllerApi30(View view) {
        super(view);
    }
}
