/*
 * Remembers the child views found under one root by id. The first lookup searches the root, and
 * later ones reuse the stored view. A null result is stored too, but it reads back as missing, so
 * that id is searched again each time.
 */
package com.android.base.views;

import android.util.SparseArray;
import android.view.View;

public class ViewCache {
    private SparseArray<View> views;
    private View rootView;

    public ViewCache(View rootView) {
        this.rootView = rootView;
        views = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so a view of the wrong type fails only where the caller uses the
     * result.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
