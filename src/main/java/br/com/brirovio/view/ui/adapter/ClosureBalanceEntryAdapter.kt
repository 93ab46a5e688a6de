/*
 * Binds a list of ClosureBalance entries to RecyclerView rows and reports a tapped row's entry to
 * the callback given at construction. Assigning items replaces the whole list and rebinds every
 * row. Each ViewHolder sets its click listener once, in init, and keeps the entry it last bound so
 * that a tap passes the current entry. Row styling depends on the row's position in items and on
 * the sign of the entry's value.
 */
package br.com.brirovio.view.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import br.com.brirovio.R
import br.com.brirovio.databinding.LayoutClosureBalanceEntryBinding
import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.util.format
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getCurrency
import br.com.brirovio.util.string

import java.util.Locale

class ClosureBalanceEntryAdapter(
    val cb: (ClosureBalance) -> Unit,
) : RecyclerView.Adapter<ClosureBalanceEntryAdapter.ViewHolder>() {
    /**
     * The setter calls notifyDataSetChanged, so any assignment rebinds all rows, even one that
     * reassigns the same list.
     */
    var items: List<ClosureBalance> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() =
        items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutClosureBalanceEntryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[position], position)

    inner class ViewHolder(
        val binding: LayoutClosureBalanceEntryBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Filled by bind and read by the click listener in init, so a row must be bound before a
        // tap can reach cb.
        lateinit var item: ClosureBalance

        init {
            binding.root.setOnClickListener {
                cb(item)
            }
        }

        fun bind(item: ClosureBalance, position: Int) {
            this.item = item

            // Rows alternate background colours: even positions (0, 2, 4...) get color_f1f1f1 and
            // odd positions get white.
            binding.root.setBackgroundColor(
                getColor(
                    if (position % 2 == 0) R.color.color_f1f1f1 else R.color.white
                )
            )

            // Top and bottom connector lines form a timeline. With 3 items, row 0 shows only the
            // bottom line, row 1 shows both, and row 2 shows only the top line.
            binding.closureBalanceEntryIndicatorLineTop.isVisible = position > 0
            binding.closureBalanceEntryIndicatorLineBottom.isVisible = position < items.size - 1

            // A value of exactly 0 counts as non-negative, so it gets the same colour and
            // indicator as a positive value.
            binding.closureBalanceEntryValue.setTextColor(
                getColor(
                    if (item.value >= 0) R.color.color_18832f else R.color.color_e63b4f
                )
            )

            binding.closureBalanceEntryIndicator.setBackgroundResource(
                if (item.value >= 0) {
                    R.drawable.shape_oval_18832f
                } else {
                    R.drawable.shape_oval_e63b4f
                }
            )

            binding.closureBalanceEntryTitle.text =
                item.motive.capitalize(Locale.getDefault())
            binding.closureBalanceEntryDescription.text =
                item.description

            binding.closureBalanceEntryValue.text =
                item.value.getCurrency()

            // The creation time is shown as hours and minutes in 24-hour form, for example 14:05,
            // inside the hour_value string.
            binding.closureBalanceEntryDate.text =
                string(R.string.hour_value, item.createdAtDate?.format("HH:mm"))

            // Rows with an empty or whitespace-only description hide that view.
            binding.closureBalanceEntryDescription.isVisible = item.description.isNotBlank()
        }
    }
}
