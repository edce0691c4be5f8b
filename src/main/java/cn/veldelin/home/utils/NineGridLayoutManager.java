package cn.veldelin.home.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Lays photos out three to a row, as a nine-grid.
 */
public class NineGridLayoutManager extends GridLayoutManager {

    public NineGridLayoutManager(Context context) {
        super(context, 3);
    }
}
