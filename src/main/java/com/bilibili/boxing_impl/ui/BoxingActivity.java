/*
 * Builds, in code, a picker with two tabs: videos first, then photos. createIntent stores the
 * config in the BoxingManager singleton, and onCreate reads it back, finishing at once if none has
 * been set. Each tab's fragment reports taps to its own MediaClickListener. That listener edits
 * the fragment's adapter selection list in place, opens GalleryActivity to preview or the system
 * camera, and keeps the complete button current through refreshComplete. onActivityResult pushes
 * preview results into the current fragment and reloads it after a photo is taken. The complete
 * button returns the current tab's selection through onBoxingFinish, and startParse separately
 * stores video metadata in MMKV on a background thread.
 */
package com.bilibili.boxing_impl.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.GalleryWrapper;
import com.bilibili.boxing.presenter.PickerPresenter;
import com.bilibili.boxing_impl.adapter.MediaPagerAdapter;
import com.bilibili.boxing_impl.parser.ParseCache;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.log.AppLogger;
import cn.garbevel.sysapp.gallery.GalleryActivity;

/**
 * 照片/视频选择页: 两个 BoxingMediaFragment (视频、照片), 点选、预览 (GalleryActivity 的选择模式) 和完成;
 * 结果以 RESULT_OK 和 extra_result (选中的媒体) 返回。启动前用 createIntent 设置配置。
 */
public class BoxingActivity extends AppCompatActivity implements AbsBoxingViewFragment.OnFinishListener {

    public static final String EXTRA_RESULT = "extra_result";
    /**
     * onActivityResult tells preview returns from camera returns by these two request codes.
     */
    private static final int REQUEST_PREVIEW = 3001;
    private static final int REQUEST_CAMERA = 3002;

    private BoxingConfig config;
    private MediaPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private Button completeBtn;

    public static Intent createIntent(Context context, BoxingConfig config) {
        // The config travels through the singleton rather than the intent, so this call must come
        // before the activity starts.
        BoxingManager.getInstance().setBoxingConfig(config);
        return new Intent(context, BoxingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = BoxingManager.getInstance().getBoxingConfig();
        // Without a config nothing can be built, and the return keeps the remaining steps from
        // running with a null config.
        if (config == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabLayout = new TabLayout(this);
        root.addView(tabLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewPager = new ViewPager(this);
        // Views created in code have no id, and the pager needs one so that fragments can be
        // placed in it.
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 makes the pager take all the space between the tab bar and
        // the button.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        completeBtn = new Button(this);
        // Only the selection of the visible tab is returned, and anything picked on the other tab
        // is dropped.
        completeBtn.setOnClickListener(v -> onBoxingFinish(currentFragment().getMediaAdapter().getSelectedMedias()));
        root.addView(completeBtn, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);

        boolean videoMode = config.isVideoMode();
        // Index 0 is video and index 1 is photo. The boolean is true for exactly one fragment: the
        // video one when videoMode is true, otherwise the photo one.
        List<BoxingMediaFragment> fragments = Arrays.asList(
                BoxingMediaFragment.getInstance(BoxingMediaFragment.MEDIA_TYPE_VIDEO, videoMode),
                BoxingMediaFragment.getInstance(BoxingMediaFragment.MEDIA_TYPE_PHOTO, !videoMode));
        for (BoxingMediaFragment fragment : fragments) {
            // Each listener is bound to its own fragment, so its callbacks change that fragment's
            // selection even if it is not the current page.
            fragment.setOnMediaClickedListener(new MediaClickListener(fragment));
        }
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // This index must match the list order above: video mode opens on page 0, photo mode on
        // page 1.
        viewPager.setCurrentItem(videoMode ? 0 : 1);
        // The listener is attached after setCurrentItem, so the first page does not trigger it,
        // and the refreshComplete(0) call below sets the starting state instead.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each tab keeps its own selection, so switching tabs shows the new tab's count.
                refreshComplete(currentFragment().getMediaAdapter().getSelectedMedias().size());
            }
        });
        refreshComplete(0);
    }

    private BoxingMediaFragment currentFragment() {
        // The pager position is used directly as an index into the adapter's fragment list.
        return pagerAdapter.getFragments().get(viewPager.getCurrentItem());
    }

    private void refreshComplete(int count) {
        completeBtn.setEnabled(count > 0);
        // For example, a count of 0 gives a disabled "完成". A count of 3 with maxCount 9 gives
        // "完成(3)". With maxCount 1 the number never appears.
        completeBtn.setText(count > 0 && config.getMaxCount() > 1 ? "完成(" + count + ")" : "完成");
    }

