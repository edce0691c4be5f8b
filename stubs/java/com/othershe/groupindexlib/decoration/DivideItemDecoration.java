// Stand-in for com.othershe.groupindexlib.decoration.DivideItemDecoration (GroupIndexLib), written
// from this app's callers: a thin line under each row that is followed by a row of the same group
// (rows sharing a tag, one tag per row); group ends get none, as a header follows them.
package com.othershe.groupindexlib.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DivideItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DIVIDER_HEIGHT = 1;

    private final Paint paint = new Paint();
    private List<String> tags = new ArrayList<>();

    public DivideItemDecoration() {
        paint.setColor(0xFFDDDDDD);
    }

    public DivideItemDecoration setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    private boolean hasDivider(int position) {
        return position >= 0 && position + 1 < tags.size() && tags.get(position).equals(tags.get(position + 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.bottom = DIVIDER_HEIGHT;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child))) {
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + DIVIDER_HEIGHT, paint);
            }
        }
    }
}
