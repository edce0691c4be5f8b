// Stand-in for com.xuexiang.xui.widget.layout.XUILinearLayout (XUI), written from this app's
// callers: a LinearLayout whose corners are clipped round by setRadius, one side (1 top, 2 right,
// 3 bottom, 4 left) kept square.
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class XUILinearLayout extends LinearLayout {

    public XUILinearLayout(Context context) {
        super(context);
    }

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(final int radius, final int hideRadiusSide) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int left = 0, top = 0, right = view.getWidth(), bottom = view.getHeight();
                // the hidden side's rounded corners are pushed outside the view
                if (hideRadiusSide == 1) {
                    top -= radius;
                } else if (hideRadiusSide == 2) {
                    right += radius;
                } else if (hideRadiusSide == 3) {
                    bottom += radius;
                } else if (hideRadiusSide == 4) {
                    left -= radius;
                }
                outline.setRoundRect(left, top, right, bottom, radius);
            }
        });
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
