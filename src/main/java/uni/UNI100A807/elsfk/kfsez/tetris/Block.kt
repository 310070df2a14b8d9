/*
 * Immutable piece value: every move or turn returns a new Block, and callers check the result
 * against the board before using it.
 */
package uni.UNI100A807.elsfk.kfsez.tetris

import com.velmetra.libs.game.BoardUtils
import com.velmetra.libs.game.TetrominoTables

/**
 * A falling piece: its shape's name, its cells (rows of 0/1) and xy = [row, column] of its top
 * left cell. rotation counts the quarter turns made, which picks the next offset.
 */
data class Block(val name: String, val shape: List<List<Int>>, val xy: List<Int>, val rotation: Int = 0) {

    fun moved(dRow: Int, dColumn: Int) = copy(xy = listOf(xy[0] + dRow, xy[1] + dColumn))

    /** A quarter turn clockwise, moved by the shape's next offset in shapeRotations. */
    fun rotated(): Block {
        val offsets = TetrominoTables.INSTANCE.shapeRotations.getValue(name)
        // Cycles through the offsets: with 4 offsets and rotation 5, offsets[1] is used.
        val offset = offsets[rotation % offsets.size]
        // Turns rows into columns: a 2×3 shape [[1,1,0],[0,1,1]] becomes the 3×2 shape
        // [[0,1],[1,1],[1,0]].
        val turned = List(shape[0].size) { row -> List(shape.size) { column -> shape[shape.size - 1 - column][row] } }
        return Block(name, turned, listOf(xy[0] + offset[0], xy[1] + offset[1]), rotation + 1)
    }

    /** Where the piece comes to rest if it falls straight down. */
    fun landing(board: List<List<Int>>) =
        generateSequence(this) { it.moved(1, 0).takeIf { below -> BoardUtils.canPlace(below, board) } }.last()
}
