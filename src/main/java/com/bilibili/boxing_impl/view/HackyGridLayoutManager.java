/*
 * Runs GridLayoutManager's layout pass but catches an IndexOutOfBoundsException thrown inside it.
 * The exception is logged rather than allowed to crash the app, and that pass is left as far as it
 * got.
 */
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager that survives the adapter changing under a running layout pass.
 */
public class HackyGridLayoutManager extends GridLayoutManager {

    public HackyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("HackyGridLayoutManager", "onLayoutChildren", e);
        }
    }
}
