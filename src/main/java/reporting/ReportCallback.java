/*
 * Callback that takes an id, an int state, an action string and a success flag.
 */
package reporting;

public interface ReportCallback {
    void s(String id, int state, String action, boolean success);
}
