/*
 * Builds a horizontally scrolling row of TextView tabs from a ViewPager adapter's page titles and
 * keeps it in step with the pager both ways. A tab tap calls setCurrentTab, which moves the pager.
 * A swipe arrives through onPageSelected. Both paths set currentTab and restyle every tab through
 * updateTabStyles. No tabs exist until setViewPager is called with a pager that has an adapter.
 * After the adapter's pages change, notifyDataSetChanged must be called again to rebuild the tabs.
 */
package cn.garbevel.bxtapp.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrollable strip of tab titles bound to a ViewPager: a tap selects the page, a page change
 * highlights its tab.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's only child; every tab is a TextView added to it.
     */
    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab; it is not range-checked when set from onPageSelected.
     */
    private int currentTab;
    private int indicatorGravity = Gravity.BOTTOM;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the container to at least the view's width when the tabs are
        // narrower.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager viewPager) {
        // Unhooks from the previous pager, so it no longer drives the tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // Removing before adding keeps a single registration, even when the same pager is set
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
    }

    /** Rebuilds the tabs from the pager adapter's titles. */
    public void notifyDataSetChanged() {
        // Old tabs are always cleared, so with no adapter the strip stays empty.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // 12dp of horizontal padding, converted to pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            // position is a final copy of i for each tab, so each lambda keeps its own index.
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The selection is taken from the pager, not from the previous currentTab, so a rebuild
        // matches the visible page.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the page of this tab; an index outside the tabs changes nothing. */
    public void setCurrentTab(int index) {
        // For example, with 3 tabs, both 3 and -1 return here without touching the pager or the
        // styles.
        if (index < 0 || index >= getTabCount()) {
            return;
        }
        currentTab = index;
        if (viewPager != null) {
            // When the page actually changes, the pager calls onPageSelected, which sets the same
            // index again.
            viewPager.setCurrentItem(index);
        }
        updateTabStyles();
    }

    /** Scrolls the strip so that this tab is in view and selects it. */
    public void scrollToTab(int index) {
        setCurrentTab(index);
        View tab = tabsContainer.getChildAt(index);
        if (tab != null) {
            // Centres the tab in the strip. For example, a tab at left 500 and width 100 in a
            // 400-wide strip gives 500 − 200 + 50 = 350. Tabs near the start clamp to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2), 0);
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            // A selected tab is opaque white, bold and 17sp; the others use the translucent white,
            // regular weight and 15sp.
            tab.setTextColor(selected ? Color.WHITE : Color.parseColor("#99FFFFFF"));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 17 : 15);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlight in step with swipes; it does not scroll the strip to bring the tab
        // into view.
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
