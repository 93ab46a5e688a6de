/*
 * Shows a list of bar code strings, one per row, each with a delete button that passes that row's
 * string to disableBarCode on the ConfigBarCodeView. barCodes and view are public vars, but
 * nothing here calls a notify method when barCodes is reassigned.
 */
package br.com.brirovio.view.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.brirovio.R
import br.com.brirovio.view.contract.ConfigBarCodeView

class ConfigBarCodeAdapter(var barCodes: List<String>, var view: ConfigBarCodeView) : RecyclerView.Adapter<ConfigBarCodeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.activity_config_bar_code_item, parent, false))
    }

    override fun getItemCount(): Int {
        return barCodes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bar = barCodes[position]
        holder.tvType.text = bar
        // The listener is replaced on every bind, so a recycled row always disables the string it
        // currently shows.
        holder.ibDelete.setOnClickListener { view.disableBarCode(bar) }
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvType: TextView = v.findViewById(R.id.ul_conf_barcode_item_type)
        var ibDelete: ImageButton = v.findViewById(R.id.ul_conf_barcode_item_disable_button)
    }

}
