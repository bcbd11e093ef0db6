/*
 * Reads photos (type 0) or videos (type 1) from MediaStore page by page, most recently modified
 * first, optionally limited to one album. Queries run on a single background thread. Results are
 * handled on the main thread and appended to a static per-type list, so any caller can read them
 * through getLoadedMedia. loadMedias starts over from page 0. onLoadNextPage moves on by one page.
 * A generation counter drops results that arrive for a load that has since been replaced.
 */
package com.bilibili.boxing.presenter;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;

import com.bilibili.boxing.AbsBoxingViewFragment;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 从 MediaStore 分页读取照片 (type 0) 或视频 (type 1), 新的在前; 读到的媒体按 type 保存,
 * 供 getLoadedMedia 读取 (选择器网格和预览都用它)
 */
public class PickerPresenter {

    /**
     * A page is 1000 rows. Page 2, for example, starts at cursor position 2000.
     */
    public static final int PAGE_SIZE = 1000;

    /**
     * Static and keyed by type, so the loaded lists outlive this presenter and every presenter
     * shares them.
     */
    private static final SparseArray<List<BaseMedia>> LOADED = new SparseArray<>();
    /**
     * One thread, so page queries run one after another in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final AbsBoxingViewFragment view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int type;
    private String albumId = "";
    private int currentPage;
    private boolean hasNextPage;
    private boolean loading;
    /**
     * Raised by each loadMedias. A page remembers the value it started with and is thrown away if
     * it differs when the page comes back.
     */
    private int generation;

    public PickerPresenter(AbsBoxingViewFragment view) {
        this.view = view;
    }

    /**
     * Gives a copy, or an empty list for a type never loaded, so callers cannot change the shared
     * list.
     */
    public static List<BaseMedia> getLoadedMedia(int type) {
        List<BaseMedia> list = LOADED.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void loadMedias(int type, String albumId) {
        this.type = type;
        this.albumId = albumId;
        this.currentPage = 0;
        // Bumped before anything else is reset, so pages still running for the old album or type
        // are discarded when they arrive.
        generation++;
        // Replaces the shared list for this type at once, so readers see it empty before the first
        // page lands.
        LOADED.put(type, new ArrayList<>());
        view.clearMedia();
        loadPage();
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    /**
     * False while a page is being queried. It clears on arrival only for a current-generation
     * result, because a stale result returns before resetting it.
     */
    public boolean canLoadNextPage() {
        return !loading;
    }

    /**
     * Does not check hasNextPage; callers check both hasNextPage and canLoadNextPage first.
     */
    public void onLoadNextPage() {
        currentPage++;
        loadPage();
    }

    /**
     * Needs the fragment to be attached, because requireContext throws otherwise.
     */
    private void loadPage() {
        loading = true;
        final ContentResolver resolver = view.requireContext().getContentResolver();
        // The page, type and generation are copied into locals here on the main thread, so later
        // changes to the fields cannot alter this query.
        final int page = currentPage;
        final int pageType = type;
        final int pageGeneration = generation;
        EXECUTOR.execute(() -> {
            final List<BaseMedia> medias = pageType == 1 ? queryVideos(resolver, page) : queryImages(resolver, page);
            mainHandler.post(() -> {
                if (pageGeneration != generation) {
                    return;
                }
                loading = false;
                // Only a full page suggests more rows. With exactly 1000 matches page 0 sets true,
                // then page 1 cannot move to position 1000, returns empty and sets it false.
                hasNextPage = medias.size() >= PAGE_SIZE;
                List<BaseMedia> loaded = LOADED.get(pageType);
                if (loaded == null) {
                    loaded = new ArrayList<>();
                    LOADED.put(pageType, loaded);
                }
                loaded.addAll(medias);
                // The results are stored even when the fragment is detached, but showMedia is only
                // called on an attached fragment.
                if (view.isAdded()) {
                    view.showMedia();
                }
            });
        });
    }

    /**
     * A null or empty album id gives no selection, so the query covers every album.
     */
    private String bucketSelection() {
        return albumId == null || albumId.isEmpty() ? null : MediaStore.MediaColumns.BUCKET_ID + "=?";
    }

    private String[] bucketArgs() {
        return albumId == null || albumId.isEmpty() ? null : new String[]{albumId};
    }

    private List<BaseMedia> queryImages(ContentResolver resolver, int page) {
        List<BaseMedia> result = new ArrayList<>();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
        // The cursor is closed by try-with-resources on every return path. Columns are read by
        // index 0, 1, 2 in the order of the columns array.
        try (Cursor cursor = resolver.query(base, columns, bucketSelection(), bucketArgs(),
                MediaStore.Images.Media.DATE_MODIFIED + " desc")) {
            // The offset is page times PAGE_SIZE. A null cursor or an offset past the last row
            // gives an empty page.
            if (cursor == null || !cursor.moveToPosition(page * PAGE_SIZE)) {
                return result;
            }
            // A do-while, because moveToPosition already placed the cursor on the first row of the
            // page.
            do {
                long id = cursor.getLong(0);
                result.add(new ImageMedia(String.valueOf(id), cursor.getString(1),
                        ContentUris.withAppendedId(base, id), cursor.getLong(2)));
            } while (result.size() < PAGE_SIZE && cursor.moveToNext());
        }
        return result;
    }

    private List<BaseMedia> queryVideos(ContentResolver resolver, int page) {
        List<BaseMedia> result = new ArrayList<>();
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION};
        try (Cursor cursor = resolver.query(base, columns, bucketSelection(), bucketArgs(),
                MediaStore.Video.Media.DATE_MODIFIED + " desc")) {
            // Same paging as queryImages: an offset past the end, or a null cursor, gives an empty
            // list.
            if (cursor == null || !cursor.moveToPosition(page * PAGE_SIZE)) {
                return result;
            }
            do {
                long id = cursor.getLong(0);
                // Index 3 is the duration column, passed to VideoMedia.
                result.add(new VideoMedia(String.valueOf(id), cursor.getString(1),
                        ContentUris.withAppendedId(base, id), cursor.getLong(2), cursor.getLong(3)));
            } while (result.size() < PAGE_SIZE && cursor.moveToNext());
        }
        return result;
    }
}
