/*
 * Wraps an already-built Drawable as a Glide resource. decode casts the source and returns a
 * SizedDrawableResource, and handles reports true for every Drawable source.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

import java.io.IOException;

public class DrawableDecoder implements ResourceDecoder<Object, Drawable> {

    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // The source must already be a Drawable. Any other type throws ClassCastException here,
        // before the null check.
        Drawable drawable = (Drawable) source;
        if (drawable != null) {
            return new SizedDrawableResource(drawable);
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        Drawable drawable = (Drawable) source;
        return true;
    }
}
