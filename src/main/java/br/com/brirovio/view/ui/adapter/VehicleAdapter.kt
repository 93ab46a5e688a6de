/*
 * Lists vehicles as tappable rows showing name, price and plate. The row at selectedPosition is
 * tinted green and the others grey. Taps report only their position through ItemClickInterface,
 * and nothing in the adapter changes selectedPosition on a tap. With exactly one vehicle, that row
 * is always tinted as selected.
 */
package br.com.brirovio.view.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityRouteVehicleItemBinding
import br.com.brirovio.model.entity.api.Vehicle
import br.com.brirovio.util.getString
import java.text.DecimalFormat

class VehicleAdapter(
    val vehicles: List<Vehicle>,
    val context: Context,
    val itemInterface: ItemClickInterface?

) : RecyclerView.Adapter<VehicleAdapter.ViewHolder>() {

    interface ItemClickInterface {
        fun onClick(position: Int)
    }

    /**
     * -1 matches no position, so no row is selected until this is set, except when there is only
     * one vehicle.
     */
    var  selectedPosition = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read before the single-vehicle reset below; the size check passed to bindView covers
        // that case anyway.
        val isSelected = selectedPosition == position
        // A single vehicle is always shown as selected
        if (vehicles.size == 1){
            // Keeps selectedPosition at 0, matching the row drawn as selected, for any code that
            // reads it.
            selectedPosition = 0
        }
        holder.bindView(vehicles[position], itemInterface, position, selected = isSelected || vehicles.size == 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ActivityRouteVehicleItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = vehicles.size

    class ViewHolder(val binding: ActivityRouteVehicleItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindView(vehicle: Vehicle, itemInterface: ItemClickInterface?, position: Int, selected: Boolean){
            with(binding) {
                val decimalFormat = DecimalFormat("#.00")
                // Zero or negative prices show no amount. Otherwise, with a dot decimal separator,
                // 12.5 formats as "12.50" and becomes "R$12,50".
                val money = when(vehicle.price.compareTo(0.00) <= 0) {
                    true -> ""
                    else -> "R\$${decimalFormat.format(vehicle.price).replace(Regex("[.]"), ",")}"
                }
                // Without a name the row shows only the price text, which may be empty.
                if (vehicle.name.isEmpty()) {
                    ulVehicle.text = money
                } else {
                    ulVehicle.text = "${vehicle.name}: $money"
                }
                // A null or empty plate hides the plate view. Otherwise it shows the field_plate
                // label followed by the plate.
                if (vehicle.plate.isNullOrEmpty()) {
                    ulPlate.visibility = View.GONE
                } else {
                    ulPlate.visibility = View.VISIBLE
                    ulPlate.text = getString(R.string.field_plate) + vehicle.plate
                }
                // The listener is replaced on each bind, so a recycled holder reports the position
                // it was last bound to.
                itemView.setOnClickListener { itemInterface?.onClick(position) }

                // Both branches set a tint, so a recycled holder never keeps the previous row's
                // colour.
                if (selected) {
                    ViewCompat.setBackgroundTintList(
                        ulVehicleLayout,
                        ContextCompat.getColorStateList(itemView.context, R.color.green_button)
                    )
                }else{ ViewCompat.setBackgroundTintList(
                    ulVehicleLayout,
                    ContextCompat.getColorStateList(itemView.context, R.color.color_757575)
                )
                }
            }
        }
    }
}
