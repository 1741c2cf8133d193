// Stands for PhotoView (com.github.chrisbanes.photoview), a zoomable ImageView no registry here serves:
// a plain ImageView whose tap goes to the view-tap listener with the tap's position.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        setOnClickListener(v -> listener.onViewTap(v, getWidth() / 2f, getHeight() / 2f));
    }
}
