/*
 * Error handler for ticket reloads; it logs the error and then refreshes.
 */
package com.mellavel.gtpssc.module.train

import logger.AppLogger

fun TrainDetailViewModel.logErrorAndRefresh(it: Throwable) {
    AppLogger.error("on error$it")
    refresh()
}
