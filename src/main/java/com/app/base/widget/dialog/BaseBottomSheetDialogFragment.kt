/*
 * Base for bottom sheet dialog fragments that applies a project sheet style, makes the dialog
 * window's status bar fully transparent, and clears the default sheet container background. The
 * style is set in onCreate before the dialog exists. The window flags and status bar colour are
 * applied in onCreateDialog. The container background is cleared in onStart, once the sheet view
 * can be found in the window.
 */
package com.app.base.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.app.base.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.log.AppLogger

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, which reads the style set here when it builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog_style)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog.window != null) {
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // 添加透明的状态栏
        if (dialog.window != null) {
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // 将状态栏颜色设置为透明
        if (dialog.window != null) {
            dialog.window!!.statusBarColor = Color.TRANSPARENT
        }


        // 通过反射将 DecorView 的半透明状态栏颜色置为透明
        if (Build.VERSION.SDK_INT >= 24) {
            // Any failure, such as the class or field not existing on a device, is only logged,
            // and the dialog is still returned with the flags set above.
            try {
                @SuppressLint("PrivateApi") val decorViewClazz =
                    Class.forName("com.android.internal.policy.DecorView")
                val field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor")
                field.isAccessible = true  //修改私有变量
                field.setInt(dialog.window?.decorView, Color.TRANSPARENT) //修改值为透明
            } catch (e: Exception) {
                AppLogger.error("error: $e")
            }
        }


        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The nullable cast means onStart does nothing when no dialog was created.
        val dialog = dialog as BottomSheetDialog?
        if (null != dialog
            && null != dialog.window
        ) {
            val bottomSheet = dialog.window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // Clearing the container's background leaves only the content layout's own background
            // behind the sheet.
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
