/*
 * Forwards both selection calls to the listener of the host passed in. The host's listener field
 * is read on every call, not captured when the callback is built.
 */
package com.android.base.app.fragment;

import com.android.base.app.ui.ArticleAdapter;

class FragmentBackPressCallback extends ArticleAdapter.SelectionListener {
    final FragmentHost owner;

    FragmentBackPressCallback(FragmentHost owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSelectable() {
        return owner.listener.isSelectable();
    }

    @Override
    public void onSelected() {
        owner.listener.onSelected();
    }
}
