/*
 * AppCompatEditText whose constructor can install a GradientDrawable background built from the
 * XngTextView attribute set and can turn on fake-bold text painting. The background covers fill
 * color, shape, corner radii and an optional solid or dashed stroke, but reads no gradient
 * attributes. A second, separate attribute read sets the fake-bold flag, and drawing swallows
 * exceptions thrown by the superclass.
 */
package me.bribevan.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.sdk.ui.R;

public class XngEditView extends AppCompatEditText {

    /**
     * Set once from XML in the constructor and copied onto the text Paint; nothing else in this
     * class reads it.
     */
    private boolean fakeBold = false;

    public XngEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置背景
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XngTextView);

            // The null check covers both this flag read and the recycle below; a null array counts
            // as useDrawableBg false.
            boolean useDrawableBg = typedArray != null
                    && typedArray.getBoolean(R.styleable.XngTextView_useDrawableBg, false);

            if (useDrawableBg) {
                GradientDrawable backgroundDrawable = new GradientDrawable();
                int lt;
                int rt;
                int lb;
                int rb;
                int all_radius;

                int bg_color = typedArray.getColor(R.styleable.XngTextView_bg_color, 0);

                backgroundDrawable.setColor(bg_color);

                int shape = typedArray.getInt(R.styleable.XngTextView_shape, GradientDrawable.RECTANGLE);
                backgroundDrawable.setShape(shape);

                if (typedArray.hasValue(R.styleable.XngTextView_all_radius)) {
                    int radius = typedArray.getDimensionPixelSize(R.styleable.XngTextView_all_radius, 0);
                    backgroundDrawable.setCornerRadius(radius);
                    all_radius = radius;
                } else {
                    all_radius = 0;
                }

                lt = typedArray.getDimensionPixelSize(R.styleable.XngTextView_topLeftRadius, all_radius);
                rt = typedArray.getDimensionPixelSize(R.styleable.XngTextView_topRightRadius, all_radius);
                lb = typedArray.getDimensionPixelSize(R.styleable.XngTextView_bottomLeftRadius, all_radius);
                rb = typedArray.getDimensionPixelSize(R.styleable.XngTextView_bottomRightRadius, all_radius);

                if (lt != all_radius || rt != all_radius || lb != all_radius || rb != all_radius) {
                    // Applied only when a corner differs from all_radius, as top-left, top-right,
                    // bottom-right, bottom-left x,y pairs. For example, all_radius 6 with
                    // bottomRightRadius 0 gives {6,6,6,6,0,0,6,6}.
                    backgroundDrawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
                }

                if (typedArray.hasValue(R.styleable.XngTextView_stroke_color)) {
                    int stroke_width = typedArray.getDimensionPixelSize(R.styleable.XngTextView_stroke_width, 0);
                    float stroke_dashWidth = typedArray.getDimension(R.styleable.XngTextView_stroke_dashWidth, 0);

                    ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.XngTextView_stroke_color);

                    // The dash gap is read only for a dashed stroke and defaults to 0.
                    if (stroke_dashWidth != 0) {
                        float stroke_dashGap = typedArray.getDimension(R.styleable.XngTextView_stroke_dashGap, 0);
                        backgroundDrawable.setStroke(stroke_width, colorStateList, stroke_dashWidth, stroke_dashGap);
                    } else {
                        backgroundDrawable.setStroke(stroke_width, colorStateList);
                    }

                }

                setBackground(backgroundDrawable);
            }

            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XngEditView);
            // Returning here skips only the fake-bold step, because the background is already set.
            if (typedArray == null) {
                return;
            }
            fakeBold = typedArray.getBoolean(R.styleable.XngTextView_fake_bold, false);

            // The false case is set explicitly too, so the Paint matches the attribute whatever
            // its earlier state.
            if (fakeBold) {
                getPaint().setFakeBoldText(true);
            } else {
                getPaint().setFakeBoldText(false);
            }

            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any Exception from the superclass draw is caught and dropped, so that frame keeps what
        // was drawn before the throw instead of crashing the app; Errors are not caught.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            //ignore
        }
    }
}
