package com.mellavel.gtpssc.module.weather

import android.content.Context
import com.mellavel.gtpssc.data.bean.Region
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

/** The region the user picked, kept in the preferences, and whether the main screen was opened. */
object RegionStore {
    /**
     * This is process-wide state, so tests set it back to false after each run.
     */
    val mainOpened = MutableStateFlow(false)

    fun saveRegion(region: Region) {
        // Takes the Context from Koin, so Koin must be started before saving.
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString("REGION_NAME", region.name).putString("REGION_CODE", region.code).apply()
    }
}
