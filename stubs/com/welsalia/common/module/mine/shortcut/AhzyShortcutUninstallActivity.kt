// Stand-in for the maker's common library: the page a home-screen shortcut opens.
package com.welsalia.common.module.mine.shortcut

import com.welsalia.base.arch.BaseActivity

class AhzyShortcutUninstallActivity : BaseActivity()
