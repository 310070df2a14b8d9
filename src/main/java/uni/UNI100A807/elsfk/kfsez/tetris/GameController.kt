/*
 * Runs a falling-block game whose state lives in gameState's LiveData fields, with all timing on
 * one main-looper Handler. start resets the state, spawns a piece and begins gravity, and each
 * tick or move goes through tryMove. A piece that cannot fall is locked into the board, full rows
 * are marked and then removed after CLEAR_MILLIS, and settle either spawns the next piece or ends
 * the game. The running and paused flags gate every move through playable.
 */
package uni.UNI100A807.elsfk.kfsez.tetris

import android.os.Handler
import android.os.Looper
import com.velmetra.libs.game.BoardUtils
import com.velmetra.libs.game.SoundPlayer
import com.velmetra.libs.game.TetrominoTables

/**
 * Plays the game kept in gameState: gravity on the main looper, the moves, locking, line clears
 * and game over. onStateChanged runs after every change.
 */
class GameController(
    private val gameState: GameState,
    private val soundManager: SoundPlayer,
    private val onStateChanged: () -> Unit,
    private val onGameStarted: () -> Unit
) {
    private val tables = TetrominoTables.INSTANCE
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var paused = false
    private var soundOn = true

    private val board get() = gameState.boardLiveData.value ?: tables.emptyBoard

    private val gravity = object : Runnable {
        override fun run() {
            // Gravity reposts itself after every tick; scheduleGravity posts nothing once the game
            // stops running or is paused, which ends the chain.
            if (!tryMove(1, 0)) lock()
            scheduleGravity()
        }
    }

    fun start() {
        // Clears pending gravity and any queued row clear from an earlier game, so two chains
        // never run at once.
        handler.removeCallbacksAndMessages(null)
        gameState.boardLiveData.value = BoardUtils.createGarbage(gameState.startLinesLiveData.value ?: 0)
        gameState.scoreLiveData.value = 0
        gameState.linesLiveData.value = 0
        gameState.pieceCount = 0
        gameState.speedLiveData.value = gameState.startLevel
        gameState.clearRowsLiveData.value = emptyList()
        // Seeded before spawn, which takes this value as the first piece and draws a fresh next
        // one.
        gameState.nextTypeLiveData.value = BoardUtils.randomShapeName()
        running = true
        paused = false
        spawn()
        scheduleGravity()
        onGameStarted()
        soundManager.playIntro()
        onStateChanged()
    }

    fun moveLeft() {
        if (tryMove(0, -1)) soundManager.playMove()
    }

    fun moveRight() {
        if (tryMove(0, 1)) soundManager.playMove()
    }

    /** A piece that can't go further down locks. */
    fun moveDown() {
        if (tryMove(1, 0)) soundManager.playMove() else lock()
    }

    fun rotate() {
        val turned = playable()?.rotated() ?: return
        if (!BoardUtils.canPlace(turned, board)) return
        gameState.currentBlockLiveData.value = turned
        soundManager.playRotate()
        onStateChanged()
    }

    fun hardDrop() {
        val block = playable() ?: return
        gameState.currentBlockLiveData.value = block.landing(board)
        lock()
    }

    /** Stops and resumes gravity and the moves; game over is not a pause. */
    fun togglePause() {
        if (!running) return
        paused = !paused
        // Removes the queued tick either way; on resume a full new interval starts, and on pause
        // nothing is posted. A pending row clear still runs.
        handler.removeCallbacks(gravity)
        scheduleGravity()
        onStateChanged()
    }

    fun toggleSound() {
        soundOn = !soundOn
        soundManager.setEnabled(soundOn)
    }

    /** Drops this game unsaved and starts a new one from the same start. */
    fun reset() = start()

    fun stopGame() {
        running = false
        handler.removeCallbacksAndMessages(null)
        gameState.currentBlockLiveData.value = null
        // Unlike gameOver, this leaves the best score alone and reports no game over.
        gameState.gameOverLiveData.value = false
        onStateChanged()
    }

    fun release() {
        running = false
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Null when there is no piece, the game is not running or it is paused, which turns every move
     * and lock into a no-op.
     */
    private fun playable() = gameState.currentBlock?.takeIf { running && !paused }

    private fun tryMove(dRow: Int, dColumn: Int): Boolean {
        val moved = playable()?.moved(dRow, dColumn) ?: return false
        if (!BoardUtils.canPlace(moved, board)) return false
        gameState.currentBlockLiveData.value = moved
        onStateChanged()
        return true
    }

    private fun scheduleGravity() {
        // speed is used 1-based: at speed 3 the wait is dropIntervals[2] milliseconds.
        if (running && !paused) handler.postDelayed(gravity, tables.dropIntervals[gameState.speed - 1].toLong())
    }

    private fun spawn() {
        val name = gameState.nextType ?: BoardUtils.randomShapeName()
        val shape = tables.shapes.getValue(name)
        // Centers the piece on a 10-wide board: a 4-wide shape starts at column (10-4)/2 = 3, and
        // a 3-wide one at 7/2 = 3.
        val block = Block(name, shape, listOf(0, (10 - shape[0].size) / 2))
        gameState.nextTypeLiveData.value = BoardUtils.randomShapeName()
        if (BoardUtils.canPlace(block, board)) gameState.currentBlockLiveData.value = block else gameOver()
    }

    private fun lock() {
        val block = playable() ?: return
        val locked = board.map { it.toMutableList() }
        block.shape.forEachIndexed { row, cells ->
            cells.forEachIndexed { column, cell ->
                if (cell != 0 && block.xy[0] + row >= 0) locked[block.xy[0] + row][block.xy[1] + column] = 1
            }
        }
        gameState.pieceCount++
        gameState.currentBlockLiveData.value = null
        gameState.boardLiveData.value = locked
        soundManager.playLock()
        val fullRows = BoardUtils.findFullRows(locked)
        if (fullRows.isEmpty()) return settle()
        // The full rows show marked for a moment, then go.
        gameState.clearRowsLiveData.value = fullRows
        onStateChanged()
        // Until the clear runs there is no current piece, so moves are ignored and gravity ticks
        // do nothing.
        handler.postDelayed({ clearRows(fullRows) }, CLEAR_MILLIS)
    }

    private fun clearRows(fullRows: List<Int>) {
        val kept = board.filterIndexed { row, _ -> row !in fullRows }
        // Removed rows are replaced by empty rows on top, which keeps the height: clearing two
        // rows puts empty rows at indices 0 and 1, with the other rows below them in their old
        // order.
        gameState.boardLiveData.value = List(fullRows.size) { tables.emptyRow } + kept
        gameState.scoreLiveData.value = gameState.score + tables.lineScores[fullRows.size - 1]
        gameState.linesLiveData.value = gameState.lines + fullRows.size
        // Every 20 lines one step faster than the start level, up to 6.
        gameState.speedLiveData.value = minOf(gameState.startLevel + gameState.lines / 20, 6)
        gameState.clearRowsLiveData.value = emptyList()
        soundManager.playClear()
        settle()
    }

    private fun settle() {
        // Checked before spawn: when BoardUtils.isTopRowFilled holds, no new piece is made.
        if (BoardUtils.isTopRowFilled(board)) gameOver() else spawn()
        onStateChanged()
    }

    private fun gameOver() {
        running = false
        handler.removeCallbacksAndMessages(null)
        gameState.currentBlockLiveData.value = null
        gameState.bestScoreLiveData.value = maxOf(gameState.bestScoreLiveData.value ?: 0, gameState.score)
        gameState.gameOverLiveData.value = true
        soundManager.playGameOver()
    }

    companion object {
        const val CLEAR_MILLIS = 300L
    }
}
