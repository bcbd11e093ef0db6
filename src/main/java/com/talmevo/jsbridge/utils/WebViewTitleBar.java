/*
 * A title bar view that inflates its layout into itself and offers setters for the centered title,
 * four left icons with their click listeners, and colors. Color setters pass strings through
 * Utils.isValidColorStr before Color.parseColor and ignore invalid ones, so bad input never
 * throws. TitleBarListener is only declared here; this class never calls it.
 */
package com.talmevo.jsbridge.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.talmevo.jsbridge.R;

import org.jetbrains.annotations.NotNull;

public class WebViewTitleBar extends FrameLayout {
    private Toolbar toolbar;
    private TextView tvTitle;
    private ImageView ivLeft1, ivLeft2, ivLeft3,  ivLeft4;


    /**
     * The views are looked up after addView because findViewById searches this view's children;
     * icons 2 to 4 start hidden until setLeftIconsVisibility or setLeftIcons34Visibility shows
     * them, while icon 1 keeps its layout visibility.
     */
    public WebViewTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View mView = View.inflate(context, R.layout.jsbridge_layout_title, null);
        this.addView(mView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                 RelativeLayout.LayoutParams.MATCH_PARENT));

        toolbar = findViewById(R.id.toolBar);
        TextView tvLeft3 = findViewById(R.id.tv_left3);
        TextView tvLeft4 = findViewById(R.id.tv_left4);
        tvTitle = findViewById(R.id.tv_center);

        ivLeft1 = findViewById(R.id.iv_left1);
        ivLeft2 = findViewById(R.id.iv_left2);
        ivLeft3 = findViewById(R.id.iv_left3);
        ivLeft4 = findViewById(R.id.iv_left4);

        ivLeft2.setVisibility(View.GONE);
        ivLeft3.setVisibility(View.GONE);
        ivLeft4.setVisibility(View.GONE);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * Takes View visibility constants such as View.VISIBLE or View.GONE; the first goes to icon 1,
     * the second to icon 2.
     */
    public void setLeftIconsVisibility(int visibility1, int visibility2) {
        ivLeft1.setVisibility(visibility1);
        ivLeft2.setVisibility(visibility2);
    }

    public void setLeftIcon1Listener(View.OnClickListener listener) {
        ivLeft1.setOnClickListener(listener);
    }

    public void setLeftIcon2Listener(View.OnClickListener listener) {
        ivLeft2.setOnClickListener(listener);
    }

    public void setLeftIcon4Listener(View.OnClickListener listener) {
        ivLeft4.setOnClickListener(listener);
    }

    public void setLeftIcon3Listener(View.OnClickListener listener) {
        ivLeft3.setOnClickListener(listener);
    }

    public void setLeftIcons34Visibility(int visibility1, int visibility2) {
        ivLeft3.setVisibility(visibility1);
        ivLeft4.setVisibility(visibility2);
    }
    /**
     * Same effect as setCenterTitle; both write the same centered TextView.
     */
    public void setTitle(@NotNull String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置标题栏背景色，背景色有效时再设置左侧图标颜色
     */
    public void setBarColors(String backgroundColor, String leftIconColor) {
        if(Utils.isValidColorStr(backgroundColor)){
            toolbar.setBackgroundColor(Color.parseColor(backgroundColor));

            // Checked only after a valid background; the tint goes on all four icons, hidden ones
            // too, so icons shown later already carry it.
            if(Utils.isValidColorStr(leftIconColor)){
                ivLeft1.setColorFilter(Color.parseColor(leftIconColor));
                ivLeft2.setColorFilter(Color.parseColor(leftIconColor));
                ivLeft3.setColorFilter(Color.parseColor(leftIconColor));
                ivLeft4.setColorFilter(Color.parseColor(leftIconColor));
            }
        }

    }

    // 设置头部标题
    public void setCenterTitle(String text) {
        this.tvTitle.setText(text);
    }

    /**
     * An invalid color leaves the current title color unchanged.
     */
    public void setTitleColor(String color){
        if(Utils.isValidColorStr(color)){
            this.tvTitle.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Callback for style, button and title changes; HandlerFactory.create receives an instance of
     * it.
     */
    public interface TitleBarListener{
        void onStyleChanged(boolean show, String bgColor, float bgAlpha, String titleColor, String title, boolean isFullscreen, String statusBarStyle, String rightImg, String backImg, String closeImg);

        void onLeftButtonChanged(String keyword);

        void onRightButtonChanged(String keyword);

        void onTitleChanged(String title);
    }

}
