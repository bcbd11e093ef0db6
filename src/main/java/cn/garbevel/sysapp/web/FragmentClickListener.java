/*
 * Click handler that ignores the clicked view and hands its stored BaseWebFragment to
 * AichatUtils.exitFragment with false.
 */
package cn.garbevel.sysapp.web;

import android.view.View;

import cn.garbevel.bxtapp.aichat.AichatUtils;

import java.util.Objects;

public final class FragmentClickListener implements View.OnClickListener {
    public final BaseWebFragment fragment;
    public FragmentClickListener(final BaseWebFragment baseWebFragment) {
        this.fragment = baseWebFragment;
    }
    @Override
    public final void onClick(final View view) {
        final BaseWebFragment fragment = this.fragment;
        // Throws NullPointerException here if the listener was built with null, so exitFragment
        // never receives a null fragment.
        Objects.requireNonNull(fragment);
        AichatUtils.exitFragment(fragment, false);
    }
}
