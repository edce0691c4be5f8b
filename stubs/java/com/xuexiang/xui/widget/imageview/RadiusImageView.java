// Stand-in for com.xuexiang.xui.widget.imageview.RadiusImageView (XUI), written from this app's
// callers: an ImageView (pictures are set on it by resource id or by Glide).
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RadiusImageView extends ImageView {

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
