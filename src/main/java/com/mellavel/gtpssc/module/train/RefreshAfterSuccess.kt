/*
 * Success handler for ticket reloads; it runs the same refresh as the error path.
 */
package com.mellavel.gtpssc.module.train

fun TrainDetailViewModel.refreshAfterSuccess() = refresh()
