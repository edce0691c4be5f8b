// Stand-in for com.othershe.groupindexlib.decoration.GroupHeaderItemDecoration (GroupIndexLib),
// written from this app's callers: above the first row of each group (rows sharing a tag, one tag
// per row) it draws a header band with the tag, and keeps the current group's header pinned at the
// top of the list, pushed up by the next one.
package com.othershe.groupindexlib.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GroupHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> tags = new ArrayList<>();
    private int headerHeight;
    private int leftPadding;

    public GroupHeaderItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (30 * density);
        leftPadding = (int) (10 * density);
        backgroundPaint.setColor(0xFFEEEEEE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public GroupHeaderItemDecoration setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    /** Height in dp. */
    public GroupHeaderItemDecoration setGroupHeaderHeight(int height) {
        headerHeight = (int) (height * density);
        return this;
    }

    /** Left padding of the header text in dp. */
    public GroupHeaderItemDecoration setGroupHeaderLeftPadding(int padding) {
        leftPadding = (int) (padding * density);
        return this;
    }

    private boolean startsGroup(int position) {
        return position == 0 || !tags.get(position).equals(tags.get(position - 1));
    }

    private boolean inTags(int position) {
        return position >= 0 && position < tags.size();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (inTags(position) && startsGroup(position)) {
            outRect.top = headerHeight;
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int bottom, String tag) {
        canvas.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
        float baseline = bottom - headerHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(tag, parent.getPaddingLeft() + leftPadding, baseline, textPaint);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (inTags(position) && startsGroup(position)) {
                drawHeader(canvas, parent, child.getTop(), tags.get(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (!inTags(position)) {
            return;
        }
        int bottom = parent.getPaddingTop() + headerHeight;
        // the next group's header pushes this one up as it arrives
        if (inTags(position + 1) && !tags.get(position + 1).equals(tags.get(position))) {
            bottom = Math.min(bottom, first.getBottom());
        }
        drawHeader(canvas, parent, bottom, tags.get(position));
    }
}
