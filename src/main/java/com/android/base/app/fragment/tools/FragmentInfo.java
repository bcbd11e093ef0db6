/*
 * Describes one page a FragmentSwitcher can show: its page id, tag, fragment class, arguments and
 * whether it goes on the back stack, all fixed by the Builder, plus the fragment instance once one
 * exists. newFragment creates a new instance from the class and arguments, and the caller stores
 * it with setInstance.
 */
package com.android.base.app.fragment.tools;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of a {@link FragmentSwitcher}: its fragment class, tag, id and the instance once made.
 */
public class FragmentInfo {

    private final int pageId;
    private final String tag;
    private final Class<? extends Fragment> clazz;
    private final Bundle args;
    private final boolean toStack;
    /**
     * The only mutable field; it stays null until setInstance is called.
     */
    private Fragment instance;

    private FragmentInfo(Builder builder) {
        pageId = builder.pageId;
        tag = builder.tag;
        clazz = builder.clazz;
        args = builder.args;
        toStack = builder.toStack;
    }

    public int getPageId() {
        return pageId;
    }

    public String getTag() {
        return tag;
    }

    public boolean isToStack() {
        return toStack;
    }

    public Fragment getInstance() {
        return instance;
    }

    public void setInstance(Fragment instance) {
        this.instance = instance;
    }

    @SuppressWarnings("deprecation")
    public Fragment newFragment(Context context) {
        // Creates the fragment by class name through the deprecated Fragment.instantiate; clazz
        // must have been set, or getName throws a NullPointerException.
        return Fragment.instantiate(context, clazz.getName(), args);
    }

    public static class Builder {
        private int pageId;
        private String tag;
        private Class<? extends Fragment> clazz;
        private Bundle args;
        private boolean toStack;

        public Builder pageId(int pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder clazz(Class<? extends Fragment> clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder toStack(boolean toStack) {
            this.toStack = toStack;
            return this;
        }

        public Builder args(Bundle args) {
            this.args = args;
            return this;
        }

        /**
         * No field is checked, so unset values stay 0, null or false.
         */
        public FragmentInfo build() {
            return new FragmentInfo(this);
        }
    }
}
