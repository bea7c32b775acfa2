/*
 * Holds the home screen's query history and date selection. recordQuery stores a route with the
 * current time and, on success, reloads the history. Reloading posts the list to historyLiveData
 * and remembers the first entry's cities in preferences. today and selectedTime only mean
 * something after getDefaultTime has run. The calendar dialog and the search action read and write
 * selectedTime.
 */
package com.mellavel.gtpssc.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.mellavel.gtpssc.data.bean.QueryHistory
import com.mellavel.gtpssc.data.dao.MyDatabase
import com.mellavel.gtpssc.module.base.MYBaseViewModel
import com.welsalia.base.coroutine.CoroutineHelper
import dao.QueryHistoryDao
import kotlinx.coroutines.CoroutineScope
import prefs.SpUtils
import java.text.SimpleDateFormat
import java.util.Date

class HomeViewModel(app: Application) : MYBaseViewModel(app) {

    // Reuses the shared database instance, creating it on first use
    val historyDao: QueryHistoryDao = (MyDatabase.instance ?: Room.databaseBuilder(app.applicationContext, MyDatabase::class.java, "db_history")
        .build().also { MyDatabase.instance = it }).queryHistoryDao()

    val historyLiveData = MutableLiveData<List<QueryHistory>>()

    /**
     * Both stay empty until getDefaultTime sets them, and both use the yyyy-M-d form.
     */
    var today: String = ""
    var selectedTime: String = ""

    fun recordQuery(departureCity: String, arrivalCity: String) {
        // A matching earlier query keeps its id
        launch { historyDao.findId(departureCity,arrivalCity).run {
            // A positive id from findId is passed into the new row; otherwise the id is left to
            // its default.
            if (this > 0) historyDao.insert(QueryHistory(this,departureCity,arrivalCity,System.currentTimeMillis())) else historyDao.insert(QueryHistory(departureCity = departureCity, arrivalCity = arrivalCity, time = System.currentTimeMillis()))
        }}.onSuccess {
           loadHistory()
        }
    }

    /** Today as yyyy-M-d becomes the selected date; gives its label, such as 12月13日. */
    fun getDefaultTime(): String {
        val now = Date()
        today = SimpleDateFormat("yyyy-M-d").format(now)
        selectedTime = today
        return SimpleDateFormat("M月d日").format(now)
    }

    fun loadHistory() {
        launch {
            val histories = historyDao.queryAll()
            if (histories.isNotEmpty()) {
                // The first returned entry's cities are saved as D_CITY and A_CITY; an empty list
                // leaves them unchanged.
                SpUtils.put( app,  "D_CITY",histories[0].departureCity)
                SpUtils.put( app, "A_CITY",histories[0].arrivalCity)
            }
            // postValue lets this run off the main thread.
            historyLiveData.postValue(histories)
        }.onError(ErrorHandler())
    }

    class ErrorHandler : suspend CoroutineScope.(Throwable) -> Unit {
        override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
            // Failures while loading the history are ignored
        }
    }
}
