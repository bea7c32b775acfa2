// Stand-in for the maker's small logger utility.
package logger

import android.util.Log

object AppLogger {
    fun debug(message: String) = Log.d("AppLogger", message)

    fun error(message: String) = Log.e("AppLogger", message)
}
