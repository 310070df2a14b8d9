/*
 * Holds one finished game's results and formats them: the duration as minutes with zero-padded
 * seconds, and a rank title chosen from score thresholds.
 */
package com.velmetra.libs.game

data class GameRecord(
    val score: Int,
    val lines: Int,
    val level: Int,
    val dateMillis: Long,
    val dateText: String,
    val durationSeconds: Int,
    val assistantModeEnabled: Boolean
) {
    fun formatDuration(): String {
        // 125 seconds gives 2:05; zero or less shows a dash.
        return if (durationSeconds <= 0) {
            "-"
        } else {
            val minutes = durationSeconds / 60
            val seconds = durationSeconds % 60
            String.format("%d:%02d", minutes, seconds)
        }
    }

    fun rankTitle(): String = when {
        score >= 6000 -> "一代宗师"
        score >= 3000 -> "登峰造极"
        score >= 1500 -> "炉火纯青"
        score >= 800  -> "登堂入室"
        score >= 300  -> "略有小成"
        else          -> "初窥门径"
    }
}
