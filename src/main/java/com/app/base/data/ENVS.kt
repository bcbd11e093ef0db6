/*
 * Declares API host names and environment tags, and registers production and test values for each
 * named setting with EnvironmentContext. Both blocks add the same six setting names in the same
 * order, so keep them in step when adding a setting.
 */
package com.app.base.data

import com.app.base.debug.Environment
import com.app.base.debug.EnvironmentContext

//生产 API 域
const val API_HOST_PRO = "api.example"
//测试 API 域
const val API_HOST_TEST = "test-api.example"

/**
 * 应用环境
 */
//生产环境
const val ENV_TAG_PRO = "Pro"
//测试环境
const val ENV_TAG_TEST = "Test"

/**
 * 注册自定义环境
 */
fun addEnvironmentValues() {
    // Inside the block, each add pairs a setting name with an Environment of display label, tag
    // and value.
    EnvironmentContext.collectEnvs {
        //生产环境
        add("接口环境", Environment("生产", ENV_TAG_PRO, "https://api.example/"))
        add("H5环境", Environment("生产", ENV_TAG_PRO, "https://h5.example/"))
        add("微信KEY", Environment("生产", ENV_TAG_PRO, "YOUR_WECHAT_APP_ID"))
        add("环境变量", Environment("生产", ENV_TAG_PRO, "environment_value_release.json"))
        // Unlike the API and H5 URLs, the IM URLs end without a trailing slash.
        add("IM接口环境", Environment("生产", ENV_TAG_PRO,"https://im-api.example"))
        add("IM_WX接口环境", Environment("生产", ENV_TAG_PRO,"wss://im-ws.example"))
        //测试环境
        add("接口环境", Environment("测试", ENV_TAG_TEST, "https://test-api.example/"))
        add("H5环境", Environment("测试", ENV_TAG_TEST, "http://test-h5.example/"))
        add("微信KEY", Environment("测试", ENV_TAG_TEST, "YOUR_WECHAT_APP_ID"))
        add("环境变量", Environment("测试", ENV_TAG_TEST, "environment_value_test.json"))
        add("IM接口环境", Environment("测试", ENV_TAG_TEST,"https://test-im-api.example"))
        add("IM_WX接口环境", Environment("测试", ENV_TAG_TEST,"wss://test-im-ws.example"))
    }
}
