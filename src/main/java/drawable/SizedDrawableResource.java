/*
 * Concrete drawable resource. Its class is the drawable's runtime class, and its size estimate
 * treats each intrinsic pixel as four bytes.
 */
package drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class SizedDrawableResource extends DrawableResource<Drawable> {

    public SizedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // For example, 100x50 gives 20000. A drawable reporting -1 width and 50 height gives -200,
        // and a product at or below 0 is raised to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
    }
}
