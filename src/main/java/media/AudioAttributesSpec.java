/*
 * Immutable set of five int settings for building audio attributes: content type, flags, usage,
 * allowed capture policy and spatialization behavior. The constructor stores each value as given,
 * with no range checks.
 */
package media;

public class AudioAttributesSpec {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public AudioAttributesSpec(int contentType, int flags, int usage, int allowedCapturePolicy,
        int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }
}
