/*
 * Describes a selectable game mode and formats its star rating, starting level and starting line
 * count for display.
 */
package com.velmetra.libs.game

data class GameMode(
    val id: String,
    val name: String,
    val description: String,
    val difficultyStars: Int,
    val speedStart: Int,
    val startLines: Int
) {
    val starsText: String
        get() = "★".repeat(difficultyStars.coerceIn(1, 5))

    fun describeStart(): String = "起始级别 $speedStart · 起始行 $startLines"
}
