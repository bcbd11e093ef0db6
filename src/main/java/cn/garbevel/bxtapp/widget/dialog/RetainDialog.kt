/*
 * Shows a centered, non-cancelable dialog with left and right actions and, when a PackageInfo is
 * supplied, a discount tip built from its desc. Package info has to be set before the view is
 * created, because onViewCreated reads it once to fill the tip. onStart then gives the window a
 * transparent background and sizes it to 350 by 310 dp.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.data.model.PackageInfo
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.setClickListener
import com.android.base.utils.android.views.show

class RetainDialog : DialogFragment() {

    private var packageInfo: PackageInfo? = null
    private var leftListener: View.OnClickListener? = null
    private var rightListener: View.OnClickListener? = null

    fun setPackageInfo(packageInfo: PackageInfo?) {
        this.packageInfo = packageInfo
        view?.findViewById<TextView>(R.id.tvTips) ?: return

    }


    /**
     * Returns this so calls can be chained. A listener set after onViewCreated still takes effect,
     * because the click lambdas read the field at click time.
     */
    fun setLeftListener(listener: View.OnClickListener): RetainDialog {
        this.leftListener = listener
        return this
    }

    fun setRightListener(listener: View.OnClickListener): RetainDialog {
        this.rightListener = listener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_abandon_discounts, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        val outMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(outMetrics)
        val attrs = dialog!!.window!!.attributes
        attrs.gravity = Gravity.CENTER
        attrs.width = dpToPx(350)
        attrs.height = dpToPx(310)  // 设置为具体的高度值
        dialog!!.window!!.attributes = attrs
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The left action only forwards the click and leaves the dialog open, so closing it is up
        // to the listener.
        requireView().findViewById<TextView>(R.id.tvLeftAction).setClickListener {
            leftListener?.onClick(it)
        }
        // The right action always dismisses after its listener runs, even when no listener was
        // set.
        requireView().findViewById<TextView>(R.id.tvRightAction).setClickListener {
            rightListener?.onClick(it)
            dismiss()
        }

        // Without package info, the tip and time views keep whatever visibility the layout gives
        // them.
        packageInfo?.let { packageInfo ->
            requireView().findViewById<TextView>(R.id.tvTips).text = "优惠力度低至" + packageInfo.desc
            requireView().findViewById<TextView>(R.id.tvLeftTime).show()
            requireView().findViewById<TextView>(R.id.tvTips).show()
        }

        // Back presses and outside taps can't close it, so closing relies on the right action or
        // on code that calls dismiss.
        isCancelable = false
    }


}
