/*
 * Renders closures in a RecyclerView, each row showing the month, a coloured total, the route and
 * service counts, and a state label. Assigning items redraws the whole list. Tapping a row passes
 * the Closure that the row's holder was last bound to into cb.
 */
package br.com.brirovio.view.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.databinding.LayoutClosureBinding
import br.com.brirovio.model.entity.api.Closure
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getCurrency

class ClosureAdapter(val cb: (Closure) -> Unit) :
    RecyclerView.Adapter<ClosureAdapter.ViewHolder>() {

    /**
     * Every assignment triggers notifyDataSetChanged, with no diffing, so all visible rows are
     * rebound.
     */
    var items: List<Closure> =
        listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutClosureBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(val binding: LayoutClosureBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads item when clicked, so after recycling
            // it reports the newest bound closure; bind sets item before the row is shown.
            binding.root.setOnClickListener { cb.invoke(item) }
        }

        lateinit var item: Closure

        fun bind(item: Closure) {
            this.item = item
            setupStatus(item)
        }

        private fun setupStatus(item: Closure) {
            binding.closureMonth.text = item.startMonth
            binding.closureValue.text = item.totalValue.getCurrency()
            binding.closureRoutesValue.text = item.totalRoutes.toString()
            binding.closureServicesValue.text = item.totalServices.toString()
            // A total of exactly 0 counts as non-negative and gets color_18832f; only negative
            // totals get color_e63b4f.
            binding.closureValue.setTextColor(getColor(if (item.totalValue >= 0) R.color.color_18832f else R.color.color_e63b4f))
            // Items without a known state keep whatever label and status styling the recycled
            // view last showed, because everything below is skipped.
            val itemState = item.stateEnum ?: return
            // The label's background tint and the status message colour both come from the state's
            // bgColor resource.
            ViewCompat.setBackgroundTintList(
                binding.closureLabel,
                ContextCompat.getColorStateList(itemView.context, itemState.bgColor)
            )
            binding.closureLabel.setTextColor(getColor(itemState.fgColor))
            binding.closureStatusMessage.setTextColor(getColor(itemState.bgColor))
            binding.closureLabel.setText(itemState.labelText)
            binding.closureStatusMessage.visibility =
                if (itemState.descriptionText != null) View.VISIBLE else View.GONE
            // Route and service counts are hidden only for the Finished state.
            binding.closureRoutesServiceGroup.visibility =
                if (itemState != Closure.State.Finished) View.VISIBLE else View.GONE
            binding.closureStatusMessage.text = item.statusMessage
            // Visibility ends up decided by the statusMessage text alone: null or blank hides the
            // message even when the state has a descriptionText.
            binding.closureStatusMessage.visibility =
                if (binding.closureStatusMessage.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
