/*
 * Adds nothing of its own; all behaviour comes from AhzyMineViewModel.
 */
package com.mellavel.gtpssc.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(application: Application) : AhzyMineViewModel(application) {

}
