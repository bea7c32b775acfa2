/*
 * Checks the shared reward listeners, click dispatchers, observers and data binding layouts
 * against real pages built with Robolectric; each dispatcher picks its action by a kind number.
 * Two minimal list pages give the list-based kinds a target. Each test builds the pages it needs
 * and calls a dispatcher directly with a null view or a given value. It then asserts the visible
 * effect, such as a toast, a dismissed dialog, a finished activity or an adapter's item count.
 */
package com.mellavel.gtpssc

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.mellavel.gtpssc.data.bean.QueryHistory
import com.mellavel.gtpssc.databinding.FragmentHomeBinding
import com.mellavel.gtpssc.module.base.FragmentRewardListener
import com.mellavel.gtpssc.module.base.ListFragmentRewardListener
import com.mellavel.gtpssc.module.base.MYBaseListFragment
import com.mellavel.gtpssc.module.base.MYBaseViewModel
import com.mellavel.gtpssc.module.city.CityChangeObserver
import com.mellavel.gtpssc.module.guide.GuideDetailFragment
import com.mellavel.gtpssc.module.home.HomeFragment
import com.mellavel.gtpssc.module.home.MultiClickListener
import com.mellavel.gtpssc.module.main.MainActivity
import com.mellavel.gtpssc.module.train.ClickDispatcher
import com.mellavel.gtpssc.module.train.ConfirmTimeClickListener
import com.mellavel.gtpssc.module.train.DismissOrFinishClickListener
import com.mellavel.gtpssc.module.train.FragmentObserver
import com.mellavel.gtpssc.module.train.ListChangeObserver
import com.mellavel.gtpssc.module.weather.CityActivity
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.AhzyApplication
import com.welsalia.common.data.bean.AuditAdMaterial
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.mine.shortcut.AhzyShortcutUninstallActivity
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.widget.DragFrameLayout
import httplog.HttpLogFiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.jvm.internal.Ref

/** A list page and a list activity, as the shared dispatchers' list targets. */
class SampleListFragment : MYBaseListFragment<ViewDataBinding, MYBaseViewModel, String>() {
    /**
     * Lazy, because the activity is only there once the fragment is attached.
     */
    override val viewModel by lazy { MYBaseViewModel(requireActivity().application) }
    /**
     * An empty adapter with an existing item layout; the tests only count its items.
     */
    private val adapter = object : CommonAdapter<Any>(ListHelper.getSimpleItemCallback(), null) {
        override fun getItemLayoutId(viewType: Int) = R.layout.item_hot_city
    }

    override fun getListAdapter() = adapter
}

/**
 * The same empty list as an activity, as a target for ListChangeObserver.
 */
class SampleListActivity : BaseListActivity<String>() {
    private val adapter = object : CommonAdapter<String>(ListHelper.getSimpleItemCallback(), null) {
        override fun getItemLayoutId(viewType: Int) = R.layout.item_hot_city
    }

    override fun listAdapter() = adapter
}

class DispatchersTest : AppTestBase() {
    /**
     * Hosts the list fragment in a plain activity; commitNow makes its view exist when this
     * returns.
     */
    private fun listFragment(): SampleListFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return SampleListFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun rewardsMarkThePage_closingRunsTheCallbackOrAsksToWatchOn() {
        // The guide page needs a news item in its extras to open.
        val guide = open(GuideDetailFragment::class.java, Intent().putExtra("INTENT_DETAIL_DATA", com.mellavel.gtpssc.data.bean.News("t", "c"))).second
        var closed = false
        guide.onCloseCallback = { closed = true }
        val listener = FragmentRewardListener(guide)
        // Closing the ad before any reward shows a toast and leaves the close callback alone.
        listener.onRewardedVideoAdClosed(null)
        assertEquals("请坚持看完哟,否则无法使用该功能!~", ShadowToast.getTextOfLatestToast())
        assertFalse(closed)
        listener.onReward(null)
        assertTrue(guide.rewarded)
        listener.onRewardedVideoAdClosed(null)
        // Advancing the main looper clock by 500 ms lets a posted or delayed close callback run
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(closed)

        val list = listFragment()
        // Clears earlier toasts, so the next check reads only this listener's toast.
        ShadowToast.reset()
        ListFragmentRewardListener(list).onRewardedVideoAdClosed(null)
        assertEquals("请坚持看完哟,否则无法使用该功能!~", ShadowToast.getTextOfLatestToast())
        ListFragmentRewardListener(list).onReward(null)
        assertTrue(list.rewarded)
    }

