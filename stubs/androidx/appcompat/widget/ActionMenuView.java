// Stand-in for appcompat's ActionMenuView, with the field names of the app's shrunk build.
package androidx.appcompat.widget;

public class ActionMenuView {
    public menu.ItemClickHandler a0;
    public app.webview.ForwardingCallback S;
}
