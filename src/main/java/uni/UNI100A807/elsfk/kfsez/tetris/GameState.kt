/*
 * Holds one game's observable state as LiveData fields, plus a plain counter of locked pieces. The
 * read-only getters return the current values with fallbacks, so callers skip null checks.
 * bestScoreLiveData is seeded once, from the saved history, when the state is created.
 */
package uni.UNI100A807.elsfk.kfsez.tetris

import androidx.lifecycle.MutableLiveData
import com.velmetra.libs.game.TetrominoTables

/**
 * The state of one game, as MainActivity reads it. speedLiveData holds the level reached,
 * nextTypeLiveData the next piece's shape name and clearRowsLiveData the rows being cleared.
 */
class GameState {
    val startLevelLiveData = MutableLiveData(1)
    val startLinesLiveData = MutableLiveData(0)
    val speedLiveData = MutableLiveData(1)
    val scoreLiveData = MutableLiveData(0)
    val linesLiveData = MutableLiveData(0)
    val nextTypeLiveData = MutableLiveData<String>()
    val boardLiveData = MutableLiveData(TetrominoTables.INSTANCE.emptyBoard)
    val currentBlockLiveData = MutableLiveData<Block?>()
    val clearRowsLiveData = MutableLiveData<List<Int>>(emptyList())
    /**
     * maxOfOrNull returns null on an empty history, so the best score then starts at 0. With saved
     * scores 300 and 700, it starts at 700.
     */
    val bestScoreLiveData = MutableLiveData(GameRecordRepository.loadHistory().maxOfOrNull { it.score } ?: 0)
    val gameOverLiveData = MutableLiveData(false)

    /** Pieces locked this game. */
    var pieceCount = 0

    /**
     * Each fallback matches its field's initial value and applies only while that field holds
     * null.
     */
    val startLevel get() = startLevelLiveData.value ?: 1
    val speed get() = speedLiveData.value ?: 1
    val score get() = scoreLiveData.value ?: 0
    val lines get() = linesLiveData.value ?: 0
    /**
     * Nullable because nextTypeLiveData has no initial value until a next piece is set.
     */
    val nextType: String? get() = nextTypeLiveData.value
    val currentBlock get() = currentBlockLiveData.value
}
