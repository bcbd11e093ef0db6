/*
 * Contract for auth page setup with a switch callback, resource release and resume handling.
 */
package cn.garbevel.bxtapp.bindPhone.config

interface AuthPageConfig {
    /**
     * 设置授权页面UI的接口函数
     *
     * @param onSwitch 点击切换按钮的事件回调
     */
    fun configAuthPage(onSwitch: () -> Unit)

    /**
     * 需要释放本页面资源的时候需要调用此方法
     */
    fun release()

    /**
     * 从授权登录页面回到当前Activity的时候需要调用的方法
     */
    fun onResume()

}
