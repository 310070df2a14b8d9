/*
 * Robolectric tests for a running game in MainActivity. play starts the activity with the extras a
 * Home card passes and idles until the first piece exists. It then reaches the private gameState
 * by reflection, so tests can set the board, piece, score and lines directly before pressing the
 * on-screen buttons. Rows run from 0 at the top to 19 at the bottom, and a Block's xy is row then
 * column.
 */
package uni.UNI100A807.elsfk.kfsez

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.velmetra.libs.game.TetrominoTables
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.UNI100A807.elsfk.kfsez.tetris.Block
import uni.UNI100A807.elsfk.kfsez.tetris.GameRecordRepository
import uni.UNI100A807.elsfk.kfsez.tetris.GameState
import uni.UNI100A807.elsfk.kfsez.ui.HomeActivity
import uni.UNI100A807.elsfk.kfsez.utils.mmkv

@RunWith(RobolectricTestRunner::class)
class PlayTest {
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var game: MainActivity
    private lateinit var state: GameState
    private val shapes = TetrominoTables.INSTANCE.shapes

    /** MainActivity as a Home card starts it, once its first piece is out. */
    private fun play(level: Int, startLines: Int) {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("speed_start", level).putExtra("start_lines", startLines).putExtra("auto_start", true)
        screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        game = screen.get()
        idleFor(0)
        // Reflection returns the activity's own GameState object, so values the test sets are the
        // ones the game plays with.
        state = MainActivity::class.java.getDeclaredField("gameState").apply { isAccessible = true }.get(game) as GameState
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Builds an empty 20x10 board with the given rows replaced. For example, board(19 to
     * filledExcept(0)) fills the bottom row except column 0.
     */
    private fun board(vararg rows: Pair<Int, List<Int>>) =
        TetrominoTables.INSTANCE.emptyBoard.mapIndexed { row, cells -> rows.toMap()[row] ?: cells }

    /**
     * Ten cells set to 1 except the listed columns: filledExcept(3, 4, 5, 6) is
     * 1,1,1,0,0,0,0,1,1,1.
     */
    private fun filledExcept(vararg columns: Int) = List(10) { if (it in columns) 0 else 1 }

    @Test
    fun theStartRowsAppearAndGravityPullsThePiece() {
        play(1, 4)
        val rows = state.boardLiveData.value!!
        // The sixteen rows above the start lines are empty, and each of rows 16 to 19 has at least
        // one filled cell.
        assertTrue(rows.take(16).all { row -> row.all { it == 0 } })
        assertTrue(rows.drop(16).all { row -> row.any { it != 0 } })
        val top = state.currentBlock!!.xy[0]
        // At level 1, gravity moves the piece down exactly one row in 800 ms.
        idleFor(800)
        assertEquals(top + 1, state.currentBlock!!.xy[0])
        assertNotNull(state.nextType)
    }

    @Test
    fun theButtonsMoveRotateAndDropThePieceAndResetStartsAgain() {
        play(1, 0)
        // The T is placed at row 5, column 4 in its table orientation, a flat three-wide row over
        // a centre cell.
        state.currentBlockLiveData.value = Block("T", shapes.getValue("T"), listOf(5, 4))
        game.binding.btnLeft.performClick()
        assertEquals(listOf(5, 3), state.currentBlock!!.xy)
        // Left then right returns the piece to column 4, and down adds a row: (5,4) to (5,3) to
        // (5,4) to (6,4).
        game.binding.btnRight.performClick()
        game.binding.btnDown.performClick()
        assertEquals(listOf(6, 4), state.currentBlock!!.xy)
        game.binding.btnRotate.performClick()
        assertEquals(listOf(listOf(1, 0), listOf(1, 1), listOf(1, 0)), state.currentBlock!!.shape)
        game.binding.btnUp.performClick()
        assertEquals(listOf(listOf(1, 1, 1), listOf(0, 1, 0)), state.currentBlock!!.shape)
        assertEquals(listOf(7, 4), state.currentBlock!!.xy)
        // A drop from (7,4) lands the T on the floor: its three-wide row fills row 18, columns 4
        // to 6, and its centre cell fills row 19, column 5. The piece is then locked and counted,
        // and the next piece starts at row 0.
        game.binding.btnDrop.performClick()
        assertEquals(listOf(0, 0, 0, 0, 1, 1, 1, 0, 0, 0), state.boardLiveData.value!![18])
        assertEquals(listOf(0, 0, 0, 0, 0, 1, 0, 0, 0, 0), state.boardLiveData.value!![19])
        assertEquals(1, state.pieceCount)
        assertEquals(0, state.currentBlock!!.xy[0])

        // A non-zero score makes the reset's zeroing visible. Reset also saves no record for the
        // abandoned game, so the history stays empty.
        state.scoreLiveData.value = 300
        game.binding.btnReset.performClick()
        assertEquals(0, state.score)
        assertEquals(0, state.pieceCount)
        assertEquals(emptyList<Any>(), GameRecordRepository.loadHistory())
    }

    @Test
    fun aFullRowClearsWithItsScoreAndTheTwentiethLineSpeedsUp() {
        play(1, 0)
        state.boardLiveData.value = board(18 to filledExcept(0, 1, 2, 3, 4, 5, 6), 19 to filledExcept(3, 4, 5, 6))
        // Lines start at 19, so this single clear makes 20, the count at which level 1 becomes
        // level 2.
        state.linesLiveData.value = 19
        state.currentBlockLiveData.value = Block("I", shapes.getValue("I"), listOf(0, 3))
        game.binding.btnDrop.performClick()
        // At first the full row is only listed for the white flash; the board keeps it until the
        // delayed removal.
        assertEquals(listOf(19), state.clearRowsLiveData.value)
        // After 300 ms the row is gone and the rows above shift down one, so the old row 18
        // becomes row 19. One line at level 1 scores 100, and the labels show the new score and
        // level.
        idleFor(300)
        assertEquals(board(19 to filledExcept(0, 1, 2, 3, 4, 5, 6)), state.boardLiveData.value)
        assertEquals(100, state.score)
        assertEquals(20, state.lines)
        assertEquals(2, state.speed)
        assertEquals("100", game.binding.tvPoints.text.toString())
        assertEquals("2", game.binding.tvSpeed.text.toString())
    }

    @Test
    fun reachingTheTopEndsTheGameSavesItAndTheDialogRestartsOrGoesHome() {
        play(2, 0)
        fun stackToTheTop() {
            state.scoreLiveData.value = 700
            // Rows 2 to 19 are filled except column 0, leaving only rows 0 and 1 open. The O
            // dropped at (0,4) cannot leave the top rows, and since column 0 stays empty no row
            // clears, so the game ends.
            state.boardLiveData.value = board(*(2..19).map { it to filledExcept(0) }.toTypedArray())
            state.currentBlockLiveData.value = Block("O", shapes.getValue("O"), listOf(0, 4))
            game.binding.btnDrop.performClick()
            // The game-over flag is set at once; the 800 ms idle lets the delayed dialog appear.
            idleFor(800)
        }
        stackToTheTop()
        assertEquals(true, state.gameOverLiveData.value)
        assertEquals(700, state.bestScoreLiveData.value)
        val saved = GameRecordRepository.loadHistory().single()
        // The saved record holds score 700, zero lines and the starting level 2.
        assertEquals(listOf(700, 0, 2), listOf(saved.score, saved.lines, saved.level))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("本局得分：700", dialog.findViewById<TextView>(R.id.tvDialogScore).text.toString())
        assertEquals("消除行数：0", dialog.findViewById<TextView>(R.id.tvDialogLines).text.toString())
        assertEquals("达到等级：2", dialog.findViewById<TextView>(R.id.tvDialogLevel).text.toString())

        dialog.findViewById<View>(R.id.btnDialogRestart).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(false, state.gameOverLiveData.value)
        assertEquals(0, state.score)
        assertNotNull(state.currentBlock)

        // A second game over is saved as well, so history holds two records when Home is opened.
        stackToTheTop()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogHome).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
        assertTrue(game.isFinishing)
        assertEquals(2, GameRecordRepository.loadHistory().size)
    }