    @Override
    public void onBoxingFinish(List<BaseMedia> medias) {
        Intent result = new Intent();
        // The list is copied into an ArrayList because this extra takes an ArrayList, and the
        // caller may pass the adapter's live list.
        result.putParcelableArrayListExtra(EXTRA_RESULT, new ArrayList<>(medias));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * 解析已读到的视频 (时长、宽高), 结果按 "KEY_" + 路径存入 MMKV, 预览选择时据此拒绝异常视频
     */
    public void startParse() {
        // The loaded videos are fetched on the calling thread and then walked on a new thread.
        final List<BaseMedia> videos = PickerPresenter.getLoadedMedia(BoxingMediaFragment.MEDIA_TYPE_VIDEO);
        new Thread(() -> {
            Gson gson = new Gson();
            for (BaseMedia media : videos) {
                // Each video gets a new ParseCache, so errorCnt rises by at most one per run.
                ParseCache cache = new ParseCache();
                cache.path = media.getPath();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(media.getPath());
                    // extractMetadata gives null for a missing key, which parseLong turns into 0;
                    // text that is not a number throws and lands in the catch below.
                    cache.duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    cache.width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    cache.height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                } catch (Exception e) {
                    // Any failure from setDataSource or parsing marks the entry. Fields parsed
                    // before the failure keep their values, so a duration can be set while the
                    // width stays unset.
                    cache.errorCnt++;
                    cache.state = -1;
                } finally {
                    try {
                        // release runs in finally so the retriever is freed even on failure, and
                        // any error it throws is swallowed so the loop goes on.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                try {
                    // Failed entries are stored as well, with state -1. A Throwable from the store
                    // is only logged, so one bad write does not stop the others.
                    MMKV.defaultMMKV().encode("KEY_" + media.getPath(), gson.toJson(cache));
                } catch (Throwable e) {
                    AppLogger.log("parse cache not stored: " + e);
                }
            }
        }).start();
    }

    private static long parseLong(String value) {
        // For example, "12345" gives 12345 and null gives 0.
        return value == null ? 0 : Long.parseLong(value);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled preview, or one with no data, leaves the selection unchanged.
        if (requestCode == REQUEST_PREVIEW && resultCode == RESULT_OK && data != null) {
            GalleryWrapper wrapper = data.getParcelableExtra("gallery_wrapper");
            boolean finishOnResult = data.getBooleanExtra("finish_on_result", false);
            if (wrapper != null) {
                BoxingMediaFragment fragment = currentFragment();
                // The result goes to whichever tab is current when it returns, and
                // finish_on_result is passed in negated.
                fragment.onViewActivityRequest(wrapper.getSelected(), fragment.getMediaAdapter().getAllMedias(), !finishOnResult);
                refreshComplete(wrapper.getSelected().size());
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // After a photo is taken, the current fragment reloads its media.
            currentFragment().startLoading();
        }
    }

    private class MediaClickListener implements BoxingMediaFragment.OnMediaClickedListener {

        private final BoxingMediaFragment fragment;

        MediaClickListener(BoxingMediaFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onCameraClick() {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity is null when no app handles the capture action; the tap then does
            // nothing, rather than throwing ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        }

        @Override
        public void onMediaClick(BaseMedia media, int index) {
            // The selection is copied so the preview gets a list separate from the adapter's. The
            // wrapper carries the tapped index, an empty list, that copy, the limit and the
            // fragment's type.
            ArrayList<BaseMedia> selected = new ArrayList<>(fragment.getMediaAdapter().getSelectedMedias());
            GalleryWrapper wrapper = new GalleryWrapper(index, new ArrayList<>(), selected, config.getMaxCount(), fragment.getType());
            Intent intent = new Intent(BoxingActivity.this, GalleryActivity.class);
            intent.putExtra("gallery_wrapper", wrapper);
            startActivityForResult(intent, REQUEST_PREVIEW);
        }

        @Override
        public void onChecked(View view, BaseMedia checkItem) {
            List<BaseMedia> selected = fragment.getMediaAdapter().getSelectedMedias();
            // For example, in multi mode with maxCount 3 and 3 items selected, tapping a selected
            // item removes it and tapping a new one does nothing. In single modes a new tap
            // replaces the one selection.
            if (selected.contains(checkItem)) {
                selected.remove(checkItem);
            } else if (config.getMode() == BoxingConfig.PickMode.SINGLE_IMG || config.getMode() == BoxingConfig.PickMode.SINGLE_VIDEO) {
                selected.clear();
                selected.add(checkItem);
            } else if (selected.size() < config.getMaxCount()) {
                selected.add(checkItem);
            }
            // Every cell is rebound, not just the tapped one, and the button then shows the new
            // count.
            fragment.getMediaAdapter().notifyDataSetChanged();
            refreshComplete(selected.size());
        }
    }
}
