/*
 * Returns the final element, so an empty list makes get(-1) throw.
 */
package lists;

import java.util.List;

public class ListHelper {
    public static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