    @Test
    fun aGameThatEndsAsTheScreenClosesOpensNoDialog() {
        play(1, 0)
        state.boardLiveData.value = board(*(2..19).map { it to filledExcept(0) }.toTypedArray())
        state.currentBlockLiveData.value = Block("O", shapes.getValue("O"), listOf(0, 4))
        game.binding.btnDrop.performClick()
        assertEquals(true, state.gameOverLiveData.value)
        // The activity is destroyed before the 800 ms pass, and the pending dialog must then never
        // appear.
        screen.pause().stop().destroy()
        idleFor(800)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun pauseStopsGravityAndMovesUntilResumed() {
        play(1, 0)
        // While paused, 2000 ms of idle time and a left press leave the piece as it was and the
        // game running. After unpausing, one 800 ms step moves it down a row.
        game.binding.btnPauseGame.performClick()
        val held = state.currentBlock
        idleFor(2000)
        game.binding.btnLeft.performClick()
        assertEquals(held, state.currentBlock)
        assertEquals(false, state.gameOverLiveData.value)
        game.binding.btnPauseGame.performClick()
        idleFor(800)
        assertEquals(held!!.xy[0] + 1, state.currentBlock!!.xy[0])
    }

    @Test
    fun theAssistantSwitchIsSaved() {
        play(1, 0)
        // The switch starts checked here, and one click stores false in persisted storage.
        assertTrue(game.binding.switchAssistantMode.isChecked)
        game.binding.switchAssistantMode.performClick()
        assertFalse(mmkv.INSTANCE.assistantModeEnabled)
    }
}
