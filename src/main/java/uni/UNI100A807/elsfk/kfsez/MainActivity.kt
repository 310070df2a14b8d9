/*
 * Hosts one game screen: it builds the game state, sound player and controller, reads the start
 * level and start lines from the launching Intent, and mirrors the state's LiveData into the board
 * view and score, lines and speed texts. Button touches go to the controller, and the arrow
 * buttons repeat while held. A main-thread handler ticks the elapsed-time text once a second from
 * the moment the controller reports a game start. When the state reports game over, a record is
 * saved at once and a dialog follows after a delay, offering a restart or a return to the home
 * screen.
 */
package uni.UNI100A807.elsfk.kfsez

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import com.velmetra.libs.game.GameRecord
import com.velmetra.libs.game.SoundPlayer
import com.velmetra.libs.game.TetrominoTables

import java.text.SimpleDateFormat
import java.util.Locale

import uni.UNI100A807.elsfk.kfsez.base.BaseActivity
import uni.UNI100A807.elsfk.kfsez.databinding.ActivityMainBinding
import uni.UNI100A807.elsfk.kfsez.tetris.GameController
import uni.UNI100A807.elsfk.kfsez.tetris.GameRecordRepository
import uni.UNI100A807.elsfk.kfsez.tetris.GameState
import uni.UNI100A807.elsfk.kfsez.ui.HomeActivity
import uni.UNI100A807.elsfk.kfsez.utils.mmkv

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Created in initData; the controller, the observers and every handler callback read this one
     * instance.
     */
    private lateinit var gameState: GameState
    private lateinit var soundManager: SoundPlayer
    private lateinit var gameController: GameController

    /**
     * Zero means no game has started yet; it is set by the controller's onGameStarted callback and
     * read by both the clock and the saved duration.
     */
    private var startTimeMillis: Long = 0
    private val timeHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 1000 ms, so the clock keeps ticking from initData until onDestroy
     * clears timeHandler.
     */
    private val timeRunnable = object : Runnable {
        override fun run() {
            updateTimeDisplay()
            timeHandler.postDelayed(this, 1000)
        }
    }
    private val repeatHandler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one live repeat loop per view; a loop keeps running only while it is still the
     * entry stored for its view.
     */
    private val repeatRunnables = mutableMapOf<View, Runnable>()

    override fun initData() {
        gameState = GameState()

        // 从 Intent 获取起始等级和预消行数
        intent?.let { intent ->
            if (intent.hasExtra("speed_start")) {
                gameState.startLevelLiveData.value = intent.getIntExtra("speed_start", 1).coerceIn(1, 6)
            }
            if (intent.hasExtra("start_lines")) {
                // start_lines is clamped to 0..10 and stored in startLinesLiveData.
                gameState.startLinesLiveData.value = intent.getIntExtra("start_lines", 0).coerceIn(0, 10)
            }
        }

        // Sets the displayed speed to the start level before the controller is built.
        gameState.speedLiveData.value = gameState.startLevel
        soundManager = SoundPlayer(this)

        gameController = GameController(
            gameState = gameState,
            soundManager = soundManager,
            onStateChanged = {
                refreshHud()
            },
            onGameStarted = {
                startTimeMillis = System.currentTimeMillis()
            }
        )

        binding.tvPoints.text = "0"
        binding.tvClearLines.text = "0"
        binding.tvSpeed.text = "1"
        binding.tvPointLabel.text = "得分"
        binding.nextBlockView.setNextType(gameState.nextType)
        binding.switchAssistantMode.isChecked = mmkv.INSTANCE.assistantModeEnabled
        binding.tetrisView.setAssistantModeEnabled(mmkv.INSTANCE.assistantModeEnabled)

        timeHandler.post(timeRunnable)

        // Each of these four sources triggers refreshBoard, which reads all four values, so a
        // change to any one redraws the whole board.
        gameState.boardLiveData.observe(this) { refreshBoard() }
        gameState.currentBlockLiveData.observe(this) { refreshBoard() }
        gameState.clearRowsLiveData.observe(this) { refreshBoard() }
        gameState.bestScoreLiveData.observe(this) { refreshBoard() }
        gameState.nextTypeLiveData.observe(this) { binding.nextBlockView.setNextType(it) }
        gameState.scoreLiveData.observe(this) { binding.tvPoints.text = it.toString() }
        gameState.linesLiveData.observe(this) { binding.tvClearLines.text = it.toString() }
        gameState.speedLiveData.observe(this) { binding.tvSpeed.text = it.toString() }

        gameState.gameOverLiveData.observe(this) { isGameOver ->
            if (isGameOver) {
                saveGameRecord()
                // Posted on timeHandler, so onDestroy's clear also cancels it.
                timeHandler.postDelayed({ showGameOverDialog() }, 800)
            }
        }

        // Runs alongside the earlier currentBlock observer; while no piece is active and the game
        // is not over, it picks the label by comparing score with pieceCount.
        gameState.currentBlockLiveData.observe(this) { block ->
            if (block == null && gameState.gameOverLiveData.value != true) {
                binding.tvPointLabel.text = if (gameState.score < gameState.pieceCount) "得分" else "最高分"
            }
        }
        if (intent?.getBooleanExtra("auto_start", false) == true) {
            // Posted to the root view so the game starts on a later main-thread pass instead of
            // inside initData.
            binding.root.post {
                startGame()
            }
        }
    }

    override fun setupListeners() {
        // A short tap fires once through the click listener below; holding longer than 200 ms also
        // starts the repeat loop.
        setupRepeatButton(binding.btnDown, 200, 40) { gameController.moveDown() }
        setupRepeatButton(binding.btnLeft, 200, 40) { gameController.moveLeft() }
        setupRepeatButton(binding.btnRight, 200, 40) { gameController.moveRight() }

        binding.btnUp.setOnClickListener { gameController.rotate() }
        binding.btnRotate.setOnClickListener { gameController.rotate() }
        binding.btnDown.setOnClickListener { gameController.moveDown() }
        binding.btnLeft.setOnClickListener { gameController.moveLeft() }
        binding.btnRight.setOnClickListener { gameController.moveRight() }
        binding.btnDrop.setOnClickListener { gameController.hardDrop() }
        binding.btnReset.setOnClickListener { gameController.reset() }
        binding.btnSound.setOnClickListener { gameController.toggleSound() }
        binding.btnPauseGame.setOnClickListener { gameController.togglePause() }
        // The choice is saved to mmkv so the next game and the saved record use it, and the board
        // is redrawn to show the change at once.
        binding.switchAssistantMode.setOnCheckedChangeListener { _, isChecked ->
            mmkv.INSTANCE.assistantModeEnabled = isChecked
            binding.tetrisView.setAssistantModeEnabled(isChecked)
            refreshBoard()
        }

        // A view keeps only one touch listener, so the three repeat buttons reset their pressed
        // state inside setupRepeatButton and are left out here.
        setupTouchRelease(
            binding.btnUp, binding.btnRotate, binding.btnDrop,
            binding.btnReset, binding.btnSound, binding.btnPauseGame
        )
    }

    private fun setupRepeatButton(view: View, initialDelay: Long, minInterval: Long, action: () -> Unit) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Counts calls of this loop only; each new press starts again at zero.
                    var clickCount = 0
                    val runnable = object : Runnable {
                        override fun run() {
                            action()
                            clickCount++
                            // Repeat interval shrinks as the button is held, down to minInterval
                            val currentDelay = (100L - clickCount / 2 * 10).coerceAtLeast(minInterval)
                            // If release has removed this runnable, or a newer press has replaced
                            // it, the loop stops here instead of reposting.
                            if (repeatRunnables[v] == this) repeatHandler.postDelayed(this, currentDelay)
                        }
                    }
                    repeatRunnables[v] = runnable
                    repeatHandler.postDelayed(runnable, initialDelay)
                    // Returning false leaves the event unconsumed, so the button still shows its
                    // pressed state and runs its click listener on release.
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    repeatRunnables.remove(v)?.let { repeatHandler.removeCallbacks(it) }
                    // Posted so the pressed state is cleared after the view has finished handling
                    // the release.
                    v.post { v.isPressed = false; v.refreshDrawableState() }
                    false
                }
                else -> false
            }
        }
    }

    private fun refreshHud() {
        refreshBoard()
        binding.tvPoints.text = gameState.scoreLiveData.value?.toString() ?: "0"
        binding.tvClearLines.text = gameState.linesLiveData.value?.toString() ?: "0"
        binding.tvSpeed.text = gameState.speedLiveData.value?.toString() ?: "1"
        binding.nextBlockView.setNextType(gameState.nextType)
        val current = gameState.currentBlock
        // Shows the score label while a piece is active, last round's score once a game has
        // scored, and otherwise the best-score label.
        binding.tvPointLabel.text = when {
            current != null -> "得分"
            gameState.score > 0 -> "上轮得分"
            else -> "最高分"
        }
    }

    private fun refreshBoard() {
        // Falls back to an empty board before the state has posted one.
        val matrix = gameState.boardLiveData.value ?: TetrominoTables.INSTANCE.emptyBoard
        val currentBlock = gameState.currentBlockLiveData.value
        val clearRows = gameState.clearRowsLiveData.value
        val bestScore = gameState.bestScoreLiveData.value ?: 0
        binding.tetrisView.setMatrixAndCur(matrix, currentBlock, clearRows, bestScore)
    }

    private fun startGame() {
        gameController.start()
    }

    private fun showGameOverDialog() {
        val score = gameState.score
        val lines = gameState.lines
        val level = gameState.speed
        val dialog = Dialog(this, R.style.GameOverDialogTheme)
        dialog.setContentView(R.layout.dialog_game_over)
        // Back presses cannot dismiss the dialog, so the player must restart or go home.
        dialog.setCancelable(false)

        dialog.findViewById<TextView>(R.id.tvDialogScore).text = "本局得分：$score"
        dialog.findViewById<TextView>(R.id.tvDialogLines).text = "消除行数：$lines"
        dialog.findViewById<TextView>(R.id.tvDialogLevel).text = "达到等级：$level"

        dialog.findViewById<View>(R.id.btnDialogRestart).setOnClickListener {
            // The finished game is stopped and the HUD redrawn before the new game starts.
            gameController.stopGame()
            refreshHud()
            startGame()
            dialog.dismiss()
        }

        dialog.findViewById<View>(R.id.btnDialogHome).setOnClickListener {
            gameController.stopGame()
            dialog.dismiss()
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
        dialog.show()
    }

    private fun saveGameRecord() {
        val score = gameState.score
        val lines = gameState.lines

        // A game with no score and no lines leaves no record.
        if (score == 0 && lines == 0) return

        val speed = gameState.speed

        val currentTime = System.currentTimeMillis()
        // The pattern gives text such as 2024-05-01 13:07 in the device locale.
        val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(currentTime)

        // 计算游戏时长（秒）
        val gameDuration = if (startTimeMillis > 0) {
            ((currentTime - startTimeMillis) / 1000).toInt().coerceAtLeast(0)
        } else {
            0
        }

        GameRecordRepository.saveRecord(
            GameRecord(
                score = score,
                lines = lines,
                level = speed,
                dateMillis = currentTime,
                dateText = dateStr,
                durationSeconds = gameDuration,
                assistantModeEnabled = mmkv.INSTANCE.assistantModeEnabled
            )
        )
    }

    override fun onDestroy() {
        // This also drops a game-over dialog that is still waiting its 800 ms.
        timeHandler.removeCallbacksAndMessages(null)
        // Pending repeat loops are cancelled before the controller and sound player are released,
        // since those loops call into the controller.
        repeatRunnables.values.forEach { repeatHandler.removeCallbacks(it) }
        repeatRunnables.clear()
        gameController.release()
        soundManager.release()
        super.onDestroy()
    }

    private fun setupTouchRelease(vararg views: View) {
        views.forEach { view ->
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    v.post { v.isPressed = false; v.refreshDrawableState() }
                }
                false
            }
        }
    }

    private fun updateTimeDisplay() {
        val seconds = if (startTimeMillis > 0) {
            // A missing game-over value counts as not over.
            val gameOver = gameState.gameOverLiveData.value ?: false
            // Once the game is over, the time shows 00:00.
            if (gameOver) 0 else ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt().coerceAtLeast(0)
        } else 0
        // 125 seconds shows as 02:05; the minutes field widens past 99 instead of wrapping.
        binding.tvTime.text = String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }
}
