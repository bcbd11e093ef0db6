/*
 * Shows a non-cancelable, centered agreement dialog with accept and decline buttons and two
 * tappable links in its description text that open an in-app browser route. onCreateView inflates
 * the layout, onViewCreated wires the buttons and link spans, and onStart sizes the window. Both
 * buttons share one nested listener class that switches on an index. Accepting stores a read flag
 * and then calls the optional listener set through setClickListener; declining finishes the host
 * activity.
 */
package cn.garbevel.bxtapp.widget.dialog

import app.log.AppLogger
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.aichat.getColorCompat
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.BaseUtils
import com.app.base.AppContext

class AppAgreementDialog : DialogFragment() {

    /**
     * Read only when the accept button is tapped, so setClickListener must be called before then;
     * if it is still null, no callback runs.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(clickListener: View.OnClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.dialog_agreement, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog!!.window!!.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            val attributes = attributes
            attributes.gravity = Gravity.CENTER
            // Width is the screen width minus 60dp: if dpToPx(60) returns 180, a 1080px screen
            // gives 900px.
            attributes.width = BaseUtils.getDisplayMetrics().widthPixels - dpToPx(60)
            this.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.dialogDesTvOk)
            .setOnClickListener(AgreementButtonListener(0, this))
        requireView().findViewById<TextView>(R.id.dialogDesTvCancel)
            .setOnClickListener(AgreementButtonListener(1, this))
        // The link ranges set below are fixed character offsets into this string (14 to 20 and 21
        // to 27, end exclusive), so any change to the wording or a translation must update those
        // offsets too.
        val spannableString = SpannableString(getString(R.string.agreement_des))
        // Opens the browser route with the private-rule page under url_key; the draw override
        // removes the underline and tints the link green.
        val userRule = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app.example/agreement/private_rule_android")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = requireContext().getColorCompat(R.color.common_green)
            }
        }
        // Uses the same route with the user-protocol page, and also forces a transparent span
        // background.
        val privacyAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppContext.appRouter.build("/app_browser/browser")
                    .withString("url_key", "https://www.app.example/agreement/user_protocol")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.bgColor = requireContext().getColorCompat(R.color.transparent)
                ds.color = requireContext().getColorCompat(R.color.common_green)
            }
        }
        // Link spans over the two document titles inside agreement_des
        spannableString.setSpan(userRule, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacyAgreement, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.dialogDesTvDes).run {
            text = spannableString
            // Without LinkMovementMethod, taps on the ClickableSpans never reach onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Back presses and outside taps cannot close the dialog, so the user has to choose one of
        // the two buttons.
        isCancelable = false
    }

    /**
     * Index 0 is the accept button and 1 the decline button; any other index does nothing.
     */
    class AgreementButtonListener(private val index: Int, private val fragment: AppAgreementDialog) :
        View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> (fragment).apply {
                    // The flag is stored before the callback runs, so the callback already sees
                    // the agreement as read.
                    AppContext.storageManager.stableStorage().putBoolean("is_read_agreement", true)
                    clickListener?.onClick(v)
                    dismiss()
                }
                1 -> fragment.apply {
                    dismiss()
                    // requireActivity throws if the fragment is no longer attached; that
                    // exception, and any other, is logged instead of crashing.
                    try {
                        requireActivity().finishAfterTransition()
                    } catch (error: Exception) {
                        AppLogger.e("error: $error")
                    }

                }
            }
        }
    }
}
