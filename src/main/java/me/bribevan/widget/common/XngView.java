/*
 * Plain View whose constructor, if useDrawableBg is set in XML, builds a GradientDrawable from the
 * attributes and installs it as the background. The inputs are fill color, shape, uniform or
 * per-corner radii, a solid or dashed stroke, a gradient direction snapped to multiples of 45
 * degrees, and start and end gradient colors. Everything is read once at construction, and the
 * TypedArray is recycled at the end.
 */
package me.bribevan.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.sdk.ui.R;

/**
 * 支持背景色、圆角、描边、渐变等设置
 */
public class XngView extends View {

    /**
     * The annotation makes lint require API 21 (Lollipop) or higher wherever this constructor is
     * called directly.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public XngView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XngView);

            // Defaults to false, so without the flag the view keeps whatever background super
            // applied from XML.
            boolean useDrawableBg = typedArray.getBoolean(R.styleable.XngView_useDrawableBg, false);

            if (useDrawableBg) {
                GradientDrawable backgroundDrawable = new GradientDrawable();
                int lt;
                int rt;
                int lb;
                int rb;
                int all_radius;

                // A missing bg_color yields 0, a fully transparent fill.
                int bg_color = typedArray.getColor(R.styleable.XngView_bg_color, 0);
                backgroundDrawable.setColor(bg_color);

                int shape = typedArray.getInt(R.styleable.XngView_shape, GradientDrawable.RECTANGLE);
                backgroundDrawable.setShape(shape);

                // The uniform radius doubles as each corner's default; when it is absent, corners
                // default to 0.
                if (typedArray.hasValue(R.styleable.XngView_all_radius)) {
                    int radius = typedArray.getDimensionPixelSize(R.styleable.XngView_all_radius, 0);
                    backgroundDrawable.setCornerRadius(radius);
                    all_radius = radius;
                } else {
                    all_radius = 0;
                }

                lt = typedArray.getDimensionPixelSize(R.styleable.XngView_topLeftRadius, all_radius);
                rt = typedArray.getDimensionPixelSize(R.styleable.XngView_topRightRadius, all_radius);
                lb = typedArray.getDimensionPixelSize(R.styleable.XngView_bottomLeftRadius, all_radius);
                rb = typedArray.getDimensionPixelSize(R.styleable.XngView_bottomRightRadius, all_radius);

                // Per-corner radii replace the uniform one only if at least one corner differs.
                // Pairs run top-left, top-right, bottom-right, bottom-left, so all_radius 4 with
                // bottomLeftRadius 12 gives {4,4,4,4,4,4,12,12}.
                if (lt != all_radius || rt != all_radius || lb != all_radius || rb != all_radius) {
                    backgroundDrawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
                }

                // A stroke needs stroke_color. Width defaults to 0, and a nonzero dashWidth makes
                // the stroke dashed with dashGap defaulting to 0.
                if (typedArray.hasValue(R.styleable.XngView_stroke_color)) {
                    int stroke_width = typedArray.getDimensionPixelSize(R.styleable.XngView_stroke_width, 0);
                    float stroke_dashWidth = typedArray.getDimension(R.styleable.XngView_stroke_dashWidth, 0);

                    ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.XngView_stroke_color);

                    if (stroke_dashWidth != 0) {
                        float stroke_dashGap = typedArray.getDimension(R.styleable.XngView_stroke_dashGap, 0);
                        backgroundDrawable.setStroke(stroke_width, colorStateList, stroke_dashWidth, stroke_dashGap);
                    } else {
                        backgroundDrawable.setStroke(stroke_width, colorStateList);
                    }
                }

                if (typedArray.hasValue(R.styleable.XngView_gradient_angle)) {
                    final int angle = typedArray.getInt(R.styleable.XngView_gradient_angle, 0);

                    // Java keeps the remainder's sign. For example, 360 becomes 0 (LEFT_RIGHT) and
                    // 630 becomes 270 (TOP_BOTTOM). -135 passes the multiple-of-45 test but
                    // matches no case, and 30 is skipped, so both leave the orientation unchanged.
                    int newAngle = angle % 360;

                    if (newAngle % 45 == 0) {
                        switch (newAngle) {
                            case 0:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                                break;
                            case 45:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                                break;
                            case 90:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                                break;
                            case 135:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                                break;
                            case 180:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                                break;
                            case 225:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                                break;
                            case 270:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                                break;
                            case 315:
                                backgroundDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                                break;
                            default:
                                break;
                        }
                    }

                }

                // Gradient colors depend only on gradient_startColor being set, with endColor
                // defaulting to 0. Applied after setColor, they replace the solid fill.
                if (typedArray.hasValue(R.styleable.XngView_gradient_startColor)) {
                    int startColor = typedArray.getColor(R.styleable.XngView_gradient_startColor, 0);
                    int endColor = typedArray.getColor(R.styleable.XngView_gradient_endColor, 0);

                    backgroundDrawable.setColors(new int[]{startColor, endColor});
                }

                // Overrides any android:background the View constructor had already applied.
                setBackground(backgroundDrawable);
            }

            typedArray.recycle();
        }
    }
}
