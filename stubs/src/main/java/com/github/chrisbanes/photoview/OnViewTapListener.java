// Stands for PhotoView's view-tap listener (see PhotoView.java here).
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
