// Stand-in for the helper library's list helper: the size of a list, 0 for none.
package com.android.utils;

import java.util.List;

/**
 * Stand-in for the helper library's list helper: the size of a list, 0 for none.
 */
public class ListUtils {

    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
