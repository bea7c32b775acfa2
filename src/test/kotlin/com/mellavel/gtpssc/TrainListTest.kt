/*
 * Tests TrainFragment against a local TicketServer. The route is 北京 to 上海 tomorrow unless given
 * otherwise. INTENT_IS_HIGH chooses the filter: 0 keeps G and D trains, 1 keeps the rest, 2 keeps
 * all. shown() reads the adapter's items, train and ad rows alike, while row texts come from view
 * holders after scrolling. Other tests cover the date tabs, the empty state, ad rows and AliTrain
 * parsing.
 */
package com.mellavel.gtpssc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellavel.gtpssc.data.bean.Train2
import com.mellavel.gtpssc.data.bean.TrainDataParse
import com.mellavel.gtpssc.data.bean.ali.AliTrain
import com.mellavel.gtpssc.databinding.FragmentTrainBinding
import com.mellavel.gtpssc.module.train.TrainDetailFragment
import com.mellavel.gtpssc.module.train.TrainFragment
import com.sun.net.httpserver.HttpServer
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.util.OptionUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import server.TicketServer
import java.text.SimpleDateFormat
import java.util.Calendar

class TrainListTest : AppTestBase() {
    private lateinit var server: HttpServer
    private lateinit var fragment: TrainFragment
    private val binding get() = fragment.mViewBinding as FragmentTrainBinding

    @Suppress("UNCHECKED_CAST")
    private fun shown() = (binding.rvTrain.adapter as CommonAdapter<Train2>).let { a -> List(a.itemCount) { a.getItem(it) } }

    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time

