/*
 * Room database over the city and query_history tables, opened once from the db_history file and
 * cached in the companion for later calls.
 */
package com.mellavel.gtpssc.data.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mellavel.gtpssc.data.bean.City
import com.mellavel.gtpssc.data.bean.QueryHistory
import dao.CityDao
import dao.QueryHistoryDao

@Database(entities = [City::class, QueryHistory::class], version = 1, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {
    abstract fun cityDao(): CityDao

    abstract fun queryHistoryDao(): QueryHistoryDao

    companion object {
        /** The one open database, shared by the view models. */
        var instance: MyDatabase? = null

        /**
         * Returns the cached instance if set; otherwise builds with the application context, so no
         * Activity is held.
         */
        fun getDataBase(context: Context): MyDatabase = instance
            ?: Room.databaseBuilder(context.applicationContext, MyDatabase::class.java, "db_history").build().also { instance = it }
    }
}
