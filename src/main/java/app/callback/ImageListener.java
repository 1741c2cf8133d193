/*
 * Declares two bitmap callbacks: one for an image that has loaded, and one for a cached image
 * together with its URL.
 */
package app.callback;

import android.graphics.Bitmap;

public interface ImageListener {

    void onImageLoaded(Bitmap bitmap);

    void onImageCached(String url,Bitmap bitmap);

}
