package app.webview;

/** The audio attributes builder picked below API 26. */
public class LegacyAttributesBuilder {
    public final int value;
    public final int flags;

    public LegacyAttributesBuilder(int value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
