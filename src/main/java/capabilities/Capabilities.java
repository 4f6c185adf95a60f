package capabilities;

public class Capabilities {
    /** The four values ORed into one. */
    public static int create(int first, int second, int third, int fourth) {
        // Bits set in any argument are set in the result, e.g. create(1, 2, 4, 8) is 15 and
        // create(1, 1, 0, 0) is 1.
        return first | second | third | fourth;
    }
}
