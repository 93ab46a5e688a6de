/*
 * Lists vehicle notifications in the same row layout used for vehicles. Each row shows the name
 * with the price, and the row at selectedPosition is tinted green while the others are grey. Taps
 * report their position through ItemClickInterface, and the adapter changes selectedPosition only
 * for a single-vehicle list. The first row starts out selected, and the price is shown exactly as
 * the text the notification holds.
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
import br.com.brirovio.model.entity.notification.VehicleNotification
import br.com.brirovio.util.getString

class VehicleNotificationAdapter(
    val vehicles: List<VehicleNotification>,
    val context: Context,
    val itemInterface: ItemClickInterface?

) : RecyclerView.Adapter<VehicleNotificationAdapter.ViewHolder>() {

    interface ItemClickInterface {
        fun onClick(position: Int)
    }

    /**
     * Starts at 0, so the first row is tinted as selected until the value is changed.
     */
    var  selectedPosition = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Read before the reset below; with one vehicle, the size check passed to bindView marks
        // the row selected regardless.
        val isSelected = selectedPosition == position
        // A single vehicle is always shown as selected
        if (vehicles.size == 1) {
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

        fun bindView(vehicle: VehicleNotification, itemInterface: ItemClickInterface?, position: Int, selected: Boolean){
            with(binding) {

                // Used as given, with no formatting and no check for zero or empty.
                val money = vehicle.price

                // Without a name the row shows only the price text.
                if (vehicle.name.isEmpty()) {
                    ulVehicle.text = money
                } else {
                    ulVehicle.text = "${vehicle.name}: $money"
                }
                if (vehicle.plate.isEmpty()) {
                    ulPlate.visibility = View.GONE
                } else {
                    ulPlate.visibility = View.VISIBLE
                    ulPlate.text = getString(R.string.field_plate) + vehicle.plate
                }

                // The plate is always hidden in this list
                ulPlate.visibility = View.GONE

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
