/*
 * Wraps a port's InvocationHandler in a public final field so it can be passed along.
 */
package messaging;

import java.lang.reflect.InvocationHandler;

public class MessagePortHandle {
    public final InvocationHandler port;

    public MessagePortHandle(InvocationHandler port) {
        this.port = port;
    }
}
