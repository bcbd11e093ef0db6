/*
 * Builds a bind-phone prompt dialog from a TitledDialogBuilder, filling in the title and subtitle
 * and choosing between a two-button layout and a single-button layout. All wiring happens in the
 * init block, so the dialog is fully set up once constructed. Button listeners share one class
 * keyed by index: indexes 0 and 3 receive the dialog, while 1 and 2 receive the builder. When the
 * builder supplies a lifecycle owner, bind-success events on the live bus are passed to an
 * observer holding this dialog.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.goneViews
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleViews
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.widget.dialog.BaseDialog
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import de.hdodenhof.circleimageview.CircleImageView

class BindPhoneNoticeDialog constructor(builder: TitledDialogBuilder) :
    BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_bind_phone_notice)
        val wRatio: Float = 0.8F
        setWidthRatio(wRatio)
        // An empty title or message leaves the layout's default text in place.
        if (!TextUtils.isEmpty(builder.title)) {
            findViewById<TextView>(R.id.tvTitle)!!.text = builder.title
        }
        if (!TextUtils.isEmpty(builder.message)) {
            findViewById<TextView>(R.id.tvSubTitle)!!.text = builder.message
        }
        // Dismissible mode shows Later, To Bind, the close icon and its background, and hides the
        // single button; otherwise only tvToBindOne is shown.
        if (builder.isDismissible) {
            visibleViews(
                findViewById<TextView>(R.id.tvLater)!!,
                findViewById<TextView>(R.id.tvToBind)!!,
                findViewById<CircleImageView>(R.id.civBg)!!,
                findViewById<CircleImageView>(R.id.ivClose)!!
            )
            findViewById<TextView>(R.id.tvToBindOne)!!.gone()
        } else {
            goneViews(
                findViewById<TextView>(R.id.tvLater)!!,
                findViewById<TextView>(R.id.tvToBind)!!,
                findViewById<CircleImageView>(R.id.civBg)!!,
                findViewById<CircleImageView>(R.id.ivClose)!!
            )
            findViewById<TextView>(R.id.tvToBindOne)!!.visible()
        }
        // Setting a listener makes the content clickable, so taps inside it are consumed there and
        // only taps on the surrounding root reach DismissClickListener.
        findViewById<QMUIConstraintLayout>(R.id.dialogContent)!!
            .setOnClickListener(EmptyClickListener)
        findViewById<ConstraintLayout>(R.id.dialogRoot)!!
            .setOnClickListener(DismissClickListener(this, builder))
        findViewById<TextView>(R.id.tvLater)!!.setOnClickListener(DialogClickListener(0, this))
        findViewById<TextView>(R.id.tvToBind)!!.setOnClickListener(DialogClickListener(1, builder))
        findViewById<TextView>(R.id.tvToBindOne)!!.setOnClickListener(DialogClickListener(2, builder))
        findViewById<CircleImageView>(R.id.ivClose)!!.setOnClickListener(DialogClickListener(3, this))
        builder.run {
            // The observation is tied to the builder's lifecycle owner; without an owner,
            // bind-success events are not observed at all.
            lifecycleOwner?.apply {
                DefaultLiveBus.channel<Boolean>("receiver_bind_success")
                    .observe(this, BindPhoneDismissObserver(this@BindPhoneNoticeDialog))
            }
        }
        findViewById<QMUIConstraintLayout>(R.id.dialogContent)!!.setRadius(dpToPx(20))
    }
}
