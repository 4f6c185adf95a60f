/*
 * Empty type with no fields, passed to ForwardingCallback.forwardListener.
 */
package app.webview;

public class MenuModel {
}
