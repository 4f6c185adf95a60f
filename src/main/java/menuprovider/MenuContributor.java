package menuprovider;

import android.view.MenuItem;

public interface MenuContributor {
    /** True when this contributor took the click. */
    boolean onMenuItemSelected(MenuItem item);
}
