package webkitcompat;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Makes the peer of a reply proxy; kind 0 is the only kind. */
public class PeerFactory implements Callable<Object> {
    private final IsomorphicObjectBoundaryInterface proxy;

    public PeerFactory(int kind, IsomorphicObjectBoundaryInterface proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object call() {
        // The proxy must also implement JsReplyProxyBoundaryInterface, or this cast throws
        // ClassCastException.
        return new ReplyProxyPeer((JsReplyProxyBoundaryInterface) proxy);
    }
}
