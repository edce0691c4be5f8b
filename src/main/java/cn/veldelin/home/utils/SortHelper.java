/*
 * Sorts a list of items in place by tag, keeping "#" tags after all others, and collects the tags
 * of a list in list order.
 */
package cn.veldelin.home.utils;

import cn.veldelin.home.adapter.ItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortHelper {
    public void sortByLetter(final List<ItemData> datas) {
        datas.iterator();

        // 对list按字母排序，"#"排在最后
        Collections.sort(datas, new Comparator<ItemData>() {

            @Override
            public int compare(ItemData o1, ItemData o2) {
                // "#" ties with "#" and ranks after every other tag; other tags use
                // String.compareTo, so tags "b", "#", "A" sort to "A", "b", "#" (uppercase first).
                if (o1.getTag().equals("#")) {
                    return o2.getTag().equals("#") ? 0 : 1;
                } else if (o2.getTag().equals("#")) {
                    return -1;
                } else {
                    return o1.getTag().compareTo(o2.getTag());
                }

            }
        });
    }

    /**
     * Returns one tag per item in the list's current order, duplicates kept, so call it after
     * sorting to get the sorted tags.
     */
    public List<String> getTags(List<ItemData> datas) {
        List<String> tags = new ArrayList<>();
        for (ItemData body : datas) {
            tags.add(body.getTag());
        }
        return tags;
    }
}
