/*
 * Adapter for a media grid that can hold a camera cell at position 0 followed by photo and video
 * items. The picker configuration is read from BoxingManager once, in the constructor. It sets the
 * camera offset, single or multi mode, placeholder, blocked-media message and selection limit.
 * Binding tags each item and its check view with the media, the list index and the item layout.
 * One shared onClick reads those tags and forwards the event to the listener. The selected list is
 * owned by the adapter, replaced through setSelectedMedias, and read during binding to draw check
 * marks, order numbers and whether unselected items may still be picked.
 */
package com.bilibili.boxing_impl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.mediaselector.common.BaseTipsManager;
import com.bilibili.boxing.model.BoxingManager;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.BoxingResHelper;
import com.bilibili.boxing_impl.ui.BoxingMediaFragment;
import com.bilibili.boxing_impl.view.MediaItemLayout;
import com.bribevan.mediaselector.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A data {@link RecyclerView.Adapter} for media model to adapter data and view.
 */
public class BoxingMixMediaAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    //region 统一管理视频和照片的 adapter

    //region 变量属性

    private static final int CAMERA_TYPE = 0;
    /**
     * View types. CAMERA_TYPE is produced only for position 0 when the config asks for a camera.
     */
    private static final int NORMAL_TYPE = 1;

    private boolean mMultiMode;
    private int mDefaultRes;
    /**
     * 1 when the camera cell is shown, otherwise 0. It is the shift between adapter positions and
     * mMedias indexes.
     */
    private int mOffset;
    private List<BaseMedia> mMedias;
    private BoxingConfig mMediaConfig;
    private LayoutInflater mInflater;
    private List<BaseMedia> mSelectedMedias;

    /**
     * A dynamic template lifts the selection limit and turns off the order-number display.
     */
    private boolean siDynamicTpl = false;
    /**
     * When false, clicks show the toast instead of reaching the listener, provided a toast text
     * exists.
     */
    private boolean enable = true;
    private String toast;
    /**
     * Default limit kept when no config is available.
     */
    private int maxSelectCnt = 9;

    private BoxingMediaFragment.OnMediaClickedListener onMediaClickedListener;
    //endregion

    //region 构造器(初始化)

    public BoxingMixMediaAdapter(final Context context, boolean enable) {
        mInflater = LayoutInflater.from(context);
        mMedias = new ArrayList<>();
        mSelectedMedias = new ArrayList<>(9);
        this.enable = enable;

        // With a null config, the defaults remain: no camera, single mode, placeholder 0, no toast
        // and a limit of 9.
        mMediaConfig = BoxingManager.getInstance().getBoxingConfig();
        if (mMediaConfig != null) {
            siDynamicTpl = mMediaConfig.getTemplate() != null && mMediaConfig.getTemplate().isDynamicTpl();
            mOffset = mMediaConfig.isNeedCamera() ? 1 : 0;
            mMultiMode = mMediaConfig.getMode() == BoxingConfig.PickMode.MULTI_IMG ||
                    mMediaConfig.getMode() == BoxingConfig.PickMode.MULTI_VIDEO;

            mDefaultRes = mMediaConfig.getMediaPlaceHolderRes();

            // The message is set only for the four pick modes tested here. For any other mode it
            // stays null, and a disabled adapter then lets clicks through.
            if (mMediaConfig.getMode() == BoxingConfig.PickMode.SINGLE_IMG
                    || mMediaConfig.getMode() == BoxingConfig.PickMode.MULTI_IMG) {
                toast = "视频不可选";
            } else if (mMediaConfig.getMode() == BoxingConfig.PickMode.SINGLE_VIDEO
                    || mMediaConfig.getMode() == BoxingConfig.PickMode.MULTI_VIDEO) {
                toast = "照片不可选";
            }

            if (siDynamicTpl) {
                maxSelectCnt = Integer.MAX_VALUE;
            } else {
                if (mMultiMode) {
                    maxSelectCnt = mMediaConfig.getMaxCount();
                } else {
                    maxSelectCnt = 1;
                }
            }
        }
    }
    //endregion

    //region 数据处理

    public void addAllData(@NonNull List<BaseMedia> medias) {
        // The old size is the first index of the inserted range.
        int group = mMedias.size();
        mMedias.addAll(medias);
        notifyItemRangeInserted(group, medias.size());
    }

    public void clearData() {
        int size = mMedias.size();
        mMedias.clear();
        notifyItemRangeRemoved(0, size);
    }

    public List<BaseMedia> getAllMedias() {
        return mMedias;
    }

    @Override
    public int getItemCount() {
        // The camera cell counts as one extra item.
        return mMedias.size() + mOffset;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0
                && mMediaConfig != null
                && mMediaConfig.isNeedCamera() ? CAMERA_TYPE : NORMAL_TYPE;
    }

    public List<BaseMedia> getSelectedMedias() {
        return mSelectedMedias;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            CameraViewHolder itemHolder = (CameraViewHolder) holder;
            itemHolder.mCameraLayout.setOnClickListener(this);
            itemHolder.mCameraImg.setImageResource(BoxingResHelper.getCameraRes());
        } else {
            // Converts the adapter position to a list index. With the camera shown, position 5
            // reads mMedias index 4.
            position -= mOffset;
            BaseMedia baseMedia = mMedias.get(position);

            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            imageHolder.mItemLayout.setImageRes(mDefaultRes);
            imageHolder.mItemLayout.setTag(R.id.id_view_tag, baseMedia);
            // Stores the list index, not the adapter position, which is then passed to
            // onMediaClick.
            imageHolder.mItemLayout.setTag(R.id.id_view_position, position);
            imageHolder.mItemLayout.setOnClickListener(this);

            imageHolder.mItemLayout.setMedia(baseMedia);

            //checkbox
            imageHolder.mItemChecked.setTag(R.id.id_view_other, imageHolder.mItemLayout);
            imageHolder.mItemChecked.setTag(R.id.id_view_tag, baseMedia);
            imageHolder.mItemChecked.setOnClickListener(this);



            boolean isSelected = mSelectedMedias.contains(baseMedia);
            // The media's selected flag is rewritten from the adapter's list on every bind.
            baseMedia.setSelected(isSelected);
            // A 1-based order number. It is 0 for unselected media, since indexOf returns -1.
            int idx = mSelectedMedias.indexOf(baseMedia) + 1;
            // True only in single mode without a dynamic template.
            boolean displayNum = !siDynamicTpl ? !mMultiMode : false;


            imageHolder.mItemLayout.setChecked(isSelected, idx, displayNum);

            // Selected items stay toggleable; unselected ones only while under the limit. With a
            // limit of 9 and 9 selected, every unselected item is disabled.
            boolean canSet = isSelected || maxSelectCnt > mSelectedMedias.size();
            imageHolder.mItemLayout.enableSet(canSet);

        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, every click is ignored.
        if (onMediaClickedListener != null) {

            if (!enable && !TextUtils.isEmpty(toast)) {
                BaseTipsManager.showCenterMessage(toast);
                return;
            }

            int id = v.getId();
            if (id == R.id.media_item_check) {
                BaseMedia media = (BaseMedia) v.getTag(R.id.id_view_tag);
                View itemLayout = (View) v.getTag(R.id.id_view_other);
                onMediaClickedListener.onChecked(itemLayout, media);
            } else if (id == R.id.media_layout) {
                BaseMedia media = (BaseMedia) v.getTag(R.id.id_view_tag);
                // The position tag is set during bind, so it is present for any media_layout view
                // bound here.
                int pos = (int) v.getTag(R.id.id_view_position);
                onMediaClickedListener.onMediaClick(media, pos);

            } else if (id == R.id.camera_layout) {
                onMediaClickedListener.onCameraClick();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CAMERA_TYPE) {
            return new CameraViewHolder(mInflater.inflate(R.layout.layout_boxing_recycleview_header, parent, false));
        }
        return new ImageViewHolder(mInflater.inflate(R.layout.layout_boxing_recycleview_item, parent, false));

    }

    //endregion

    //region getter/setter

    public void setOnMediaClickedListener(BoxingMediaFragment.OnMediaClickedListener onMediaClickedListener) {
        this.onMediaClickedListener = onMediaClickedListener;
    }

    public void setSelectedMedias(List<BaseMedia> selectedMedias) {
        // Null leaves the current selection unchanged. Otherwise the elements are copied into the
        // adapter's own list.
        if (selectedMedias == null) {
            return;
        }
        mSelectedMedias.clear();
        mSelectedMedias.addAll(selectedMedias);
        // A full refresh, because order numbers and the enabled state of every item may change.
        notifyDataSetChanged();
    }

    //endregion

    //region ViewHolder

    private static class CameraViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the header views for the camera cell.
         */
        View mCameraLayout;
        ImageView mCameraImg;

        CameraViewHolder(View view) {
            super(view);
            mCameraLayout = view.findViewById(R.id.camera_layout);
            mCameraImg = view.findViewById(R.id.camera_img);
        }
    }

    /**
     * Holds the media tile and its check view, looked up once per inflated item.
     */
    private static class ImageViewHolder extends RecyclerView.ViewHolder {
        MediaItemLayout mItemLayout;
        View mItemChecked;

        ImageViewHolder(View view) {
            super(view);
            mItemLayout = view.findViewById(R.id.media_layout);
            mItemChecked = view.findViewById(R.id.media_item_check);
        }
    }
    //endregion
    //endregion
}
