/*
 * Provides the difficulty presets from one shared instance, and getLevels builds a new list of
 * GameMode entries each time it is called.
 */
package com.velmetra.libs.game;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DifficultyLevels {
    public static final DifficultyLevels INSTANCE = new DifficultyLevels();

    public final List<GameMode> getLevels() {
        // Six presets in fixed order, from casual at index 0 to hell at index 5.
        return CollectionsKt.listOf(new GameMode[]{new GameMode("casual", "休闲", "速度最慢，适合新手熟悉规则与操作。", 1, 1, 0), new GameMode("standard", "标准", "经典体验，入门首选。", 2, 1, 0), new GameMode("advanced", "进阶", "下落稍快，挑战手速与预判。", 2, 2, 0), new GameMode("hard", "困难", "快速下落并带起始行，适合熟手。", 3, 3, 2), new GameMode("master", "大师", "高难度开局，每 20 行加速一档。", 4, 4, 4), new GameMode("hell", "地狱", "极速与满屏干扰，仅限高手。", 5, 5, 6)});
    }
}
