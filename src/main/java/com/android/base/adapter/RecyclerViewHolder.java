/*
 * Wraps an item view and pairs it with a ViewCache made over that view, so each holder reuses its
 * own looked-up child views.
 */
package com.android.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.base.views.ViewCache;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final ViewCache viewCache;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        // One cache per holder, built once here.
        viewCache = new ViewCache(itemView);
    }

    public ViewCache getViewCache() {
        return viewCache;
    }
}
