/*
 * Gives every RecyclerView item the same fixed insets on each side, whatever its position, so
 * neighbouring items end up separated by the sum of the facing insets.
 */
package com.bilibili.boxing_impl.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MarginsDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int right;
    private int bottom;
    private int left;

    /**
     * The arguments come in top, right, bottom, left order, which differs from the order outRect
     * is filled in.
     */
    public MarginsDecoration(int top, int right, int bottom, int left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    /**
     * Uses one value, in pixels as RecyclerView offsets are, for all four sides.
     */
    public MarginsDecoration(int decoration) {
        this.top = decoration;
        this.right = decoration;
        this.bottom = decoration;
        this.left = decoration;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Overwrites whatever the super call put into outRect.
        outRect.top = top;
        outRect.bottom = bottom;
        outRect.left = left;
        outRect.right = right;
    }
}
