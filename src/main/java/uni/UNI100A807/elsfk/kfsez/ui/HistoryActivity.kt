/*
 * Shows the saved game history as a list and lets the player wipe it. setupViews sets a vertical
 * layout manager and calls loadRecords. loadRecords reads GameRecordRepository, switches between
 * the empty-state label and the list, and builds a new BaseAdapter whose row callback passes each
 * record to bindRecordItem. Confirming the clear dialog calls clearHistory and then loadRecords
 * again, so the screen is rebuilt from the repository instead of changing the old adapter.
 */
package uni.UNI100A807.elsfk.kfsez.ui

import android.app.Dialog
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmetra.libs.game.GameRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uni.UNI100A807.elsfk.kfsez.R
import uni.UNI100A807.elsfk.kfsez.base.BaseActivity
import uni.UNI100A807.elsfk.kfsez.base.BaseAdapter
import uni.UNI100A807.elsfk.kfsez.databinding.ActivityHistoryBinding
import uni.UNI100A807.elsfk.kfsez.databinding.ItemGameRecordBinding
import uni.UNI100A807.elsfk.kfsez.tetris.GameRecordRepository

class HistoryActivity : BaseActivity<ActivityHistoryBinding>() {
    private lateinit var adapter: BaseAdapter<GameRecord, ItemGameRecordBinding>
    override fun getRootView() = findViewById<View>(R.id.history_root)

    override fun bindListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnClear.setOnClickListener { showClearDialog() }
    }

    override fun setupViews() {
        supportActionBar?.hide()
        binding.recyclerHistory.layoutManager = LinearLayoutManager(this)
        loadRecords()
    }

    private fun loadRecords() {
        val records = GameRecordRepository.loadHistory()
        // Only one of the empty label and the list is visible at a time, so after a clear the two
        // swap.
        binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerHistory.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE

        // One formatter is made per load and shared by every row. A record from 3 March at 9:05
        // shows as 03-03 09:05. No year is printed, so records from different years on the same
        // day and minute look the same.
        val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
        // Each load replaces the earlier adapter, so the list always matches the latest read. The
        // third callback argument is unused.
        adapter = BaseAdapter(
            data = records,
            inflateBinding = ItemGameRecordBinding::inflate
        ) { binding, record, _ ->
            bindRecordItem(dateFormat, binding, record)
        }
        binding.recyclerHistory.adapter = adapter
    }

    private fun bindRecordItem(
        dateFormat: SimpleDateFormat,
        binding: ItemGameRecordBinding,
        record: GameRecord
    ) {
        binding.tvRecordScore.text = "${record.score} 分"
        binding.tvRecordTier.text = record.rankTitle()
        binding.tvRecordDate.text = dateFormat.format(Date(record.dateMillis))
        binding.tvRecordLines.text = record.lines.toString()
        binding.tvRecordLevel.text = record.level.toString()
        binding.tvRecordDuration.text = record.formatDuration()
        // The label text is fixed. Only its visibility follows assistantModeEnabled, so rows
        // without assistant mode collapse it with GONE.
        binding.tvRecordAssistant.text = "辅助"
        binding.tvRecordAssistant.visibility =
            if (record.assistantModeEnabled) View.VISIBLE else View.GONE
    }

    private fun showClearDialog() {
        val dialog = Dialog(this, R.style.GameOverDialogTheme)
        dialog.setContentView(R.layout.dialog_clear_confirm)
        // Cancelling, for example with back, only closes the dialog and clears nothing.
        dialog.setCancelable(true)
        dialog.findViewById<View>(R.id.btnDialogClearConfirm).setOnClickListener {
            // The history is cleared before the reload so the list and empty label show the
            // now-empty state. Then the dialog closes and a short toast appears.
            GameRecordRepository.clearHistory()
            loadRecords()
            dialog.dismiss()
            Toast.makeText(this, "已清空记录", Toast.LENGTH_SHORT).show()
        }
        dialog.findViewById<View>(R.id.btnDialogClearCancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
