package cn.veldelin.home.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Test helper: lays a list out and gives the view of one row. */
final class ShopTests {

    private ShopTests() {
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
