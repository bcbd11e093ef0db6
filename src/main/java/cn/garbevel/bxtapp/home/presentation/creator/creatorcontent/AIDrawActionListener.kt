/*
 * Handles a click according to the type code. Code 0 pops the back stack of the host activity's
 * fragment manager. Code 1 opens the AI draw list only when isAccountReady passes. Any other code
 * throws NullPointerException. Both codes cast target to AIDrawFragment.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.view.View
import cn.garbevel.bxtapp.utils.isAccountReady

class AIDrawActionListener(
    @JvmField val type: Int,
    @JvmField val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as AIDrawFragment).run {
                requireActivity()
                    .supportFragmentManager
                    .popBackStack()
            }

            1 -> {
                if (isAccountReady((target as AIDrawFragment).mainNavigator)) {
                    target.mainNavigator.showAiDrawList()
                }
            }

            else -> throw NullPointerException()
        }
    }
}
