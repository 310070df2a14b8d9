/*
 * Robolectric tests build the home, score-rule, intro and history screens and check the text they
 * show and the intents their taps fire. Started activities are only recorded, so each test pops
 * them with nextStartedActivity and builds the next screen itself. The history test fills
 * GameRecordRepository, then empties it through the clear dialog.
 */
package uni.UNI100A807.elsfk.kfsez

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velmetra.libs.game.GameRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uni.UNI100A807.elsfk.kfsez.tetris.GameRecordRepository
import uni.UNI100A807.elsfk.kfsez.ui.GameIntroActivity
import uni.UNI100A807.elsfk.kfsez.ui.HistoryActivity
import uni.UNI100A807.elsfk.kfsez.ui.HomeActivity
import uni.UNI100A807.elsfk.kfsez.ui.ScoreRuleActivity

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /** The row that the list's adapter makes for position. */
    private fun row(list: RecyclerView, position: Int): View {
        // The cast lets the holder from createViewHolder go back into bindViewHolder, whatever
        // holder type the adapter really declares.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // View type 0 is used for every position, so an adapter with several view types would have
        // all its rows built as type 0.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheFourModesAndACardStartsItsGame() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val modes = home.binding.recyclerModes
        assertEquals(4, modes.adapter!!.itemCount)
        assertEquals(listOf("休闲", "进阶", "困难", "地狱"), (0..3).map { text(row(modes, it), R.id.tvModeName) })

        // Position 2 is the third mode; its parameter text names level 3 and 2 lines, the same
        // numbers the click puts into speed_start and start_lines.
        val hard = row(modes, 2)
        assertEquals("★★★", text(hard, R.id.tvModeStars))
        assertEquals("起始级别 3 · 起始行 2", text(hard, R.id.tvModeParam))
        hard.performClick()
        val game = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, game.component!!.className)
        assertEquals(3, game.getIntExtra("speed_start", 0))
        assertEquals(2, game.getIntExtra("start_lines", 0))
        assertTrue(game.getBooleanExtra("auto_start", false))
    }

    @Test
    fun homeOpensTheTwoPagesAndTheirBackButtonsReturn() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for ((button, page) in listOf(home.binding.btnScoreRule to ScoreRuleActivity::class.java, home.binding.btnIntro to GameIntroActivity::class.java)) {
            button.performClick()
            // Popping the intent here means the second pass sees the intro's intent, not the score
            // rule's again.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(page.name, intent.component!!.className)
            // The page is built from the very intent home sent, so any extras in it reach the
            // page.
            val opened: Activity = Robolectric.buildActivity(page, intent).setup().get()
            opened.findViewById<Button>(R.id.btnBack).performClick()
            assertTrue(opened.isFinishing)
        }
    }

    @Test
    fun historyListsNewestFirstAndClearsOnlyWhenConfirmed() {
        GameRecordRepository.saveRecord(GameRecord(320, 3, 2, 1_000L, "", 125, false))
        // Row 0 must be this record, the one saved second, which also has the larger fourth
        // argument, 2_000L against 1_000L.
        GameRecordRepository.saveRecord(GameRecord(1600, 12, 4, 2_000L, "", 0, true))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = history.binding.recyclerHistory
        assertEquals(View.GONE, history.binding.tvEmpty.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        val newest = row(list, 0)
        assertEquals("1600 分", text(newest, R.id.tvRecordScore))
        assertEquals("炉火纯青", text(newest, R.id.tvRecordTier))
        assertEquals("12", text(newest, R.id.tvRecordLines))
        assertEquals("4", text(newest, R.id.tvRecordLevel))
        // A record whose sixth argument is 0 shows a dash rather than 0:00.
        assertEquals("-", text(newest, R.id.tvRecordDuration))
        assertEquals(View.VISIBLE, newest.findViewById<View>(R.id.tvRecordAssistant).visibility)
        val older = row(list, 1)
        // The first record's 125 is shown as 2:05, two minutes and five seconds with the seconds
        // padded to two digits.
        assertEquals("2:05", text(older, R.id.tvRecordDuration))
        assertEquals(View.GONE, older.findViewById<View>(R.id.tvRecordAssistant).visibility)

        history.binding.btnClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogClearCancel).performClick()
        assertEquals(2, GameRecordRepository.loadHistory().size)

        history.binding.btnClear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogClearConfirm).performClick()
        // Runs what the confirm posted to the main looper, so the checks below see the cleared
        // list and its toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<GameRecord>(), GameRecordRepository.loadHistory())
        assertEquals(View.VISIBLE, history.binding.tvEmpty.visibility)
        assertEquals(View.GONE, list.visibility)
        assertEquals("已清空记录", ShadowToast.getTextOfLatestToast())
    }
}
