/*
 * Tests the train detail screen against a local TicketServer that is started for each test and
 * published through the ticket.api.url property. seatsFromServer fetches the server's data itself
 * and runs it through parseAliTrain and parseSeats, so expected seats come from the server, not
 * fixed values. The tests follow a train from the list into its detail, refetch through the
 * calendar, order a seat, and check seat parsing, the title's day words and observer cleanup on
 * detach.
 */
package com.mellavel.gtpssc

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellavel.gtpssc.data.bean.Seat
import com.mellavel.gtpssc.data.bean.Train2
import com.mellavel.gtpssc.data.bean.TrainDataParse
import com.mellavel.gtpssc.data.bean.ali.Response
import com.mellavel.gtpssc.databinding.FragmentTrainBinding
import com.mellavel.gtpssc.databinding.FragmentTrainDetailBinding
import com.mellavel.gtpssc.databinding.ItemSeatBinding
import com.mellavel.gtpssc.module.train.TrainDetailFragment
import com.mellavel.gtpssc.module.train.TrainDetailViewModel
import com.mellavel.gtpssc.module.train.TrainFragment
import com.mellavel.gtpssc.module.train.fetchTrainTickets
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TicketServer
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar

class TrainDetailTest : AppTestBase() {
    private lateinit var server: HttpServer
    private val base get() = "http://127.0.0.1:${server.address.port}"

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; base reads the one actually bound.
        server = TicketServer.start(0)
        // Set before any screen is opened, so the queries go to this server.
        System.setProperty("ticket.api.url", base)
    }

    @After
    fun stopServer() = server.stop(0)

    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }.time

    /** The seats of [trainno] that the stand-in gives for the day [offset] days from today. */
    private fun seatsFromServer(trainno: String, offset: Int): List<Seat> {
        // Cities are URL-encoded; this date is zero-padded yyyy-MM-dd, unlike the unpadded
        // yyyy-M-d the list is handed.
        val query = "start=${URLEncoder.encode("北京", "UTF-8")}&end=${URLEncoder.encode("上海", "UTF-8")}&date=${SimpleDateFormat("yyyy-MM-dd").format(day(offset))}"
        val connection = URL("$base/train/ticket?$query").openConnection().apply { setRequestProperty("Authorization", "APPCODE test") }
        val json = connection.getInputStream().reader().readText()
        val response = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Response::class.java).fromJson(json)!!
        // first() throws if the server's list has no train with this number.
        return TrainDetailViewModel.parseSeats(TrainDataParse.parseAliTrain(response.result!!.list!!.first { it.trainno == trainno }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun FragmentTrainDetailBinding.seats() = (rvSeat.adapter as CommonAdapter<Seat>).let { a -> List(a.itemCount) { a.getItem(it) } }

    /**
     * Collects the text of every TextView under view, depth first; other leaves add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun aTrainFromTheListShowsItsSeats_theCalendarRefetches_orderOpensTheMarket() {
        val (listActivity, list) = open(TrainFragment::class.java, Intent().putExtra("INTENT_D_CITY", "北京").putExtra("INTENT_A_CITY", "上海")
            .putExtra("INTENT_SELECT_TIME", SimpleDateFormat("yyyy-M-d").format(day(1))).putExtra("INTENT_IS_HIGH", 2))
        val listBinding = list.mViewBinding as FragmentTrainBinding
        waitFor { listBinding.rvTrain.childCount > 0 }
        // The first row is G1; its detail opens in a ContainerActivity built from the intent the
        // list recorded.
        listBinding.rvTrain.getChildAt(0).performClick()
        val detailActivity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(listActivity).nextStartedActivity).setup().get()
        val detail = detailActivity.supportFragmentManager.fragments.single() as TrainDetailFragment
        val binding = detail.mViewBinding as FragmentTrainDetailBinding
        idle()
        assertEquals(seatsFromServer("G1", 1), binding.seats())
        assertEquals("${SimpleDateFormat("M月d日").format(day(1))} 明天出发", binding.tvTitle.text.toString())
        val firstRow = texts(binding.rvSeat.getChildAt(0))
        val first = binding.seats()[0]
        // In the server's data the first seat is 商务座 at ￥2318.
        assertTrue(firstRow.containsAll(listOf("商务座", "￥2318")))
        // A seat with seatresidue 0 shows 售罄; any other shows its count followed by 张.
        assertTrue(firstRow.contains(if (first.seatresidue == 0) "售罄" else "${first.seatresidue}张"))

        // Choosing day 5 makes the view model refetch, so the seats are awaited until they equal
        // the server's seats for that day.
        pickInCalendar(detail, binding.ivCalendar, 5)
        val expected = seatsFromServer("G1", 5)
        waitFor { binding.seats() == expected }
        assertEquals("${SimpleDateFormat("M月d日").format(day(5))} 出发", binding.tvTitle.text.toString())

        val open = (0 until binding.rvSeat.childCount).first { expected[it].seatresidue != 0 }
        val holder = binding.rvSeat.findViewHolderForAdapterPosition(open) as BaseViewHolder<*>
        (holder.binding as ItemSeatBinding).btnOrder.performClick()
        assertEquals("需要先下载12306", ShadowToast.getTextOfLatestToast())
        assertEquals("market://details?id=com.MobileTicket", shadowOf(detailActivity).nextStartedActivity.dataString)
    }

    @Test
    fun seatsParseOddPricesAndCounts() {
        val seats = TrainDetailViewModel.parseSeats(Train2("K1", piaojia = listOf("硬卧¥304.5", "硬座¥免费", "无座"), yupiao = listOf("有", "7张")))
        // 硬卧¥304.5 gives 304.5 with 有 read as 0; 免费 gives price 0 with 7张 read as 7; 无座 has
        // neither, so 0 and 0.
        assertEquals(listOf(Seat("硬卧", 304.5f, 0), Seat("硬座", 0f, 7), Seat("无座", 0f, 0)), seats)
        // A null train gives no seats.
        assertTrue(TrainDetailViewModel.parseSeats(null).isEmpty())
    }

    @Test
    fun theTitleNamesTodayTomorrowAndTheDayAfter() {
        val detail = open(TrainDetailFragment::class.java, Intent().putExtra("INTENT_TAB_POSITION", 0)).second
        val binding = detail.mViewBinding as FragmentTrainDetailBinding
        // Tabs 0 to 2 put 今天, 明天 and 后天 before 出发; tab 3 puts nothing.
        val words = listOf("今天", "明天", "后天", "")
        for (tab in 0..3) {
            detail.viewModel.selectedTab.value = tab
            assertEquals("${SimpleDateFormat("M月d日").format(day(tab))} ${words[tab]}出发", binding.tvTitle.text.toString())
        }
    }

    @Test
    fun aRecreatedViewKeepsFifteenDates_andTheOldViewIsLetGo() {
        val detail = open(TrainDetailFragment::class.java, Intent().putExtra("INTENT_TAB_POSITION", 0)).second
        val manager = detail.parentFragmentManager
        manager.beginTransaction().detach(detail).commitNow()
        // Detaching destroys the view; neither LiveData may keep an observer.
        assertFalse(detail.viewModel.seatsLiveData.hasObservers() || detail.viewModel.selectedTab.hasObservers())
        manager.beginTransaction().attach(detail).commitNow()
        // After the view is rebuilt, dateTabs holds exactly 15 dates.
        assertEquals(15, detail.viewModel.dateTabs.size)
    }

    @Test
    fun refetchingATrainThatIsNotThereGivesNoSeats() {
        val viewModel = TrainDetailViewModel(app)
        viewModel.readArguments(android.os.Bundle().apply {
            // G9999 is absent from the server's list, so the refetch for tomorrow ends with no
            // seats, not the prices passed in.
            putParcelable("INTENT_TRAIN_DETAIL", Train2("G9999", piaojia = listOf("二等座¥1"), yupiao = listOf("1张")))
            putString("INTENT_D_CITY", "北京")
            putString("INTENT_A_CITY", "上海")
        })
        runBlocking { viewModel.fetchTrainTickets(SimpleDateFormat("yyyy-MM-dd").format(day(1))) }
        waitFor { viewModel.seatsLiveData.value!!.isEmpty() }
    }
}
