/*
 * Renders the game board. The setters only store what to draw and request a redraw. onDraw paints
 * the background, then every board row (rows being cleared in white). With no piece it writes the
 * best score; otherwise it draws the optional landing ghost and then the piece. The companion's
 * colour map and cell painter are also used by NextBlockView.
 */
package uni.UNI100A807.elsfk.kfsez.tetris

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.velmetra.libs.game.TetrominoTables

/**
 * Draws the 20x10 board, the rows being cleared in white and the falling piece in its colour;
 * with assistant mode on, also the piece's landing place. With no piece it shows the best score.
 */
class TetrisView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var board = TetrominoTables.INSTANCE.emptyBoard
    private var block: Block? = null
    private var clearRows = emptyList<Int>()
    private var bestScore = 0
    private var assistantModeEnabled = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setAssistantModeEnabled(enabled: Boolean) {
        assistantModeEnabled = enabled
        invalidate()
    }

    /**
     * A null clearRows is stored as an empty list. The board and piece are kept as given until the
     * next call.
     */
    fun setMatrixAndCur(matrix: List<List<Int>>, current: Block?, clearRows: List<Int>?, bestScore: Int) {
        board = matrix
        block = current
        this.clearRows = clearRows.orEmpty()
        this.bestScore = bestScore
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Cells are square, sized to the tighter of ten columns across and twenty rows down. left
        // centres the board horizontally: a 500x800 view gives 40 px cells and left = 50.
        val cell = minOf(width / 10f, height / 20f)
        val left = (width - cell * 10) / 2
        paint.color = Color.rgb(13, 21, 38)
        canvas.drawRect(left, 0f, left + cell * 10, cell * 20, paint)
        board.forEachIndexed { row, cells ->
            paint.color = if (row in clearRows) Color.WHITE else Color.rgb(144, 164, 174)
            // Each row is passed as a one-row shape, so only its non-zero cells are painted, all
            // in that row's colour.
            drawShape(canvas, paint, listOf(cells), left, row * cell, cell)
        }
        // The property is copied to a local so the null check below smart-casts it.
        val block = block
        if (block == null) {
            paint.color = Color.WHITE
            paint.textSize = cell
            paint.textAlign = Paint.Align.CENTER
            // The text is centred on the view's width, at the height of the board's tenth row.
            canvas.drawText("最高分 $bestScore", width / 2f, cell * 10, paint)
            return
        }
        if (assistantModeEnabled) {
            // The ghost is drawn before the piece, so where the two overlap the piece paints on
            // top.
            val landing = block.landing(board)
            paint.color = Color.argb(90, 255, 255, 255)
            // xy holds the row first and the column second, so xy[1] sets x and xy[0] sets y.
            drawShape(canvas, paint, landing.shape, left + landing.xy[1] * cell, landing.xy[0] * cell, cell)
        }
        paint.color = colorOf(block.name)
        drawShape(canvas, paint, block.shape, left + block.xy[1] * cell, block.xy[0] * cell, cell)
    }

    companion object {
        /**
         * Any name other than the six listed, including null, gets the last colour.
         */
        fun colorOf(name: String?) = when (name) {
            "I" -> Color.rgb(0, 188, 212)
            "O" -> Color.rgb(255, 235, 59)
            "T" -> Color.rgb(156, 39, 176)
            "S" -> Color.rgb(76, 175, 80)
            "Z" -> Color.rgb(244, 67, 54)
            "J" -> Color.rgb(33, 150, 243)
            else -> Color.rgb(255, 152, 0)
        }

        /** Each filled cell as a square a little inside its place, so that cells stand apart. */
        fun drawShape(canvas: Canvas, paint: Paint, shape: List<List<Int>>, left: Float, top: Float, cell: Float) {
            // With a 40 px cell, each filled entry becomes a 38 px square inset one pixel on every
            // side. Zero entries are skipped.
            shape.forEachIndexed { row, cells ->
                cells.forEachIndexed { column, filled ->
                    val x = left + column * cell
                    val y = top + row * cell
                    if (filled != 0) canvas.drawRect(x + 1, y + 1, x + cell - 1, y + cell - 1, paint)
                }
            }
        }
    }
}
