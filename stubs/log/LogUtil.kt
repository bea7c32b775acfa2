// Stand-in for the maker's small log utility; logs through AppLogger.
package log

import logger.AppLogger

object LogUtil {
    fun error(message: String) = AppLogger.error(message)
}
