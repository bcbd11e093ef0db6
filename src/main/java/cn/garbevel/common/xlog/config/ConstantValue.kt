/*
 * Holds the logger's shared constants in companion objects of nested interfaces: how long logs are
 * kept, the toggle values with the preference key and file names they are stored under, and the
 * names used for the log directories and file prefix.
 */
package cn.garbevel.common.xlog.config

interface ConstantValue {

    interface LOG_CONFIG {
        /**
         * LOG_ALIVE_SECONDS works out to 10 × 24 × 3600 = 864000 seconds, which is ten days; the
         * product is computed as an Int and fits before being widened to Long.
         */
        companion object {

            /** 日志保留周期 */
            val LOG_ALIVE_SECONDS: Long = 10 * 24 * 3600

            val LOG_CLOSE = "default"

            val LOG_OPEN_ONLY = "a2"
            val LOG_OPEN_LOGUPLOAD = "a1"

            /**
             * 日志开关信息KEY
             * value：(default | a1 | a2)
             */
            val LOG_CONFIG_KEY = "XNG_LOGGER_TOGGLE"
            /**
             * 日志开关信息存储
             */
            val LOG_CONFIG_PRFNAME = "xng_logger"

            /** 归档文件 preferences */
            val LOG_UPLOAD_PRFNAME = "xng_logger_upload"

            /** for test the log */
            val LOG_TEST_NAME = "app_log_switch"
        }
    }

    /**
     * Each value here is a single name with no path separator.
     */
    interface PATH {
        companion object {
            /**
             * 日志保存路径 (内部储存，非数据缓存)
             */
            val LOG_DIR = "xlog"

            /**
             * 日志保存路径 (预上传)
             */
            val PRE_UPLOAD_DIR = "preUploadLog"

            /**
             * 日志保存文件前缀
             */
            val FILE_TAG = "xng"
        }
    }


}
