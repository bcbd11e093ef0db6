/*
 * Pages a caller-supplied list of media fragments, one per page. The page count follows the list
 * size, and titles come from a fixed two-entry array by position: 0 is the video label, 1 the
 * photo label.
 */
package com.bilibili.boxing_impl.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bilibili.boxing_impl.ui.BoxingMediaFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MediaPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = new String[]{"视频", "照片"};

    private List<BoxingMediaFragment> fragments = new ArrayList<>();

    public MediaPagerAdapter(FragmentManager fm) {
        // 1 is FragmentPagerAdapter's behavior value that resumes only the current fragment.
        this(fm, 1);
    }

    public MediaPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public List<BoxingMediaFragment> getFragments() {
        return fragments;
    }

    public void setFragments(List<BoxingMediaFragment> fragments) {
        // Stores the given list itself and does not notify the pager of the change.
        this.fragments = fragments;
    }
}
