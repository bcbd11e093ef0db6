/*
 * Shows one media type, photo or video as chosen by the fragment arguments, in a three-column
 * grid. It feeds the grid from the presenter's loaded media and asks for the next page when the
 * last item scrolls into view. The order of setup matters: getInstance stores the arguments,
 * onCreate reads them, and onViewCreated reads the shared BoxingManager config and builds the
 * presenter, adapter and views before calling super. After each load it switches between the grid
 * and the empty view, reapplies the current selection, and for videos asks the host BoxingActivity
 * to start parsing.
 */
package com.bilibili.boxing_impl.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.MediaSelectTag;
import com.bilibili.boxing.presenter.PickerPresenter;
import com.bilibili.boxing_impl.adapter.BoxingMixMediaAdapter;
import com.bilibili.boxing_impl.view.HackyGridLayoutManager;
import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.bribevan.mediaselector.R;

import app.log.AppLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 媒体展示列表（视频、图片）
 */
public class BoxingMediaFragment extends AbsBoxingViewFragment {

    /**
     * These values go into the "type" argument and are passed as the type to
     * PickerPresenter.getLoadedMedia and loadMediasByAlbumId.
     */
    public static final int MEDIA_TYPE_PHOTO = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    private static final int GRID_COUNT = 3;

    private RecyclerView mRecycleView;
    private BoxingMixMediaAdapter mMediaAdapter;
    private ProgressBar mLoadingView;
    private TextView mEmptyTxt;

    private int type = MEDIA_TYPE_PHOTO;
    private boolean enable = true;
    private int mMaxCount;
    private BoxingConfig.PickMode mode;
    private BoxingConfig config;
    private MediaSelectTag mTag;

    /**
     * Adapter index to scroll to on the next onResume; -1 means none. Only values above zero start
     * a scroll.
     */
    private int scrollToPosition = -1;

    private OnMediaClickedListener onMediaClickListener;

    public BoxingMediaFragment() {
    }

    /**
     * index becomes the fragment's type and enable is handed to the adapter; both survive
     * recreation through the arguments Bundle.
     */
    public static BoxingMediaFragment getInstance(int index, boolean enable) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", index);
        bundle.putBoolean("enable", enable);
        BoxingMediaFragment fragment = new BoxingMediaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            // Falls back to true when the argument is missing.
            enable = getArguments().getBoolean("enable", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boxing_media, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Mode, max count and tag are read once from the shared config at view creation.
        config = BoxingManager.getInstance().getBoxingConfig();
        mode = config.getMode();
        mMaxCount = getMaxCount();
        mTag = config.getTag();

        setPresenter(new PickerPresenter(this));
        setPickerConfig(config);

        if (getActivity() instanceof BoxingActivity) {
            setOnFinishListener((BoxingActivity) getActivity());
        }

        // showMedia returns early while mMediaAdapter is null, so the adapter is built here before
        // super.onViewCreated runs at the end.
        mMediaAdapter = new BoxingMixMediaAdapter(getContext(), enable);
        // ui
        mEmptyTxt = view.findViewById(R.id.empty_txt);
        mRecycleView = view.findViewById(R.id.media_recycleview);
        mRecycleView.setHasFixedSize(true);
        mLoadingView = view.findViewById(R.id.loading);
        initRecycleView();

        super.onViewCreated(view, savedInstanceState);
    }

