/*
 * Handles a clicked menu item and returns whether the click was taken.
 */
package menu;

import android.view.MenuItem;

public interface ItemClickHandler {
    boolean handleMenuItem(MenuItem item);
}
