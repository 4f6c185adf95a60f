/*
 * Receives a MenuModel handed on through forwardListener.
 */
package app.webview;

public interface ForwardingCallback {
    void forwardListener(MenuModel menu);
}
