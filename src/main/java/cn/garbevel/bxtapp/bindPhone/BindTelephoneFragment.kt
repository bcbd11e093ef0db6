/*
 * Drives a screen where the user binds a phone number to the account, or replaces the current one,
 * using an SMS verification code. initScale wires every view, builds the country-code bottom sheet
 * and subscribes to the event buses. Sending a code goes through viewModel.sendVerificationCode,
 * and confirming goes through submitBind to viewModel.bindPhoneByVerificationCode. Results come
 * back only through the bus observers. The mutable countryCode and bindMode fields are shared by
 * the click handlers, updateConfirmButton and submitBind, and the companion object lets outside
 * helper objects read or change this state on a given fragment instance.
 */
package cn.garbevel.bxtapp.bindPhone

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garbevel.bxtapp.aichat.mapNullable
import com.qmuiteam.qmui.kotlin.onClick
import cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel
import cn.garbevel.bxtapp.bindPhone.data.Country
import cn.garbevel.bxtapp.bindPhone.data.CountryList
import cn.garbevel.bxtapp.bindPhone.events.BindPhoneBus
import cn.garbevel.bxtapp.bindPhone.region.RegionAdapter
import cn.garbevel.bxtapp.bindPhone.track.PageTracker
import cn.garbevel.bxtapp.bindPhone.util.CountDownTimerUtils
import cn.lanvabex.lib.widget.dialog.CustomBottomSheetDialog

