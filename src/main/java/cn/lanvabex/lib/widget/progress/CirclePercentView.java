/*
 * Draws a square progress ring made of a full background circle, a progress arc that starts at the
 * top and sweeps clockwise, and an icon centred on top. A percentage from 0 to 100 maps to 0 to
 * 360 degrees. onMeasure forces the height to equal the width, onSizeChanged rebuilds the gradient
 * for the new size, and onDraw relies on both. setPercentage redraws at once, while
 * setPercentageAnimal eases to the new value through an ObjectAnimator that calls setPercentage by
 * name.
 */
package cn.lanvabex.lib.widget.progress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import cn.lanvabex.lib.ui.R;

public class CirclePercentView extends View {
    private int progressColor;
    private int bgColor;
    private int startColor;
    private int endColor;
    private boolean gradientEnabled;
    private float percentage;
    /**
     * The radius divided by this value gives the stroke width, so it must be nonzero, because
     * integer division by 0 throws.
     */
    private int strokeDivisor;
    private Paint strokePaint;
    private RectF arcRect;
    private ObjectAnimator percentageAnimator;
    private LinearGradient gradient;
    /**
     * Decoded once in the constructor; its size is cached in iconWidth and iconHeight so each draw
     * can centre it.
     */
    private Bitmap icon ;
    private Paint bitmapPaint;
    int iconWidth;
    int iconHeight;
    public CirclePercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView);
        bgColor = array.getColor(R.styleable.CirclePercentView_circleBgColor, getResources().getColor(R.color.upload_gray_circle));
        progressColor = array.getColor(R.styleable.CirclePercentView_circleProgressColor, getResources().getColor(R.color.themeColor));
        strokeDivisor = array.getInt(R.styleable.CirclePercentView_circleRadiuss, 8);

        gradientEnabled = array.getBoolean(R.styleable.CirclePercentView_circleIsGradient, false);
        startColor = array.getColor(R.styleable.CirclePercentView_circleStartColor, getResources().getColor(R.color.themeColor));
        endColor = array.getColor(R.styleable.CirclePercentView_circleEndColor, getResources().getColor(R.color.themeColor));
        array.recycle();
        strokePaint = new Paint();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.upload_progress_icon);
        iconWidth = icon.getWidth();
        iconHeight = icon.getHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves as the radius and as both centre coordinates, which works because
        // onMeasure makes the view square. Example: width 200 gives radius 100 and stroke 100/8 =
        // 12, and the ring is drawn at radius 94 so the outer edge of the stroke touches the
        // bounds.
        int width = getWidth() / 2;
        //  线宽=圆的半径/strokeDivisor
        int stokenWidth = width / strokeDivisor;
        // The shader is cleared first because a gradient left from the previous draw would
        // otherwise also paint the background ring.
        strokePaint.setShader(null);
        strokePaint.setStrokeWidth(stokenWidth);
        strokePaint.setColor(bgColor);
        canvas.drawCircle(width, width, width - stokenWidth / 2, strokePaint);
        // Allocated on the first draw and resized on every draw so it follows the current size.
        if (arcRect == null) {
            arcRect = new RectF();
        }
        // Inset by half the stroke, like the ring, so with width 200 and stroke 12 the arc spans
        // (6,6) to (194,194) and lies exactly over the background.
        arcRect.set(stokenWidth / 2, stokenWidth / 2, 2 * width - stokenWidth / 2, 2 * width - stokenWidth / 2);
        if (gradientEnabled) {
            // The shader overrides the paint colour, so the bgColor still set on the paint does
            // not show in gradient mode; the gradient itself is only created in onSizeChanged.
            strokePaint.setShader(gradient);
        } else {
            strokePaint.setColor(progressColor);
        }

        // -90 degrees is twelve o'clock, and 3.6 degrees per unit turns a percentage of 25 into a
        // 90-degree sweep.
        canvas.drawArc(arcRect, -90f, 3.6f * percentage, false, strokePaint);
        // The icon is centred using the real height, while the ring uses only the width.
        canvas.drawBitmap(icon, getWidth() / 2 - iconWidth / 2,getHeight()/2 - iconHeight/2, bitmapPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //  设置一个正方形
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }




    //  设置完成之后确认位置再确定颜色位置
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //  设置渐变
        gradient = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);

    }


    /**
     * The annotation keeps this setter from being removed or renamed by code shrinking, because
     * the animator in setPercentageAnimal looks it up through the property name "percentage".
     */
    @Keep
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    @Keep
    public void setPercentageAnimal(float percentage) {
        // Cancelling first stops the old animation from writing values once the new one starts.
        // Because each frame goes through setPercentage, old holds the value drawn last, so the
        // new run continues from wherever the arc currently is.
        if (percentageAnimator != null) {
            percentageAnimator.cancel();
        }
        float old = this.percentage;
        this.percentage = percentage;
        ObjectAnimator an = ObjectAnimator.ofFloat(this,"percentage",old,percentage);
        // The animation runs for 400 ms; the animator is stored in the field before start so that
        // the next call can cancel it.
        an.setDuration(400);
        percentageAnimator = an;
        an.start();
        invalidate();
    }

}
