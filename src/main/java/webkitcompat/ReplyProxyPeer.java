/*
 * Holds the JS reply proxy boundary object it was built around; PeerFactory creates these.
 */
package webkitcompat;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxyPeer {
    public final JsReplyProxyBoundaryInterface proxy;

    public ReplyProxyPeer(JsReplyProxyBoundaryInterface proxy) {
        this.proxy = proxy;
    }
}
