/*
 * Removes duplicate strings from a list in place, keeping each string's first occurrence in its
 * original order.
 */
package cn.veldelin.home.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 
 * 集合工具类
 *
 */
public class ListHelper {

	 /**
     * 移除 List 中重复的字符串，保留原有顺序
     */
    public static void removeDuplicate(List<String> list) {
        HashSet<String> set = new HashSet<String>(list.size());
        List<String> result = new ArrayList<String>(list.size());
        for (String str : list) {
            // add returns false for a string already seen, so later copies are dropped.
            if (set.add(str)) {
                result.add(str);
            }
        }
        list.clear();
        list.addAll(result);
    }
}
