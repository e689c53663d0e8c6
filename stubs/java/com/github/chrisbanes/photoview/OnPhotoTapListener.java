/* Stand-in for PhotoView 2.x (not served): told when the photo is tapped. x and y are the tap
 * position as fractions (0..1) of the view's width and height. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {

    void onPhotoTap(ImageView view, float x, float y);
}
