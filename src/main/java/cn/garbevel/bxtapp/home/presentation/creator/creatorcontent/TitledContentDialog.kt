package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

/**
 * Package: cn.garbevel.bxtapp.home.presentation.creator.creatorcontent
 * Description: 标题内容弹窗
 */
class TitledContentDialog(context: Context) : BaseDialog(context) {
    // 标题
    var title: String = ""
    // 内容
    var content: String = ""
}
