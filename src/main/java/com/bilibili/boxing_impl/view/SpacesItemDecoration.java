/*
 * Splits a fixed gap among the columns so every cell's horizontal space is equal, and puts a top
 * gap above every row but the first.
 */
package com.bilibili.boxing_impl.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid of spanCount columns.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // For example, with space 12 and spanCount 3 the left/right offsets are 0/8, 4/4 and 8/0.
        // Neighbouring cells add up to a 12 gap, and the outer edges stay flush.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // The first spanCount positions form the top row and get no top offset.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
