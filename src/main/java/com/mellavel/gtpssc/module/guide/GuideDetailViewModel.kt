/*
 * Holds the News item stored in the arguments bundle under "INTENT_DETAIL_DATA". It is null when
 * that entry is absent.
 */
package com.mellavel.gtpssc.module.guide

import android.app.Application
import android.os.Bundle
import com.mellavel.gtpssc.data.bean.News
import com.mellavel.gtpssc.module.base.MYBaseViewModel

class GuideDetailViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(app) {

    val news = bundle.getParcelable<News>("INTENT_DETAIL_DATA")
}
