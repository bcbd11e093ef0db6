/*
 * Callback that reports to the adapter's listener that the given item, at its stored position, is
 * now unselected.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData

/**
 * 通知列表监听器：该项处于未选中状态
 */
internal class AIDrawImageDeselectHandler(private val adapter: AIDrawListAdapter, private val data: AIDrawImageData, private val position: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        (o as Number).toInt()
        // Nothing is sent while no listener is set.
        adapter.listener?.onItemSelectChanged(data, position, false)
    }
}
