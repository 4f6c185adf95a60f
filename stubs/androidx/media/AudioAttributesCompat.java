// Stand-in for androidx.media's AudioAttributesCompat, with the field name of the app's shrunk build.
package androidx.media;

public class AudioAttributesCompat {
    public static int b;
}
