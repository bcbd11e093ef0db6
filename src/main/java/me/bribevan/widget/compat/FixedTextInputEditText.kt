/*
 * Below Android P, getHint reads the private mHint field of TextView by reflection and returns it;
 * on P and later it returns the parent's hint.
 */
package me.bribevan.widget.compat

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

/**
 * Android P 之前通过反射直接读取 TextView 的 mHint 作为提示文字。
 */
class FixedTextInputEditText(
    context: Context,
    attrs: AttributeSet?
) : TextInputEditText(context, attrs) {

    override fun getHint(): CharSequence? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return super.getHint()
        }
        return try {
            val mHintField = TextView::class.java.getDeclaredField("mHint")
            mHintField.isAccessible = true
            mHintField.get(this) as? CharSequence
        } catch (e: Exception) {
            super.getHint()
        }
    }

}
