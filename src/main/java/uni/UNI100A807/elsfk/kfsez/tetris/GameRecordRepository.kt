/*
 * Keeps the history of finished games as one persisted list. saveRecord puts the new record first,
 * loadHistory returns the whole list, and clearHistory empties it.
 */
package uni.UNI100A807.elsfk.kfsez.tetris

import com.google.gson.reflect.TypeToken
import com.velmetra.libs.game.GameRecord
import com.velmetra.libs.storage.PreferenceDelegate

/** The saved games, newest first, kept in MMKV so that they outlive the process. */
object GameRecordRepository {
    private var records: List<GameRecord> by PreferenceDelegate(emptyList(), object : TypeToken<List<GameRecord>>() {})

    fun saveRecord(record: GameRecord) {
        // Every change assigns a new list instead of mutating the old one, because only assignment
        // goes through the delegate's setter. Prepending keeps the newest record at index 0.
        records = listOf(record) + records
    }

    fun loadHistory() = records

    fun clearHistory() {
        records = emptyList()
    }
}
