/*
 * A preview view for the upcoming piece. setNextType stores a shape name and asks for a redraw.
 * onDraw looks that name up in the shared shape table and paints it with TetrisView's colour map
 * and cell painter.
 */
package uni.UNI100A807.elsfk.kfsez.tetris

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.velmetra.libs.game.TetrominoTables

/** Draws the next piece, centred. */
class NextBlockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var name: String? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setNextType(name: String?) {
        this.name = name
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A name with no entry in the table leaves the view blank.
        val shape = TetrominoTables.INSTANCE.shapes[name] ?: return
        // A cell is a quarter of the shorter side, so a four-cell shape fits. The offsets centre
        // the shape: a 200x120 view gives 30 px cells, and a three-wide, two-tall shape then
        // starts at x=55, y=30.
        val cell = minOf(width, height) / 4f
        paint.color = TetrisView.colorOf(name)
        TetrisView.drawShape(canvas, paint, shape, (width - cell * shape[0].size) / 2, (height - cell * shape.size) / 2, cell)
    }
}
