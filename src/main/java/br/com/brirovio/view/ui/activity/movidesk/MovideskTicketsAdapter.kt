/*
 * Turns a fixed list of tickets into RecyclerView rows of one view type, each inflated from the
 * message item layout. onBindViewHolder hands the ticket at a position to ViewHolder.bindView.
 * bindView shows the ticket's subject and the description of its last action, and forwards taps to
 * the optional ItemClickInterface with that row's position. The caller maps the position back to
 * its own list.
 */
package br.com.brirovio.view.ui.activity.movidesk

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.databinding.FragmentMessagesItemBinding
import br.com.brirovio.model.entity.api.movidesk.MovideskTicket

class MovideskTicketsAdapter(private val tickets: List<MovideskTicket>, val context: Context, private val itemInterface: ItemClickInterface?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ViewHolder instances are bound; any other holder type is left unchanged.
        when (holder) {
            is ViewHolder -> {
                val ticket = tickets[position]
                holder.bindView(ticket, itemInterface, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            FragmentMessagesItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return tickets.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class ViewHolder internal constructor(val binding: FragmentMessagesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(
            ticket: MovideskTicket,
            itemInterface: ItemClickInterface?,
            position: Int
        ) {
            binding.txtMessageTitle.text = ticket.subject
            // Shows an empty body if a ticket has no actions.
            binding.txtMessageBody.text = ticket.actions.lastOrNull()?.description
            // The position is captured at bind time; with a null itemInterface a tap does nothing.
            itemView.setOnClickListener { itemInterface?.onClick(position) }

            // The date, the new-message marker and the title style are set the same way on every
            // bind, so a recycled row keeps nothing from its previous ticket.
            binding.txtMessageDate.text = ""

            binding.imgMessageNew.visibility = View.INVISIBLE

            binding.txtMessageTitle.setTextColor(Color.parseColor("#4B4B4D"))
            binding.txtMessageTitle.setTypeface(null,  Typeface.BOLD);
        }
    }

    /**
     * Reports only the tapped row's position, leaving the lookup of the ticket to the implementer.
     */
    interface ItemClickInterface {
        fun onClick(position: Int)
    }
}
