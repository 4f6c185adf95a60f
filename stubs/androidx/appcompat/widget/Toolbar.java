// Stand-in for appcompat's Toolbar, with the field names of the app's shrunk build.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar {
    public final MenuHost h0 = new MenuHost();

    public static class MenuHost {
        public final CopyOnWriteArrayList<menuprovider.MenuContributor> A = new CopyOnWriteArrayList<>();
    }
}