    @Test
    fun clickDispatcherKinds() {
        val dialog = Dialog(app).apply { show() }
        ClickDispatcher(dialog, 0).onClick(null)
        assertFalse(dialog.isShowing)

        val base = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        ClickDispatcher(base, 1).onClick(null)
        assertTrue(base.isFinishing)

        // A log directory with one file, so the log page lists that file's name before kind 3
        // deletes the directory and clears the text.
        HttpLogFiles.logFile = java.io.File(app.cacheDir, "httplog").apply { mkdirs(); resolve("1.log").writeText("GET /") }
        val logs = Robolectric.buildActivity(HttpLogActivity::class.java).setup().get()
        assertEquals("1.log", logs.logText.text.toString())
        ClickDispatcher(logs, 3).onClick(null)
        assertFalse(HttpLogFiles.logFile.exists())
        assertEquals("", logs.logText.text.toString())

        val shortcut = Robolectric.buildActivity(AhzyShortcutUninstallActivity::class.java).setup().get()
        ClickDispatcher(shortcut, 4).onClick(null)
        assertTrue(shortcut.isFinishing)

        val parent = FrameLayout(app)
        val drag = DragFrameLayout(app).also(parent::addView)
        // Kind 5 reads the layout from a Ref.ObjectRef box, the holder Kotlin uses for captured
        // local variables.
        ClickDispatcher(Ref.ObjectRef<DragFrameLayout>().apply { element = drag }, 5).onClick(null)
        assertNull(drag.parent)
    }

    @Test
    fun clickListenerKinds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Kind 2 opens the ad material's URL as the data of the started intent.
        MultiClickListener(2, app as AhzyApplication, main, AuditAdMaterial("https://example.org/ad")).onClick(null)
        assertEquals("https://example.org/ad", shadowOf(main).nextStartedActivity.dataString)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = Dialog(host).apply { show() }
        var ran = false
        // Given a dialog and a callback, the listener runs the callback and dismisses the dialog
        // without finishing the host. Given neither, it finishes the host.
        ConfirmTimeClickListener(dialog, { ran = true }, host).onClick(null)
        assertTrue(ran)
        assertFalse(dialog.isShowing)
        assertFalse(host.isFinishing)
        ConfirmTimeClickListener(null, null, host).onClick(null)
        assertTrue(host.isFinishing)

        val cancel = Dialog(app).apply { show() }
        DismissOrFinishClickListener(cancel, 0).onClick(null)
        assertFalse(cancel.isShowing)
        val webHost = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val web = WebPageFragment().also { webHost.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // On a web page fragment, kind 1 finishes the host with a canceled result.
        DismissOrFinishClickListener(web, 1).onClick(null)
        assertTrue(webHost.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(webHost).resultCode)
    }

    @Test
    fun observerKinds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.single() as HomeFragment
        // Waits for the page's own history load first, so that load cannot arrive later and
        // replace the injected list.
        waitFor { home.viewModel.historyLiveData.value != null }
        // Kind 1 on the home page sends the list into the history adapter: one entry gives one
        // item.
        CityChangeObserver<List<QueryHistory>>(home, 1).onChanged(listOf(QueryHistory(1, "北京", "上海", 1L)))
        idle()
        assertEquals(1, (home.mViewBinding as FragmentHomeBinding).rvHistory.adapter!!.itemCount)

        val city = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        city.viewModel.showLoading()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Kind 3 hides the loading dialog on the city page, and kind 4 shows one on home for a
        // LOADING state.
        CityChangeObserver<PageState>(city, 3).onChanged(PageState.CONTENT)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        CityChangeObserver<PageState>(home, 4).onChanged(PageState.LOADING)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val list = listFragment()
        CityChangeObserver<List<Any>>(list, 5).onChanged(listOf("A", "B"))
        assertEquals(2, list.getListAdapter().itemCount)
        // FragmentObserver kind 1 with true starts the refresh spinner.
        FragmentObserver(list, 1).onChanged(true)
        assertTrue(list.refreshLayout!!.isRefreshing)

        val listActivity = Robolectric.buildActivity(SampleListActivity::class.java).setup().get()
        // ListChangeObserver kind 1 submits the list to the list activity's adapter.
        ListChangeObserver(listActivity, 1).onChanged(listOf("A"))
        assertEquals(1, listActivity.listAdapter().itemCount)
    }

    @Test
    fun everyMappedLayoutInflatesToItsBinding_aWrongTagThrows() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = FrameLayout(activity)
        // The mapper's lookup from layout tag to layout id; its size is the number of data binding
        // layouts.
        val layouts = com.mellavel.gtpssc.DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        assertEquals(33, layouts.size)
        for ((tag, layout) in layouts) {
            val binding = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, host, false)
            // Turns a tag into a class name: layout/item_seat_0 loses its prefix and suffix to
            // become item_seat, whose parts are capitalised and joined to ItemSeat, giving
            // ItemSeatBindingImpl.
            val name = tag.removePrefix("layout/").removeSuffix("_0").split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(name + "BindingImpl", binding.javaClass.simpleName)
        }
        // A view whose tag has a suffix the mapper does not know for item_seat makes it throw,
        // with the received tag in the message.
        val wrong = View(app).apply { this.tag = "layout/item_seat_1" }
        val error = runCatching { com.mellavel.gtpssc.DataBinderMapperImpl().getDataBinder(null, wrong, R.layout.item_seat) }.exceptionOrNull()
        assertEquals("The tag for item_seat is invalid. Received: layout/item_seat_1", error!!.message)
    }
}
