/*
 * LoaderCallback that also hears when a MergedPeriod finishes preparing.
 */
package loading;

import tracks.LoaderCallback;

public interface PrepareCallback extends LoaderCallback {
    void onPrepared(MergedPeriod period);
}
