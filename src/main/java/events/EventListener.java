/*
 * Empty marker interface; ListenerEntry pairs its instances with a released flag.
 */
package events;

public interface EventListener {
}
