package cn.lanvabex.lib.widget.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog with the given theme.
 */
open class CustomBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
