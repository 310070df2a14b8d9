/*
 * Lets a screen fill a RecyclerView without its own adapter class: it passes the list, a binding
 * factory and a bind lambda, and each row's binding lives in its Holder.
 */
package uni.UNI100A807.elsfk.kfsez.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Shows each item of data in a row made by inflateBinding and filled by bind. */
class BaseAdapter<T, VB : ViewBinding>(
    private val data: List<T>,
    private val inflateBinding: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val bind: (binding: VB, item: T, position: Int) -> Unit
) : RecyclerView.Adapter<BaseAdapter.Holder<VB>>() {

    class Holder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * Passes attach as false, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflateBinding(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) =
        bind(holder.binding, data[position], position)

    /**
     * The count is read from data on each call; edits to the list need a notify call before rows
     * redraw.
     */
    override fun getItemCount() = data.size
}
