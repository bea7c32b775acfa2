// Stand-in for the maker's small prefs utility: values in the preferences named after the package.
package prefs

import android.content.Context
import android.content.SharedPreferences

object SpUtils {
    private fun prefs(context: Context) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, default: Boolean) = prefs(context).getBoolean(key, default)

    fun getString(context: Context, key: String, default: String) = prefs(context).getString(key, default)

    fun put(context: Context, key: String, value: String) = prefs(context).edit().putString(key, value).apply()

    fun edit(context: Context, key: String, value: Boolean): SharedPreferences.Editor = prefs(context).edit().putBoolean(key, value)
}
