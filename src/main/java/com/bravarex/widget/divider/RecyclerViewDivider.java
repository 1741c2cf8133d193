/*
 * Adds space after every item except the last and draws a line of the set colour after it: below
 * the item in a vertical list, to its right in a horizontal one. getItemOffsets and onDraw both
 * ask isLast, so an item that gets no gap also gets no line. The constructor turns the thickness
 * from dp into pixels once; the offsets round it up to whole pixels, while the line is drawn at
 * its exact float size.
 */
package com.bravarex.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour between a list's items: under each item of a vertical list, right of each
 * item of a horizontal one. The last item gets none.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thickness;
    private final int orientation;

    /**
     * @param color       the line's colour
     * @param thicknessDp the line's thickness in dp; it is drawn at least one pixel thick
     * @param orientation the list's orientation, RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
     */
    public RecyclerViewDivider(@NonNull Context context, @ColorInt int color, float thicknessDp,
            int orientation) {
        if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL: " + orientation);
        }
        this.orientation = orientation;
        // 0.3dp at density 2 gives 0.6px, which is raised to 1; 1dp at density 2.75 stays 2.75px,
        // and getItemOffsets reserves 3.
        this.thickness = Math.max(1f, thicknessDp * context.getResources().getDisplayMetrics().density);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // A child with NO_POSITION, such as one being removed, counts as last, so it gets neither
        // gap nor line; with an empty adapter every child is last.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // outRect may still hold earlier values; clearing it keeps the last item at zero offset.
        outRect.setEmpty();
        if (isLast(view, parent, state)) {
            return;
        }
        int size = (int) Math.ceil(thickness);
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // Starts past the child's bottom margin and adds translationY, so the line moves
                // with the item during animations.
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                // Spans the list's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + thickness, paint);
            } else {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + thickness,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