    private void initRecycleView() {
        final LinearLayoutManager layoutManager = new HackyGridLayoutManager(getActivity(), GRID_COUNT);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecycleView.setLayoutManager(layoutManager);
        final int margin = getResources().getDimensionPixelOffset(R.dimen.boxing_media_margin);
        mRecycleView.addItemDecoration(new SpacesItemDecoration(margin, GRID_COUNT));
        // The listener is copied into the adapter only here, so setOnMediaClickedListener must be
        // called before the view is created. A later call changes the field but not the adapter.
        mMediaAdapter.setOnMediaClickedListener(onMediaClickListener);
        mRecycleView.setAdapter(mMediaAdapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recycleView, int dx, int dy) {
                // getChildCount counts the attached views, not the items, so the last child is the
                // bottom-most laid-out cell. For example, with 60 items loaded, a last child at
                // adapter position 59 triggers a page load if the base class allows another page.
                final int lastPosition = recycleView.getChildCount();
                if (lastPosition > 0) {
                    final View view = recycleView.getChildAt(lastPosition - 1);
                    final RecyclerView.Adapter adapter = recycleView.getAdapter();
                    final int position = recycleView.getChildAdapterPosition(view);
                    if (position == adapter.getItemCount() - 1 && hasNextPage() && canLoadNextPage()) {
                        onLoadNextPage();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (scrollToPosition > 0 && mRecycleView != null) {
            GridLayoutManager layoutManager = (GridLayoutManager) mRecycleView.getLayoutManager();
            if (layoutManager != null) {
                // The scroll runs 200 ms later and then clears scrollToPosition, so it happens
                // once per request.
                mRecycleView.postDelayed(() -> {
                    layoutManager.scrollToPositionWithOffset(scrollToPosition, 0);
                    scrollToPosition = -1;
                }, 200);
            }
        }

    }

    /**
     * When the camera tile is needed, a list is never treated as empty, so the grid stays visible.
     */
    private boolean isEmptyData(List<BaseMedia> data) {
        return data.isEmpty() && config != null && !config.isNeedCamera();
    }

    @Override
    public void showMedia() {
        final List<BaseMedia> listData = PickerPresenter.getLoadedMedia(type);
        AppLogger.log("showMedia count = %d", listData.size());
        if (mMediaAdapter == null) {
            return;
        }
        boolean isEmptyNew = isEmptyData(listData);
        // The empty view is shown only when both the new data and the current adapter contents are
        // empty. If only the new list is empty, the grid path runs and the adapter ends up
        // cleared.
        if (isEmptyNew && isEmptyData(mMediaAdapter.getAllMedias())) {
            showEmptyData();
            return;
        }
        showData();

        mMediaAdapter.clearData();
        mMediaAdapter.addAllData(listData);
        // Reapplies the adapter's current selection to the freshly loaded items.
        checkSelectedMedia(listData, mMediaAdapter.getSelectedMedias());

        startParse();
    }

    private void showData() {
        AppLogger.log("showData()");
        mLoadingView.setVisibility(View.GONE);
        mEmptyTxt.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
    }

    private void showEmptyData() {
        AppLogger.log("showEmptyData()");
        mLoadingView.setVisibility(View.GONE);
        mEmptyTxt.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
    }

    private void startParse() {
        if (type == MEDIA_TYPE_VIDEO && getActivity() instanceof BoxingActivity) {
            BoxingActivity activity = (BoxingActivity) getActivity();
            // Parsing starts only while the host activity is still alive.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.startParse();
            }
        }
    }

    @Override
    public void startLoading() {
        // An empty album id is used for the first load; loadMediasWithAlbumId passes a chosen
        // album instead.
        loadMediasByAlbumId(type, "");
    }

    public void loadMediasWithAlbumId(String albumId) {
        loadMediasByAlbumId(type, albumId);
    }

    @Override
    public void clearMedia() {
        // Needs onViewCreated to have run first, because the adapter is created there.
        mMediaAdapter.clearData();
    }

    public void setOnMediaClickedListener(OnMediaClickedListener onMediaClickListener) {
        this.onMediaClickListener = onMediaClickListener;
    }

    public BoxingMixMediaAdapter getMediaAdapter() {
        return mMediaAdapter;
    }

    public int getType() {
        return type;
    }

    /**
     * A linear search compares the URIs as strings and keeps the first match. For example, a
     * capture URI at index 4 sets scrollToPosition to 4, which onResume applies. With no match,
     * the previous value is kept.
     */
    public void setScrollToPositionOfUri(Uri capturePath) {
        if (mMediaAdapter == null) {
            return;
        }
        List<BaseMedia> list = mMediaAdapter.getAllMedias();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(mMediaAdapter.getAllMedias().get(i).
                    getUri().toString(), capturePath.toString())) {
                scrollToPosition = i;
                break;
            }
        }
    }

    public void onViewActivityRequest(List<BaseMedia> medias, List<BaseMedia> allMedia, boolean isFromBoxingViewActivity) {
        // Coming back from BoxingViewActivity, the returned selection is synced into the grid. Any
        // other request finishes picking with those medias.
        if (isFromBoxingViewActivity && mMediaAdapter != null) {
            checkSelectedMedia(mMediaAdapter.getAllMedias(), medias);
            mMediaAdapter.setSelectedMedias(medias);
        } else {
            onFinish(medias);
        }
    }

    /**
     * Callbacks for the camera tile, a tapped media item with its index, and a checkbox toggle.
     */
    public interface OnMediaClickedListener {

        void onCameraClick();

        void onMediaClick(BaseMedia media, int index);

        void onChecked(View view, BaseMedia checkItem);

    }

}
