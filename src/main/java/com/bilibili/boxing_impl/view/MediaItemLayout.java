/*
 * Builds one picker grid cell in code: a center-cropped square cover image with a white order
 * number, hidden at first, in the top-end corner. setMedia loads the thumbnail, setChecked shows
 * the selected state and the number, and enableSet dims the cell.
 */
package com.bilibili.boxing_impl.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.VideoMedia;

/**
 * 选择器网格中的一格: 缩略图, 选中时的序号, 不可再选时变暗
 */
public class MediaItemLayout extends FrameLayout {

    private final ImageView coverImg;
    private final TextView indexTxt;
    private final int size;

    public MediaItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The side is a third of the display width, for example 360 px on a 1080 px screen, and
        // the same size is requested for the thumbnail.
        size = getResources().getDisplayMetrics().widthPixels / 3;
        coverImg = new ImageView(context);
        coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImg, new LayoutParams(size, size));
        indexTxt = new TextView(context);
        indexTxt.setTextColor(Color.WHITE);
        indexTxt.setVisibility(GONE);
        addView(indexTxt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void setImageRes(int res) {
        // 0 is treated as no resource, and the current image is kept.
        if (res != 0) {
            coverImg.setImageResource(res);
        }
    }

    public void setMedia(BaseMedia media) {
        BoxingMediaLoader.getInstance().displayThumbnail(coverImg, media.getUri(), size, size);
        // The content description marks VideoMedia cells as "video" and all other media as
        // "image".
        setContentDescription(media instanceof VideoMedia ? "video" : "image");
    }

    /**
     * @param index   选中顺序, 从 1 开始
     * @param showNum 是否显示序号
     */
    public void setChecked(boolean checked, int index, boolean showNum) {
        // The selected state is set even when the number is hidden, so state-based drawables still
        // follow the selection.
        setSelected(checked);
        if (checked && showNum) {
            indexTxt.setText(String.valueOf(index));
            indexTxt.setVisibility(VISIBLE);
        } else {
            indexTxt.setVisibility(GONE);
        }
    }

    /** 已达上限且未选中时不可再选, 显示为半透明 */
    public void enableSet(boolean enable) {
        // Only the alpha changes here; the cell still receives clicks.
        setAlpha(enable ? 1f : 0.5f);
    }
}
