/*
 * Plain JUnit tests for the game rules in the shared library and Block. They cover rank titles by
 * score threshold, duration text, star clamping, placement bounds, full-row and top-row detection,
 * and generated garbage boards.
 */
package uni.UNI100A807.elsfk.kfsez

import com.velmetra.libs.game.BoardUtils
import com.velmetra.libs.game.GameMode
import com.velmetra.libs.game.GameRecord
import com.velmetra.libs.game.TetrominoTables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import uni.UNI100A807.elsfk.kfsez.tetris.Block

class RulesTest {
    /**
     * Only score and duration vary; the other GameRecord arguments stay fixed.
     */
    private fun record(score: Int, seconds: Int) = GameRecord(score, 0, 1, 0L, "", seconds, false)

    @Test
    fun rankTitlesStartAtTheirThresholdsAndDurationsShowMinutes() {
        // The pairs test both sides of each threshold: 299 keeps the first title and 300 gets the
        // next, and 2999 and 3000 likewise.
        val titles = listOf(0 to "初窥门径", 299 to "初窥门径", 300 to "略有小成", 800 to "登堂入室", 1500 to "炉火纯青", 2999 to "炉火纯青", 3000 to "登峰造极", 6000 to "一代宗师")
        titles.forEach { (score, title) -> assertEquals("score $score", title, record(score, 0).rankTitle()) }
        // Durations show minutes, a colon and two-digit seconds, so 125 s is 2:05. Zero seconds
        // shows a dash instead of 0:00.
        assertEquals("2:05", record(0, 125).formatDuration())
        assertEquals("0:59", record(0, 59).formatDuration())
        assertEquals("-", record(0, 0).formatDuration())
    }

    @Test
    fun starsAreClampedToOneToFive() {
        // The fourth GameMode argument is the star count: 0 shows one star, 3 shows three and 8
        // shows five.
        assertEquals(listOf("★", "★★★", "★★★★★"), listOf(0, 3, 8).map { GameMode("m", "", "", it, 1, 0).starsText })
    }

    @Test
    fun canPlaceStopsAtTheEdgesTheFloorAndSettledCellsButNotAboveTheBoard() {
        // The bottom row is fully filled, so the lowest free row is 18.
        val board = TetrominoTables.INSTANCE.emptyBoard.mapIndexed { row, cells -> if (row == 19) cells.map { 1 } else cells }
        val i = Block("I", listOf(listOf(1, 1, 1, 1)), listOf(0, 0))
        assertTrue(BoardUtils.canPlace(i, board))
        assertFalse(BoardUtils.canPlace(i.moved(0, -1), board))
        assertTrue(BoardUtils.canPlace(i.moved(0, 6), board))
        assertFalse(BoardUtils.canPlace(i.moved(0, 7), board))
        // Row -1, above the board, is not rejected.
        assertTrue(BoardUtils.canPlace(i.moved(-1, 0), board))
        // Row 18 is free. Row 19 overlaps the filled bottom row, and row 20 is below the floor.
        assertTrue(BoardUtils.canPlace(i.moved(18, 0), board))
        assertFalse(BoardUtils.canPlace(i.moved(19, 0), board))
        assertFalse(BoardUtils.canPlace(i.moved(20, 0), board))
    }

    @Test
    fun fullRowsAreFoundAndGarbageRowsAreNeverFull() {
        val board = TetrominoTables.INSTANCE.emptyBoard.mapIndexed { row, cells -> if (row == 5 || row == 19) cells.map { 1 } else cells }
        // Full rows come back as indices, top first.
        assertEquals(listOf(5, 19), BoardUtils.findFullRows(board))
        // A single filled cell in row 0 is enough for isTopRowFilled.
        assertTrue(BoardUtils.isTopRowFilled(board.mapIndexed { row, cells -> if (row == 0) listOf(1) + cells.drop(1) else cells }))
        assertFalse(BoardUtils.isTopRowFilled(board))

        repeat(50) {
            // The call is repeated 50 times because each board may differ. Every result must have
            // 20 rows: the top ten empty, and each of the bottom ten with 3 to 9 filled cells out
            // of 10, so none is ever full.
            val garbage = BoardUtils.createGarbage(10)
            assertEquals(20, garbage.size)
            assertTrue(garbage.take(10).all { row -> row.all { it == 0 } })
            assertTrue(garbage.drop(10).all { row -> row.size == 10 && row.count { it != 0 } in 3..9 })
            assertEquals(emptyList<Int>(), BoardUtils.findFullRows(garbage))
        }
    }
}
