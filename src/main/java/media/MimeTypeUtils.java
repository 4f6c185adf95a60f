package media;

public class MimeTypeUtils {
    /** True when the part before '/' is "image". */
    public static boolean isImage(String mimeType) {
        // A null type throws NullPointerException here.
        int slash = mimeType.indexOf('/');
        // The check is case sensitive: "image/png" is true, while "IMAGE/png" and "image" with no
        // slash are false.
        return slash != -1 && mimeType.substring(0, slash).equals("image");
    }
}
