/*
 * AppCompatTextView whose constructor can install a GradientDrawable background from XML
 * attributes and set fake-bold text painting. With useDrawableBg it reads fill and disabled
 * colors, shape, corner radii, an optional solid or dashed stroke, a gradient direction snapped to
 * multiples of 45 degrees and two gradient colors, then installs the drawable. The same attribute
 * set is then opened a second time to read fake_bold. A text setter turns null into an empty
 * string, and drawing swallows exceptions from the superclass.
 */
package me.bribevan.widget.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.sdk.ui.R;

/**
 * 支持文字背景色、圆角、描边、渐变等设置
 */
public class XngTextView extends AppCompatTextView {

    private boolean fakeBold = false;
    /**
     * Fill color from bg_color, kept on the instance after construction; 0 (transparent) when
     * absent.
     */
    private int backgroundColor = 0;
    /**
     * Alternative fill from disable_color, used instead of backgroundColor when enabled is false
     * at construction.
     */
    private int disabledColor = 0;
    /**
     * Separate from View's own enabled state. It is private and set only by this initializer, so
     * it is true when the constructor checks it and bg_color is the fill used.
     */
    private boolean enabled = true;

    public XngTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置背景
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XngTextView);

            boolean useDrawableBg = typedArray != null
                    && typedArray.getBoolean(R.styleable.XngTextView_useDrawableBg, false);

            if (useDrawableBg) {
                GradientDrawable backgroundDrawable = new GradientDrawable();

                int lt;
                int rt;
                int lb;
                int rb;
                int all_radius;

                backgroundColor = typedArray.getColor(R.styleable.XngTextView_bg_color, 0);
                disabledColor = typedArray.getColor(R.styleable.XngTextView_disable_color, 0);

                if (enabled) {
                    backgroundDrawable.setColor(backgroundColor);
                } else {
                    backgroundDrawable.setColor(disabledColor);
                }

                // Passed straight to setShape, so the attribute must hold a GradientDrawable shape
                // constant; defaults to RECTANGLE.
                int shape = typedArray.getInt(R.styleable.XngTextView_shape, GradientDrawable.RECTANGLE);
                backgroundDrawable.setShape(shape);

                if (typedArray.hasValue(R.styleable.XngTextView_all_radius)) {
                    int radius = typedArray.getDimensionPixelSize(R.styleable.XngTextView_all_radius, 0);
                    backgroundDrawable.setCornerRadius(radius);
                    all_radius = radius;
                } else {
                    all_radius = 0;
                }

                // Each corner falls back to all_radius, or to 0 when all_radius is absent.
                lt = typedArray.getDimensionPixelSize(R.styleable.XngTextView_topLeftRadius, all_radius);
                rt = typedArray.getDimensionPixelSize(R.styleable.XngTextView_topRightRadius, all_radius);
                lb = typedArray.getDimensionPixelSize(R.styleable.XngTextView_bottomLeftRadius, all_radius);
                rb = typedArray.getDimensionPixelSize(R.styleable.XngTextView_bottomRightRadius, all_radius);

                // setCornerRadii overrides the uniform radius only when some corner differs. Pairs
                // run top-left, top-right, bottom-right, bottom-left, so all_radius 10 with
                // topRightRadius 0 gives {10,10,0,0,10,10,10,10}.
                if (lt != all_radius || rt != all_radius || lb != all_radius || rb != all_radius) {
                    backgroundDrawable.setCornerRadii(new float[]{lt, lt, rt, rt, rb, rb, lb, lb});
                }

                if (typedArray.hasValue(R.styleable.XngTextView_stroke_color)) {
                    int stroke_width = typedArray.getDimensionPixelSize(R.styleable.XngTextView_stroke_width, 0);
                    float stroke_dashWidth = typedArray.getDimension(R.styleable.XngTextView_stroke_dashWidth, 0);

                    ColorStateList colorStateList = typedArray.getColorStateList(R.styleable.XngTextView_stroke_color);

                    // A nonzero dash width makes the stroke dashed, with the gap defaulting to 0;
                    // otherwise the stroke is solid.
                    if (stroke_dashWidth != 0) {
                        float stroke_dashGap = typedArray.getDimension(R.styleable.XngTextView_stroke_dashGap, 0);
                        backgroundDrawable.setStroke(stroke_width, colorStateList, stroke_dashWidth, stroke_dashGap);
                    } else {
                        backgroundDrawable.setStroke(stroke_width, colorStateList);
                    }

                }

                if (typedArray.hasValue(R.styleable.XngTextView_gradient_angle)) {
                    final int angle = typedArray.getInt(R.styleable.XngTextView_gradient_angle, 0);

                    // Brings the angle into (-360, 360) with its sign kept. For example, 450
                    // becomes 90 (BOTTOM_TOP), while -45 stays -45 and falls to default. Anything
                    // not a multiple of 45 leaves the orientation unchanged.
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

                // Only the start color decides whether a gradient is set, and endColor defaults to
                // 0. Coming after setColor, setColors replaces the solid fill with this two-color
                // gradient.
                if (typedArray.hasValue(R.styleable.XngTextView_gradient_startColor)) {
                    int startColor = typedArray.getColor(R.styleable.XngTextView_gradient_startColor, 0);
                    int endColor = typedArray.getColor(R.styleable.XngTextView_gradient_endColor, 0);

                    backgroundDrawable.setColors(new int[]{startColor, endColor});
                }

                setBackground(backgroundDrawable);
            }

            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        if (attrs != null) {
            // A second pass over the same attribute set, opened and recycled on its own; a null
            // array returns before the Paint is touched.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XngTextView);
            if (typedArray == null) {
                return;
            }
            fakeBold = typedArray.getBoolean(R.styleable.XngTextView_fake_bold, false);

            if (fakeBold) {
                getPaint().setFakeBoldText(true);
            } else {
                getPaint().setFakeBoldText(false);
            }

            typedArray.recycle();
        }
    }

    /**
     * 设置文本，内容为空时设为空字符串。
     */
    public void setSafeText(String text) {
        // TextUtils.isEmpty is true for null and for "", so a null argument reaches TextView as an
        // empty string.
        super.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Exceptions from the superclass draw are caught and discarded, so a failing frame does
        // not crash the app; Errors still propagate.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            //ignore
        }
    }

}
