/*
 * Sets the allowed capture policy on an AudioAttributes builder; the platform setter needs API 29.
 */
package media;

import android.media.AudioAttributes;

public class CapturePolicyCompat {
    public static void apply(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
