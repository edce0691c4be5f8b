package cn.veldelin.home.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.veldelin.home.app.BaseAty;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: lay a list out and give the view of one row; open a screen signed in. */
final class ShopTests {

    private ShopTests() {
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends BaseAty> T loggedIn(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        controller.get().setLogin(true);
        return controller.setup().get();
    }
}
