/*
 * Builds and inspects a 20-row by 10-column board held as lists of Ints, where 0 marks an empty
 * cell. createGarbage fills the bottom rows through createRow and pads the top with copies of
 * TetrominoTables' empty row. findFullRows, isTopRowFilled and canPlace read such a board, and
 * canPlace takes a Block's xy as [row, column].
 */
package com.velmetra.libs.game

import uni.UNI100A807.elsfk.kfsez.tetris.Block

object BoardUtils {

    fun randomShapeName(): String {
        val size = TetrominoTables.INSTANCE.shapeNames.size
        val index = (0 until size).random()
        return TetrominoTables.INSTANCE.shapeNames[index]
    }

    fun createGarbage(lines: Int): List<List<Int>> {
        val garbageRows = mutableListOf<List<Int>>()
        for (i in 0 until lines) {
            // i counts down from the topmost garbage row, since the empty rows are later inserted
            // above all of these.
            val row = when {
                i <= 2 -> createRow(5, 8) // 前三行：5~8个方块
                i <= 6 -> createRow(4, 9) // 第四到第七行：4~9个方块
                else -> createRow(3, 9)   // 其余行：3~9个方块
            }
            garbageRows.add(row)
        }
        // Each empty row is inserted at index 0, which keeps the garbage at the bottom; lines = 3
        // gives 17 empty rows above 3 garbage rows.
        val emptyRows = 20 - lines
        repeat(emptyRows) {
            garbageRows.add(0, TetrominoTables.INSTANCE.emptyRow.toMutableList()) // 填充空行到顶部
        }
        return garbageRows
    }

    fun createRow(minFilled: Int, maxFilled: Int): List<Int> {
        val width = 10
        // For example, 6 filled cells leave 4 zeros inserted at random positions, giving width 10.
        // At most 9 are filled, so a garbage row is never full.
        val filled = (minFilled..maxFilled).random()
        val row = MutableList(filled) { 1 } // 填充方块
        repeat(width - filled) {
            // The inclusive range lets a gap land after the last cell too.
            val index = (0..row.size).random() // 在随机位置插入空格
            row.add(index, 0)
        }
        return row
    }

    fun findFullRows(matrix: List<List<Int>>): List<Int> {
        val fullRows = mutableListOf<Int>()
        matrix.forEachIndexed { index, row ->
            if (row.all { it != 0 }) {
                fullRows.add(index)
            }
        }
        return fullRows
    }

    fun isTopRowFilled(matrix: List<List<Int>>): Boolean {
        return matrix[0].any { it != 0 }
    }

    fun canPlace(next: Block, matrix: List<List<Int>>): Boolean {
        val nXY = next.xy
        val nShape = next.shape
        val bw = nShape[0].size
        val bh = nShape.size
        for (y in 0 until bh) {
            for (x in 0 until nShape[y].size) {
                val cell = nShape[y][x]
                // Column bounds use the width of the shape's first row, so xy[1] = 7 with width 4
                // reaches column 11 and fails. Rows above the board (negative) are skipped, so a
                // piece may stick out of the top.
                if (nXY[1] < 0) return false
                if (nXY[1] + bw > 10) return false
                if (nXY[0] + y < 0) continue
                if (nXY[0] + y >= 20) return false
                if (cell != 0 && matrix[nXY[0] + y][nXY[1] + x] != 0) return false
            }
        }
        return true
    }

}
