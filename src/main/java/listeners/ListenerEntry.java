/*
 * Pairs a listener with a mutable released flag, which stays false until something sets it.
 */
package listeners;

import events.EventListener;

public class ListenerEntry {
    public final EventListener listener;
    public boolean released;

    public ListenerEntry(EventListener listener) {
        this.listener = listener;
    }
}
