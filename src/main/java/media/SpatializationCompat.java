/*
 * Sets spatialization behavior on an AudioAttributes builder; the platform setter needs API 32.
 */
package media;

import android.media.AudioAttributes;

public class SpatializationCompat {
    public static void apply(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
