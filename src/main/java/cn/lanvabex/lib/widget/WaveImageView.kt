/*
 * Draws the circular image with two expanding, fading rings around it, driven by two message loops
 * on one Handler. Message 2 steps progress from 1 to 100 and wraps every 25 ms, while message 1
 * invalidates the view every 20 ms so onDraw repaints from the current progress. onMeasure sets
 * the ring center and base radius, and init reads the gap and color, pads the image by the gap and
 * starts both loops.
 */
package cn.lanvabex.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import cn.lanvabex.lib.ui.R
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference

/**
 * 水波纹+裁圆形头像
 */
class WaveImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : CircleImageView(context, attrs, 0) {
    /**
     * Gap in pixels between the image edge and the farthest ring, read from wave_wave_space or a
     * 10dp default; it is also the padding on every side.
     */
    private var waveSpace: Int
    private var borderColor: Int
    private var paint: Paint
    @Volatile
    private var running = true
    /**
     * Runs from 1 to 100; the handler wraps it back to 1 after 100.
     */
    private var progress = 1 //进度值
    private var centerX = 0
    private var centerY = 0
    private var baseRadius = 0 //原始圆的半径
    /**
     * Created before the init block runs, since Kotlin runs property initializers and init blocks
     * in declaration order, so init can post to it.
     */
    private val handler = WaveHandler(this)

    /**
     * Holds the view only through a WeakReference; once get() returns null neither loop posts
     * again.
     */
    class WaveHandler(view: WaveImageView) : Handler() {
        private val viewRef: WeakReference<WaveImageView?>
        override fun handleMessage(msg: Message) {
            val view = viewRef.get()
            if (view != null) {
                // Any message other than 1 is treated as the progress tick.
                if (msg.what == 1) {
                    view.invalidate()
                    sendEmptyMessageDelayed(1, 20)
                } else {
                    if (view.progress < 100) {
                        view.progress = view.progress + 1
                    } else {
                        view.progress = 1
                    }
                    sendEmptyMessageDelayed(2, 25)
                }
            }
        }

        init {
            viewRef = WeakReference(view)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring grows linearly past baseRadius: with waveSpace 30 and progress 50 it sits 15
        // pixels out.
        val left = waveSpace * progress.toFloat() / 100
        if (running) {
            //绘制第一个波纹
            paint.strokeWidth = 4 - 4 * progress.toFloat() / 100
            // Width and alpha fade toward zero as progress nears 100; at progress 30 alpha is 255
            // - 7650/100 = 179 in integer math.
            paint.alpha = 255 - 255 * progress / 100
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), left + baseRadius, paint)
            //绘制第二个波纹
            if (progress > 50) {
                val progress1 = progress - 50
                val left2 = waveSpace * progress1.toFloat() / 100
                paint.strokeWidth = 4 - 4 * progress1.toFloat() / 100
                paint.alpha = 255 - 255 * progress1 / 100
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), left2 + baseRadius, paint)
            } else {
                val progress2 = progress + 50
                val left3 = waveSpace * progress2.toFloat() / 100
                paint.strokeWidth = 4 - 4 * progress2.toFloat() / 100
                paint.alpha = 255 - 255 * progress2 / 100
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), left3 + baseRadius, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With waveSpace padding on every side, the farthest ring at progress 100 reaches
        // baseRadius + waveSpace, which is half the measured width.
        baseRadius = measuredWidth / 2 - waveSpace
        centerX = measuredWidth / 2
        centerY = measuredHeight / 2
    }

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.WaveImageView, 0, 0)
        //默认间距 10dp，取不到屏幕密度时按 10px
        var defaultSpace = 10f
        try {
            // Rounds 10dp to pixels: density 3 gives 30.5, which toInt later cuts to 30.
            defaultSpace = 0.5f + context.applicationContext.resources.displayMetrics.density * 10f
        } catch (e: Exception) {
        }
        waveSpace = typedArray.getDimensionPixelSize(
            R.styleable.WaveImageView_wave_wave_space,
            defaultSpace.toInt()
        )
        borderColor =
            typedArray.getColor(R.styleable.WaveImageView_wave_border_color, Color.RED)
        typedArray.recycle()
        //设置画笔颜色和其他属性
        paint = Paint()
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // Shrinks the circular image by the gap so the rings have room outside it.
        setPadding(waveSpace, waveSpace, waveSpace, waveSpace)
        //启动重绘与进度循环
        handler.sendEmptyMessage(1)
        handler.sendEmptyMessage(2)
    }
}
