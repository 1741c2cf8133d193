/*
 * Draws an arrow that fills the drawable's bounds, using the paint inherited from PaintDrawable.
 * The width and height fields and the Path carry the outline between draw calls.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

public class ArrowDrawable extends PaintDrawable {
    public int mCacheWidth, mCacheHeight;
    public Path path;

    public ArrowDrawable() {
        mCacheWidth = 0;
        mCacheHeight = 0;

        path = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int w = bounds.width();
        final int h = bounds.height();
        // The path is rebuilt only when the size changes: a downward arrow with its tip at the bottom centre
        // and its shaft reaching the top edge.
        if (mCacheWidth != w || mCacheHeight != h) {
            // The shaft width scales with the bounds width and is truncated by integer division: w
            // = 225 gives 30, and w = 100 gives 13.
            final int arrowDiagonal = w * 30 / 225;
            path.reset();
            // 0.7071 is cos 45°, so x is the diagonal's offset at 45 degrees and y is the diagonal
            // times √2. These place the arrowhead's inner corners.
            float x = arrowDiagonal * 0.707106781186548f;
            float y = arrowDiagonal / 0.707106781186548f;
            path.moveTo(w / 2.0f, h);
            path.lineTo(0, h / 2.0f);
            path.lineTo(x, h / 2.0f - x);
            path.lineTo(w / 2.0f - arrowDiagonal / 2.0f, h - y - arrowDiagonal / 2.0f);
            path.lineTo(w / 2.0f - arrowDiagonal / 2.0f, 0);
            path.lineTo(w / 2.0f + arrowDiagonal / 2.0f, 0);
            path.lineTo(w / 2.0f + arrowDiagonal / 2.0f, h - y - arrowDiagonal / 2.0f);
            path.lineTo(w - x, h / 2.0f - x);
            path.lineTo(w, h / 2.0f);
            path.close();
            mCacheWidth = w;
            mCacheHeight = h;
        }
        // The cache starts at 0x0, so zero-sized bounds never build the path and an empty path is
        // drawn.
        canvas.drawPath(path, mPaint);
    }
}