    @Before
    fun startServer() {
        server = TicketServer.start(0)
        System.setProperty("ticket.api.url", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() = server.stop(0)

    private fun openList(high: Int, from: String = "北京", to: String = "上海") {
        // Tomorrow in unpadded yyyy-M-d; this makes tab 1 of 15 the selected one.
        fragment = open(TrainFragment::class.java, Intent().putExtra("INTENT_D_CITY", from).putExtra("INTENT_A_CITY", to)
            .putExtra("INTENT_SELECT_TIME", SimpleDateFormat("yyyy-M-d").format(day(1))).putExtra("INTENT_IS_HIGH", high)).second
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun tomorrowsTrainsWithLowestPriceOrSoldOut_andARowOpensItsDetail() {
        openList(2)
        assertEquals(15, binding.tabLayout.tabCount)
        assertEquals(1, binding.tabLayout.selectedTabPosition)
        waitFor { shown().size == 4 }
        assertEquals(listOf("G1", "G3", "D311", "T109"), shown().map { it.trainno })
        idle()
        // Each count is read as a number after dropping 张 and summed over the seats.
        shown().forEachIndexed { i, train ->
            val left = train.yupiao!!.sumOf { it.removeSuffix("张").toInt() }
            // The cheapest price, cut to whole yuan, as the row shows it between ￥ and 起.
            val lowest = train.piaojia!!.minOf { it.substringAfter("¥").toFloat() }.toInt()
            // Scrolled to first, so the row has a view holder to read.
            binding.rvTrain.scrollToPosition(i)
            idle()
            assertTrue(texts(binding.rvTrain.findViewHolderForAdapterPosition(i)!!.itemView).contains(if (left != 0) "￥${lowest}起" else "售罄"))
        }

        binding.rvTrain.scrollToPosition(0)
        idle()
        binding.rvTrain.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(TrainDetailFragment::class.java.name, detail.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        assertEquals(shown()[0], detail.getParcelableExtra<Train2>("INTENT_TRAIN_DETAIL"))
        // The detail is handed the whole Train2 and the tab index of the chosen date.
        assertEquals(1, detail.getIntExtra("INTENT_TAB_POSITION", -1))
    }

    @Test
    fun highSpeedOnlyKeepsGAndD_otherTrainsKeepTheRest() {
        openList(0)
        waitFor { shown().isNotEmpty() }
        assertEquals(listOf("G1", "G3", "D311"), shown().map { it.trainno })
        openList(1)
        waitFor { shown().isNotEmpty() }
        assertEquals(listOf("T109"), shown().map { it.trainno })
    }

    @Test
    fun aStoppedServerGivesAnEmptyList() {
        // Stopped before the list opens, so the fetch fails, tvEmpty shows and there are no items.
        server.stop(0)
        openList(2)
        waitFor { binding.tvEmpty.visibility == View.VISIBLE }
        assertTrue(shown().isEmpty())
    }

    @Test
    fun withAdsOnAnAdRowFollowsEveryThreeTrains() {
        // Turns the banner_ad_train option on before the list is built.
        OptionUtil.options["banner_ad_train"] = "true"
        openList(2)
        waitFor { shown().size == 5 }
        // An ad row named 俺是广告 follows every three trains and has view type 1.
        assertEquals(listOf("G1", "G3", "D311", "俺是广告", "T109"), shown().map { it.trainno })
        assertEquals(1, binding.rvTrain.adapter!!.getItemViewType(3))
    }

    @Test
    fun rowsTakeTheirTypeFromTheShownList_andAnUnpricedTrainShowsNoPrice() {
        openList(0)
        waitFor { shown().size == 3 }
        // Sets the list directly under filter 0: K1 is dropped, the ad row stays, and G5's only
        // price entry has no ¥.
        fragment.viewModel.trainList.value = listOf(Train2("K1"), Train2("G1"), Train2("G3"), Train2("俺是广告"), Train2("G5", piaojia = listOf("无座"), yupiao = listOf("3张")))
        waitFor { shown().map { it.trainno } == listOf("G1", "G3", "俺是广告", "G5") }
        // Types follow the shown list: the ad at index 2 is 1, the trains are 0.
        assertEquals(listOf(0, 0, 1, 0), (0..3).map { binding.rvTrain.adapter!!.getItemViewType(it) })
        binding.rvTrain.scrollToPosition(3)
        idle()
        val row = texts(binding.rvTrain.findViewHolderForAdapterPosition(3)!!.itemView)
        // G5 has 3 tickets left, yet without a price it shows neither a ￥ price nor 售罄.
        assertTrue(row.contains("G5") && row.none { it.startsWith("￥") || it == "售罄" })
    }

    @Test
    fun aRecreatedViewKeepsFifteenDateTabs_andTheOldViewIsLetGo() {
        openList(2)
        waitFor { shown().size == 4 }
        val manager = fragment.parentFragmentManager
        manager.beginTransaction().detach(fragment).commitNow()
        // Detaching the view must drop the trainList observer.
        assertFalse(fragment.viewModel.trainList.hasObservers())
        manager.beginTransaction().attach(fragment).commitNow()
        assertEquals(15, binding.tabLayout.tabCount)
        waitFor { shown().size == 4 }
    }

    @Test
    fun theCalendarSelectsTheTabOfThePickedDate() {
        openList(2, "上海", "杭州")
        // 上海 to 杭州 tomorrow has two trains on the server.
        waitFor { shown().size == 2 }
        pickInCalendar(fragment, binding.ivCalendar, 4)
        // Picking offset 4 selects tab 4 in both the layout and selectedTabIndex, so the tab index
        // equals the day offset from today.
        assertEquals(4, binding.tabLayout.selectedTabPosition)
        assertEquals(4, fragment.viewModel.selectedTabIndex)
    }

    @Test
    fun aliTrainsBecomePricesAndCountsBySeat() {
        // Only first and second class are given here; 无 becomes 0张, and prices keep their decimals
        // after ¥.
        val train = TrainDataParse.parseAliTrain(AliTrain("G1", "北京南", "上海虹桥", "07:00", "11:29", "4小时29分",
            priceyd = "933", priceed = "553.5", numyd = "3", numed = "无"))
        assertEquals(listOf("一等座¥933", "二等座¥553.5"), train.piaojia)
        assertEquals(listOf("3张", "0张"), train.yupiao)
    }
}
