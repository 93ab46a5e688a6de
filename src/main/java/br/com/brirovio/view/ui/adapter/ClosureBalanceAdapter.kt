/*
 * Lists closure balance entries, each row showing its creation day and month, its motive and a
 * coloured currency value. Assigning items redraws the whole list. Tapping a row hands the entry
 * the holder was last bound to into cb.
 */
package br.com.brirovio.view.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.databinding.LayoutClosureBalanceBinding
import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.util.format
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getCurrency

class ClosureBalanceAdapter(val cb: (ClosureBalance) -> Unit) :
    RecyclerView.Adapter<ClosureBalanceAdapter.ViewHolder>() {

    var items: List<ClosureBalance> =
        listOf()
        set(value) {
            field = value
            // A full refresh on each assignment rebinds every visible row.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutClosureBalanceBinding.inflate(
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

    inner class ViewHolder(val binding: LayoutClosureBalanceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder; the click reads item at tap time, so a recycled row reports its
            // latest entry.
            binding.root.setOnClickListener { cb.invoke(item) }
        }

        lateinit var item: ClosureBalance

        fun bind(item: ClosureBalance) {
            this.item = item
            // The "dd/MM" pattern drops the year, so 5 March shows as 05/03; a null createdAtDate
            // leaves the text empty.
            binding.closureBalanceDate.text = item.createdAtDate?.format("dd/MM")
            binding.closureBalanceDescription.text = item.motive
            // A value of 0.0 is coloured like a credit with color_18832f; only negative values use
            // color_e63b4f.
            binding.closureBalanceValue.setTextColor(getColor( if(item.value >=0.0 ) R.color.color_18832f else R.color.color_e63b4f))
            binding.closureBalanceValue.text = item.value.getCurrency()
        }
    }
}
