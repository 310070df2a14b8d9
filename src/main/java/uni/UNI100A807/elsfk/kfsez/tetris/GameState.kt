package uni.UNI100A807.elsfk.kfsez.tetris

import androidx.lifecycle.MutableLiveData
import com.velmetra.libs.game.TetrominoTables

/**
 * The state of one game, as MainActivity reads it. levelLiveData holds the start level,
 * scoreLiveData the start lines, comboLiveData the score, playerNameLiveData the next piece,
 * message the rows being cleared, and pausedLiveData turns true when the game is over.
 */
class GameState {
    val levelLiveData = MutableLiveData(1)
    val scoreLiveData = MutableLiveData(0)
    val speedLiveData = MutableLiveData(1)
    val comboLiveData = MutableLiveData(0)
    val linesLiveData = MutableLiveData(0)
    val playerNameLiveData = MutableLiveData<String>()
    val boardLiveData = MutableLiveData(TetrominoTables.INSTANCE.emptyBoard)
    val currentBlockLiveData = MutableLiveData<Block?>()
    val message = MutableLiveData<List<Int>>(emptyList())
    val bestScoreLiveData = MutableLiveData(GameRecordRepository.loadHistory().maxOfOrNull { it.score } ?: 0)
    val pausedLiveData = MutableLiveData(false)

    /** Pieces locked this game. */
    var pieceCount = 0

    val level get() = levelLiveData.value ?: 1
    val speed get() = speedLiveData.value ?: 1
    val combo get() = comboLiveData.value ?: 0
    val lines get() = linesLiveData.value ?: 0
    val playerName: String? get() = playerNameLiveData.value
    val currentBlock get() = currentBlockLiveData.value
}
