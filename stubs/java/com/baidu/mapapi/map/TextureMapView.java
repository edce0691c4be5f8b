/* Stand-in for the Baidu map SDK texture map view: a plain coloured area over a BaiduMap stand-in. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class TextureMapView extends View {

    private final BaiduMap map = new BaiduMap();

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE3, 0xEA, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // the plain area has no zoom controls
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
