/*
 * Shows the guide images passed in the guide_pages extra one at a time, starting with the first.
 * GuideClickListener gets the page list, this activity and a shared index, and it moves through
 * the pages on each tap.
 */
package cn.garbevel.bxtapp.launcher

import android.os.Bundle
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.GuideView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * 新手引导：依次展示引导图（extra guide_pages），最后一张之后进入主页
 */
@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity() {

    @Inject
    lateinit var mMainNavigator: AppNavigator

    override fun getLayoutId(): Any = R.layout.activity_guide

    override fun initView(savedInstanceState: Bundle?) {
        val guidePages = intent.getStringArrayListExtra("guide_pages")?.toList() ?: emptyList()
        // A boxed, mutable index, so the click listener can keep its position from one tap to the
        // next.
        val pageIndex = Ref.IntRef()
        val clickListener = GuideClickListener(guidePages, this, pageIndex)
        val guideView = findViewById<GuideView>(R.id.guideView)
        // With no pages, a tap on the empty view goes straight to the listener. Otherwise the
        // first page is shown with the listener attached.
        if (guidePages.isEmpty()) {
            guideView.setOnClickListener(clickListener)
        } else {
            guideView.setData(guidePages[0], clickListener)
        }
    }

    override fun getPageName(): String = "guidePage"
}