import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.app.ThrowableHandler
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.livedata.base.ResourceLiveBus
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import com.app.base.widget.validation.PhoneViewValidator
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class BindTelephoneFragment : Hilt_BindTelephoneFragment() {
    private val viewModel by viewModels<BindPhoneViewModel>()

    //绑定手机返回 ，是否绑定登录弹窗
    private var bindFromOneKey by StoredValueProperty<Boolean>("bind_from_one_key")

    /**
     * Starts at 86 and is changed only through the companion's setCountryCode; while it equals 86,
     * the phone field must pass PhoneViewValidator and be exactly 11 characters for the confirm
     * button to turn active.
     */
    private var countryCode = 86
    /**
     * Both sheet fields stay null until initScale builds the region dialog; the companion getters
     * return whatever is present at call time.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var bottomSheetDialog: CustomBottomSheetDialog? = null
    /**
     * Only picks the tracking label in submitBind ("confirm" or "invalid_confirm"); it does not
     * stop a submit from running.
     */
    private var confirmEnabled = false
    /**
     * Assigned anew on each startCountDown call, so it is never read before that call sets it.
     */
    private lateinit var mCountDownTimerUtils: CountDownTimerUtils
    /**
     * Passed unchanged to both sendVerificationCode and bindPhoneByVerificationCode; initScale
     * switches it to 2 when the user already has a phone.
     */
    private var bindMode = 1                // 1-首次绑定，2-更换手机号

    @Inject
    lateinit var appDataSource: AppDataSource
    @Inject
    lateinit var appConfig: ThrowableHandler

    /**
     * Lazy so that requireContext is called only after the fragment is attached, on first use in
     * initScale.
     */
    private val mAdapter: RegionAdapter by lazy {
        RegionAdapter(requireContext())
    }

    override val pageName: String get() {
        return "phoneNoBindingPage"
    }

    /**
     * Returns true in two cases: when the user still has no phone, or when the activity is
     * finished. With no phone it pops nothing and only posts the back signal if the bind came from
     * one-key login. With a phone and, for example, 2 back-stack entries, it pops one entry and
     * returns false; with 1 entry it finishes the activity.
     */
    fun navigateBack(): Boolean {
        if (appDataSource.user().phone.isEmpty()) {
            if (bindFromOneKey == true) {
                BindPhoneBus.channel<Boolean>("receiver_back_to_one_key").postValue(true)
            }
            return true
        }

        if (requireActivity().supportFragmentManager.backStackEntryCount > 1) {
            requireActivity().supportFragmentManager.popBackStack()
            return false
        }

        requireActivity().finish()
        return true
    }

    override fun getViewContent(): Any {
        return R.layout.bind_phone_main_bind_telephone_fragment
    }

    @SuppressLint("SetTextI18n")
    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        // The back arrow is shown only if the flow came from one-key login or the account already
        // has a phone, so a first-time bind has no back arrow.
        requireView().findViewById<AppNavigationBar>(R.id.bindTelephoneAtl).run {
            setNavBarBackground(Color.TRANSPARENT)
            var showLeft = false
            bindFromOneKey.mapNullable {
                if (this) {
                    showLeft = true
                }
            }
            if (!TextUtils.isEmpty(AppContext.accessor.appDataSource.user().phone)){
                showLeft = true
            }
            setLeftVisible(showLeft)
            setLeftClickListener(BindTelephoneBackClickListener(this@BindTelephoneFragment))
        }


        val phone = appDataSource.user().phone

        // A stored phone of "0" counts as no phone, so it keeps first-bind mode.
        if (!phone.isNullOrEmpty() && phone != "0"){
            bindMode = 2    // 更换手机号
        }

        // 更换手机号
        if (bindMode == 2) {
            requireView().findViewById<TextView>(R.id.tvChangePhone).run {
                visible()
                text = "当前手机号：${phone}"
            }
            requireView().findViewById<AppNavigationBar>(R.id.bindTelephoneAtl).run {
                setTitle("更换手机号")
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvChangePhone).run {
                gone()
            }
        }

        requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv)
            .also {
                it.onClick {
                    submitBind()
                }
            }

        // After clearing, the button style is recomputed so it reflects the now-empty field.
        requireView().findViewById<ImageView>(R.id.phoneNumberCleanIv).also {
            it.onClick {
                requireView().findViewById<EditText>(R.id.phoneNumberET).setText("")
                updateConfirmButton()
            }
        }

        requireView().findViewById<ImageView>(R.id.verifyCodeCancelIv).also {
            it.onClick {
                requireView().findViewById<EditText>(R.id.verificationCodeEt).setText("")
                updateConfirmButton()
            }
        }

        requireView().findViewById<EditText>(R.id.phoneNumberET).also {
            it.onFocusChangeListener = BindTelephoneFocusListener(0, this)
        }

        requireView().findViewById<EditText>(R.id.verificationCodeEt).also {
            it.onFocusChangeListener = BindTelephoneFocusListener(1, this)
        }


        requireView().findViewById<EditText>(R.id.phoneNumberET).run {
            addTextChangedListener(PhoneNumberTextWatcher(this@BindTelephoneFragment))
            onFocusChangeListener = BindTelephoneFocusListener(2, this@BindTelephoneFragment)
        }

        requireView().findViewById<EditText>(R.id.verificationCodeEt).run {
            addTextChangedListener(VerifyCodeTextWatcher(this@BindTelephoneFragment))
            onFocusChangeListener = BindTelephoneFocusListener(3, this@BindTelephoneFragment)
        }

        // Before requesting a code: validation runs only for code 86, and then the input is
        // compared with the bound number. The keyboard is hidden whenever the numbers differ, even
        // if the network check fails and no request is sent.
        requireView().findViewById<TextView>(R.id.getVerificationCodeTv).also {
            it.onClick {
                PageTracker.reporter.trackClick(pageName, "get_verification_code")
                if (countryCode == 86) {
                    val validator = PhoneViewValidator(requireView().findViewById(R.id.phoneNumberET))
                    if (!validator.validate()) return@onClick
                }

                val phone = appDataSource.user().phone
                val inputPhone = requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString()

                //账户绑定手机号时，若输入的手机号与该账号已经绑定的手机号一致则toast提示“您当前已经绑定该手机号”
                if (!TextUtils.isEmpty(inputPhone) && inputPhone == phone) {
                    BaseTipsManager.showCenterMessage("您当前已经绑定该手机号")
                    PageTracker.reporter.trackShow(pageName, "您当前已经绑定该手机号")
                } else {
                    if (AppContext.context.checkNetwork(true)) {
                        viewModel.sendVerificationCode(countryCode, requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString(), bindMode)
                    }
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            }
        }


        // The region sheet is built once per initScale. setContentView must run before
        // BottomSheetBehavior.from, because the behavior is looked up on the parent that the
        // content view gets from the dialog.
        View.inflate(context, R.layout.bind_phone_dialog_region_layout, null).also {
            it.findViewById<ConstraintLayout>(R.id.mPhoneRegionCloseCl).run {
                setOnClickListener(BindTelephoneClickListener(this@BindTelephoneFragment))
            }
            it.findViewById<RecyclerView>(R.id.phoneRegionRrv).run {
                layoutManager = LinearLayoutManager(this@BindTelephoneFragment.context)
                adapter = mAdapter
            }
            mAdapter.setRegionSelectListener(CountrySelectListener(this))
            bottomSheetDialog = CustomBottomSheetDialog(requireContext(), R.style.DialogTheme).apply {
                setContentView(it)
            }
            bottomSheetBehavior = BottomSheetBehavior.from(it.parent as View)
            if (bottomSheetBehavior != null) {
                // Setting the peek height to the full screen height lets the collapsed sheet
                // already show up to the whole display.
                bottomSheetBehavior?.peekHeight = resources.displayMetrics.heightPixels
            }
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior?.setBottomSheetCallback(BindTelephoneSheetCallback(this))
            }
        }

        // Observer 0 listens to this page's resource channel and observer 1 to the global
        // bind-success channel; both are tied to the fragment's lifecycle.
        ResourceLiveBus.observeResource(pageName).observe(this , BindTelephoneObserver(0, this))
        DefaultLiveBus.channel<Boolean>("receiver_bind_success").observe(this, BindTelephoneObserver(1, this))

        // The key is the page name joined with the ArrayList class name, i.e.
        // "phoneNoBindingPagejava.util.ArrayList", registered before it is observed.
        val countryEventName = pageName + ArrayList::class.java.name
        ResourceLiveBus.register(countryEventName, this)
        ResourceLiveBus.channel<ArrayList<CountryList>>(countryEventName).observe(this, Observer { list ->
            list.mapNullable {
                // Flattens the groups into one list. For example, [default: A, B] and [H: C] give
                // [A, B, Country("H", 0), C]. Groups that are null or empty are skipped along with
                // their header, and the adapter's items are replaced wholesale.
                val ls = mutableListOf<Country>()
                for (ll in list) {
                    if (ll.countries == null || ll.countries.isEmpty()) {
                        continue
                    }
                    // 非默认分组前插入分组标题
                    if (!TextUtils.equals(ll.key, "default")) {
                        ls.add(Country(ll.key, 0))
                    }
                    ls.addAll(ll.countries)
                }
                mAdapter.replaceItems(ls)
            }
        })

        // Observer 2 reacts to the code-sent signal on BindPhoneBus, not on DefaultLiveBus.
        BindPhoneBus.channel<Boolean>("receiver_send_code_success").observe(this, BindTelephoneObserver(2, this))

    }

    /**
     * Only the button background and confirmEnabled change. For code 86, 11 phone chars plus 4
     * code chars turn it pink, while 10 phone chars keep it inactive. For other codes, any
     * non-empty phone with a 4-char code is enough.
     */
    private fun updateConfirmButton() {
        val phoneLength = requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString().length
        val verificationCodeLength = requireView().findViewById<EditText>(R.id.verificationCodeEt).text.toString().length
        if (countryCode == 86) {
            if (phoneLength == 11 && verificationCodeLength == 4) {
                requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).run {
                    background = this@BindTelephoneFragment.resources.getDrawable(R.drawable.bind_phone_bg_radius_pink)
                }
                confirmEnabled = true
            } else {
                requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).run {
                    background = this@BindTelephoneFragment.resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
                }
                confirmEnabled = false
            }

        } else {
            if (phoneLength > 0 && verificationCodeLength == 4) {
                requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).run {
                    background = this@BindTelephoneFragment.resources.getDrawable(R.drawable.bind_phone_bg_radius_pink)
                }
                confirmEnabled = true
            } else {
                requireView().findViewById<TextView>(R.id.bindPhoneConfirmTv).run {
                    background = this@BindTelephoneFragment.resources.getDrawable(R.drawable.bind_phone_bg_bind_account_un_confirm_btn)
                }
                confirmEnabled = false
            }
        }
    }

    private fun dismissDialog() {
        bottomSheetDialog?.dismiss()
    }

    /**
     * The timer runs 60000 ms with 1000 ms ticks on the get-code view, and starts only when
     * isClick() reports true for the new instance.
     */
    private fun startCountDown() {
        mCountDownTimerUtils = CountDownTimerUtils(requireView().findViewById<TextView>(R.id.getVerificationCodeTv),
            60000, 1000)
        if (mCountDownTimerUtils.isClick()) {
            mCountDownTimerUtils.start()
        }
    }


    /**
     * Runs the checks in order: stop if both fields are empty; validate for code 86; reject the
     * already-bound number; ask for a code if it is missing. A code shorter than 4 characters,
     * such as "123", falls through every branch, so nothing is sent and no message is shown.
     */
    private fun submitBind() {
        val vcode = requireView().findViewById<EditText>(R.id.verificationCodeEt).text.toString()
        val phone = requireView().findViewById<EditText>(R.id.phoneNumberET).text.toString()
        PageTracker.reporter.trackClick(
            pageName, if (confirmEnabled) {
                "confirm"
            } else {
                "invalid_confirm"
            }
        )
        if (TextUtils.isEmpty(vcode) && TextUtils.isEmpty(phone)) {
            return
        }

        if (countryCode == 86) {
            val validator = PhoneViewValidator(requireView().findViewById(R.id.phoneNumberET))
            if (!validator.validate()) {
                return
            }
        }

        // Compares the raw input with the stored number, so a differently formatted copy of the
        // same number would not match.
        if (!TextUtils.isEmpty(phone) && appDataSource.user().phone == phone) {
            BaseTipsManager.showCenterMessage("您当前已经绑定该手机号")
        } else if (TextUtils.isEmpty(vcode)) {
            BaseTipsManager.showCenterMessage("请输入验证码")
        } else if (vcode.length >= 4) {
            if (AppContext.context.checkNetwork(true)) {
                viewModel.bindPhoneByVerificationCode(countryCode, phone, bindMode, vcode)
            }
        }
    }

    /**
     * Gives code outside the class access to a fragment instance's private actions and its sheet
     * objects without making them public members.
     */
    companion object {
        fun dismissDialog(fragment: BindTelephoneFragment) = fragment.dismissDialog()
        fun startCountDown(fragment: BindTelephoneFragment) = fragment.startCountDown()
        fun refreshConfirmButton(fragment: BindTelephoneFragment) = fragment.updateConfirmButton()
        fun setCountryCode(fragment: BindTelephoneFragment, code: Int) {
            fragment.countryCode = code
        }
        fun getRegionDialog(fragment: BindTelephoneFragment) = fragment.bottomSheetDialog
        fun getBottomSheetBehavior(fragment: BindTelephoneFragment) = fragment.bottomSheetBehavior
    }
}
