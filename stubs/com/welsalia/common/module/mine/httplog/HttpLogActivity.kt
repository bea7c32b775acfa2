// Stand-in for the maker's common library: lists the saved HTTP log files.
package com.welsalia.common.module.mine.httplog

import android.os.Bundle
import android.widget.TextView
import com.welsalia.base.arch.BaseActivity
import httplog.HttpLogFiles

class HttpLogActivity : BaseActivity() {
    lateinit var logText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logText = TextView(this)
        setContentView(logText)
        refresh()
    }

    fun refresh() {
        logText.text = HttpLogFiles.logFile.listFiles()?.joinToString("\n") { it.name }.orEmpty()
    }
}
