/*
 * A footer view for a load-more list that switches between a spinner and one line of text. The
 * constructor inflates the layout and loads the texts. The three interface callbacks each set
 * which of the two children is visible and what the text says.
 */
package com.android.base.nomore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.base.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.bribevan.loadmore.adapter.b;

/**
 * <pre>
 *     desc  : 加载更多
 * </pre>
 */
@SuppressWarnings("CanBeFinal")
public class CommonLoadMoreView extends FrameLayout implements b {

    private TextView loadMoreText;
    private ProgressBar progressBar;

    private String allLoadedText = "";
    private String loadFailText = "";
    private String clickLoadText = "";
    private String emptyText = "";

    private int bottomPadding = 0;

    public CommonLoadMoreView(Context context, int bottomPadding) {
        super(context);
        this.bottomPadding = bottomPadding;

        // Attaches the inflated layout as a child of this view, so the findViewById calls below
        // search it.
        LayoutInflater.from(getContext()).inflate(R.layout.item_no_more, this, true);

        loadMoreText = findViewById(R.id.tvLoadMore);
        progressBar = findViewById(R.id.progressLoadMore);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        allLoadedText = "已显示全部内容~";
        loadFailText = getContext().getString(com.bribevan.loadmore.adapter.R.string.adapter_load_more_fail);
        clickLoadText = getContext().getString(com.bribevan.loadmore.adapter.R.string.adapter_click_load_more);
        emptyText = "";
        // Padding is applied only for a positive value, so zero or a negative value leaves the
        // default padding.
        if (this.bottomPadding > 0) {
            setPadding(0, 0, 0, this.bottomPadding);
        }
    }


    @Override
    public void a() {
        progressBar.setVisibility(GONE);
        loadMoreText.setVisibility(VISIBLE);
        loadMoreText.setText(loadFailText);
    }

    @Override
    public void b(boolean hasMoreEnabled) {
        // With no more data, the all-loaded text gets 16dp top and bottom padding. Otherwise the
        // empty text is shown with its padding cleared.
        if (!hasMoreEnabled) {
            progressBar.setVisibility(GONE);
            loadMoreText.setVisibility(VISIBLE);
            loadMoreText.setText(allLoadedText);
            loadMoreText.setPadding(0, ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16));
        } else {
            progressBar.setVisibility(GONE);
            loadMoreText.setVisibility(VISIBLE);
            loadMoreText.setText(emptyText);
            loadMoreText.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void c() {
        // Also makes the whole footer visible, which the other two callbacks do not touch.
        setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        loadMoreText.setVisibility(GONE);
    }

    public void setAllLoadedText(String text) {
        allLoadedText = text;
        // Sets the text at once, replacing whatever state is currently shown, such as the failure
        // text.
        if (loadMoreText != null) {
            loadMoreText.setText(text);
        }
    }
}
