/*
 * Shows messages under a single header row. Position 0 has view type 0 and uses the header layout.
 * Every later position has type 1 and maps to messages[position - 1]. Assigning messages replaces
 * the list and rebinds all rows. Each item holder keeps the message it last bound and passes it to
 * cb when tapped. The header has no click handling.
 */
package br.com.brirovio.view.ui.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.brirovio.databinding.FragmentMessagesHeaderBinding
import br.com.brirovio.databinding.FragmentMessagesItemBinding
import br.com.brirovio.model.entity.api.Message

class MessageAdapter(
    val cb: (Message) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var messages: List<Message> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return HeaderViewHolder(
                FragmentMessagesHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
            )
        }

        return ViewHolder(
            FragmentMessagesItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            ), cb
        )
    }

    /**
     * One extra row is added for the header, so an empty list still gives a count of 1.
     */
    override fun getItemCount() = messages.size + 1

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder has no data, so only item holders are bound.
        if (holder is ViewHolder) {
            // Positions are shifted past the header: position 1 maps to messages[0], and position
            // messages.size maps to the last message.
            val message = messages[position - 1]
            holder.bindView(message)
        }
    }

    class HeaderViewHolder(
        binding: FragmentMessagesHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    class ViewHolder(
        val binding: FragmentMessagesItemBinding,
        val cb: (Message) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        var message: Message? = null

        init {
            binding.root.setOnClickListener {
                // message stays null until the first bind, so a tap before then does nothing.
                message?.let { cb(it) }
            }
        }

        fun bindView(message: Message) {
            this.message = message

            binding.txtMessageTitle.text = message.title
            // From API 24 on, fromHtml takes a flags argument. Older versions fall back to the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.txtMessageBody.text = Html.fromHtml(message.message, 63)
            } else {
                binding.txtMessageBody.text = Html.fromHtml(message.message)
            }
            binding.txtMessageDate.text = message.dateString

            // Both branches set the marker, colour and typeface, so a recycled row never keeps the
            // previous message's read or unread style. INVISIBLE still keeps the marker's space,
            // which leaves the layout unchanged.
            if (message.isRead) {
                binding.imgMessageNew.visibility = View.INVISIBLE
                binding.txtMessageTitle.setTextColor(Color.parseColor("#A0A0A0"))
                binding.txtMessageTitle.setTypeface(null, Typeface.NORMAL)
            } else {
                binding.imgMessageNew.visibility = View.VISIBLE
                binding.txtMessageTitle.setTextColor(Color.parseColor("#4B4B4D"))
                binding.txtMessageTitle.setTypeface(null, Typeface.BOLD)
            }

        }
    }

}
