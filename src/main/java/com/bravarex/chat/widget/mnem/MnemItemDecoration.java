/*
 * Adds a right-hand gap to every sixth RecyclerView item, starting with the third, and sizes that
 * gap from the parent's and the item's right edges once layout has run.
 */
package com.bravarex.chat.widget.mnem;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MnemItemDecoration extends RecyclerView.ItemDecoration {

    public int rightOffset;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The position is one-based, so adapter index 2 gives 3 and gets the gap, while index 5
        // gives 6 and is skipped; a detached view's NO_POSITION of -1 gives 0, which is also
        // skipped.
        int position = parent.getChildAdapterPosition(view) + 1;
        if (position % 3 == 0 && position % 6 != 0) {
            // The offset is computed after layout and applied on a later pass
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.getRight();
                    // At density 2, the 34dp margin becomes 34*2+0.5=68.5, truncated to 68 px.
                    int offset = parent.getRight() - view.getRight() * 2 -
                            (int) (34f * view.getContext().getResources().getDisplayMetrics().density + 0.5f);
                    // Invalidating only when the value changes lets the repeated layout settle
                    // instead of looping.
                    if (offset != rightOffset) {
                        rightOffset = offset;
                        parent.invalidateItemDecorations();
                    }
                }
            });
            outRect.right = rightOffset;
        }

    }
}
