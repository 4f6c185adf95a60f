package overlay;

import com.google.android.gms.internal.ads.rw;

public class OverlayController {
    /** Null until set. */
    public rw listener;
}
