/*
 * Shows orders with their jobs as volume rows. Every view holder it creates gets the same
 * expanded-row set and the occurrence, cancel and check-all callbacks. Assigning items diffs the
 * old list against the new one, so only changed rows are redrawn.
 */
package br.com.brirovio.view.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.databinding.ViewVolumeRowBinding
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.db.OrderWithJobs

class OrderAdapter(
    val isAppLight: Boolean,
    val  destinationJobs: List<Job>?,
    val occurrenceCB: (OrderWithJobs?, Boolean) -> Unit,
    val cancelCB: (OrderWithJobs?) -> Unit,
    val checkAllCB: (OrderWithJobs?) -> Unit
) : RecyclerView.Adapter<VolumeRowViewHolder>() {

    /**
     * A single set shared by reference with every view holder. It is emptied whenever items is
     * replaced.
     */
    private val expandedItems = mutableSetOf<Int>()

    var items: List<OrderWithJobs> = listOf()
        set(value) {
            // Cleared before the swap so no expansion state carries over from the previous list.
            expandedItems.clear()
            val result = DiffUtil.calculateDiff(DiffCallback(field, value))
            // The new list must be in field before dispatchUpdatesTo, because the notifications it
            // sends can trigger binds that read items.
            field = value
            result.dispatchUpdatesTo(this)
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VolumeRowViewHolder {
        val binding = ViewVolumeRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VolumeRowViewHolder(binding, isAppLight, expandedItems, occurrenceCB, cancelCB, checkAllCB)
    }

    override fun onBindViewHolder(holder: VolumeRowViewHolder, position: Int) {
        holder.bind(items[position], position, destinationJobs)
    }

    private class DiffCallback(
        val oldList: List<OrderWithJobs>,
        val newList: List<OrderWithJobs>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows match by orderId, so a changed order is updated in place rather than removed and
         * reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].order.orderId == newList[newItemPosition].order.orderId

        /**
         * A row counts as unchanged only when both its order and its job list compare equal.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].order == newList[newItemPosition].order &&
                    oldList[oldItemPosition].jobs == newList[newItemPosition].jobs
        }
    }
}
