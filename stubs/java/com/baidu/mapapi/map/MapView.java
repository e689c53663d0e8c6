/* Stand-in for the Baidu Map SDK (not served): the map renderer. A plain View that draws no tiles;
 * its BaiduMap keeps the overlays, markers and camera (MapStatus) the app sets, to be read back. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // Only records the flag; the real view hides or shows its zoom buttons.
        zoomControlsShown = show;
    }

    /** Stand-in read-back of showZoomControls. */
    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    /** Lifecycle hooks of the renderer; the stand-in has no rendering thread to pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
