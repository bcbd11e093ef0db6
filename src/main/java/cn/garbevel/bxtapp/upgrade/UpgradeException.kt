package cn.garbevel.bxtapp.upgrade

/**
 * 下载安装包失败：1 下载出错，2 校验不通过
 */
class UpgradeException(val code: Int) : Exception("upgrade failed: $code")
