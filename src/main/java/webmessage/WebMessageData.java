/*
 * Carries one web message, either as text or as a byte array, together with its ports. Each
 * constructor sets the other payload field to null, which is why getData returns null for a byte
 * message; ports are stored as given.
 */
package webmessage;

import messaging.MessagePortHandle;

public class WebMessageData {
    private final String data;
    private final byte[] arrayBuffer;
    private final MessagePortHandle[] ports;

    public WebMessageData(String data, MessagePortHandle[] ports) {
        this.data = data;
        this.arrayBuffer = null;
        this.ports = ports;
    }

    public WebMessageData(byte[] arrayBuffer, MessagePortHandle[] ports) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
        this.ports = ports;
    }

    /** The text, or null for an array buffer. */
    public String getData() {
        return data;
    }
}
