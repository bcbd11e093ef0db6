/*
 * Keeps one fragment page at a time visible in a container, choosing from the pages listed in a
 * PageRegistry. selectPage resolves an id through the registry. switchPage hides or detaches the
 * current fragment in one transaction, then showFragment shows, attaches or creates the target in
 * a second one. currentPageId and currentInfo track the visible page. saveState writes its id, and
 * restoreState must run once at startup, with or without a saved bundle, to show the first page or
 * rebind fragments found by tag.
 */
package com.android.base.app.fragment.tools;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FragmentSwitcher {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final PageRegistry pages;
    private final int containerId;
    private final int showHideMode;
    private final boolean useMaxLifecycle;

    /**
     * -1 means nothing shown yet, so the first switchPage is not skipped unless a page itself uses
     * id -1.
     */
    private int currentPageId = -1;
    private FragmentInfo currentInfo;

    public FragmentSwitcher(Context context, FragmentManager fragmentManager, PageRegistry pages, int containerId) {
        this.pages = pages;
        this.containerId = containerId;
        this.context = context;
        this.fragmentManager = fragmentManager;
        // 2 switches pages by show/hide, any other value by attach/detach
        showHideMode = 2;
        useMaxLifecycle = true;
    }

    /**
     * The id must be registered, or findPageInfo throws. A new fragment is added under its page
     * tag, so restoreState can find it again by that tag.
     */
    private void showFragment(int pageId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentInfo pageInfo = pages.findPageInfo(pageId);

        Fragment fragment = pageInfo.getInstance();
        if (fragment != null) {
            if (showHideMode == 2) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.attach(fragment);
            }
            if (useMaxLifecycle) {
                // Pairs with the STARTED cap in switchPage, so only the visible page reaches
                // RESUMED.
                fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            }
        } else {
            fragment = pageInfo.newFragment(context);
            pageInfo.setInstance(fragment);
            fragmentTransaction.add(containerId, fragment, pageInfo.getTag());
        }
        currentInfo = pageInfo;
        currentPageId = pageId;
        // Commits even after state is saved, without throwing, though such a transaction may be
        // lost.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * An id missing from the registry gives index -1, and getPageIdAt then fails on the list
     * lookup.
     */
    public void selectPage(int pageId) {
        int index = PageRegistry.indexOfPage(pages, pageId);
        switchPage(PageRegistry.getPageIdAt(pages, index));
    }

    private void switchPage(int pageId) {
        // Reselecting the visible page does nothing.
        if (currentPageId == pageId)
            return;
        FragmentTransaction currentTransaction = null;
        FragmentInfo pageInfo = currentInfo;
        Fragment currentFragment;
        // After a restore the previous page may have no instance found by tag, and then no hide
        // transaction is made.
        if (pageInfo != null && (currentFragment = pageInfo.getInstance()) != null) {
            currentTransaction = fragmentManager.beginTransaction();
            if (showHideMode == 2) {
                currentTransaction.hide(currentFragment);
            } else {
                currentTransaction.detach(currentFragment);
            }
            if (useMaxLifecycle) {
                currentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
        }
        if (currentTransaction != null) {
            currentTransaction.commitAllowingStateLoss();
        }
        showFragment(pageId);
    }

    /**
     * A null bundle means a fresh start, which shows the page at the registry's current index.
     * Otherwise the saved id is read, defaulting to that same page. Each page is rebound to its
     * fragment by tag, and a saved -1 still shows the default page.
     */
    public final void restoreState(Bundle savedInstanceState) {
        int pageId = pages.getCurrentPageInfo().getPageId();
        if (savedInstanceState == null) {
            switchPage(pageId);
        } else {
            currentPageId = savedInstanceState.getInt(MAIN_TAB_ID_KEY, pageId);
            for (FragmentInfo info : pages.getPageInfos()) {
                info.setInstance(fragmentManager.findFragmentByTag(info.getTag()));
                if (currentPageId == info.getPageId()) {
                    currentInfo = info;
                }
            }
            if (currentPageId == -1) {
                showFragment(pages.getCurrentPageInfo().getPageId());
            }
        }
    }

    public void saveState(Bundle outState) {
        outState.putInt(MAIN_TAB_ID_KEY, currentPageId);
    }

    /**
     * Returns the registry index, not the id. With ids 10 and 20 and page 20 shown, it returns 1.
     * It returns -1 before any page is shown.
     */
    public int getCurrentPageId() {
        return PageRegistry.indexOfPage(pages, currentPageId);
    }

    /**
     * Holds the pages in the order subclasses add them. getCurrentIndex picks the page shown on a
     * fresh start or restore.
     */
    public abstract static class PageRegistry {

        private final List<FragmentInfo> pageInfos = new ArrayList<>();

        protected PageRegistry() {
        }

        static int getPageIdAt(PageRegistry pageRegistry, int index) {
            return pageRegistry.pageInfos.get(index).getPageId();
        }

        static int indexOfPage(PageRegistry pageRegistry, int pageId) {
            for (int index = 0, len = pageRegistry.pageInfos.size(); index < len; index++) {
                if (pageRegistry.pageInfos.get(index).getPageId() == pageId) {
                    return index;
                }
            }
            return -1;
        }

        protected void addPage(FragmentInfo pageInfo) {
            pageInfos.add(pageInfo);
        }

        FragmentInfo findPageInfo(int pageId) {
            for (FragmentInfo info : pageInfos) {
                if (info.getPageId() == pageId) {
                    return info;
                }
            }
            throw new IllegalArgumentException("MainPages not has this pageId :" + pageId);
        }

        List<FragmentInfo> getPageInfos() {
            // Callers get a read-only view, so only addPage changes the list.
            return Collections.unmodifiableList(pageInfos);
        }

        FragmentInfo getCurrentPageInfo() {
            return pageInfos.get(getCurrentIndex());
        }

        protected abstract int getCurrentIndex();
    }

    private final static String MAIN_TAB_ID_KEY = "main_tab_id";
}
