/*
 * Stand-in for the Baidu map SDK (a renderer, not served here): a plain view that owns one
 * BaiduMap. It draws no tiles; the controls' settings are kept as given.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private LogoPosition logoPosition;
    private Point scaleControlPosition;
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }

    public void setScaleControlPosition(Point position) {
        scaleControlPosition = position;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * All three empty here; the real MapView pauses and frees its renderer.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.onLoaded();
    }
}
