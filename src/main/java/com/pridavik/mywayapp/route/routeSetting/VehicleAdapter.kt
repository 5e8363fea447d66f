/*
 * Shows a selectable vehicle list in which the entry matching VehicleData.vehicle is drawn with
 * the main color, an active background and a check mark, and every other entry is drawn plain.
 * Rows do not change selection themselves; each reports its bound position to the supplied
 * OnClickListener. Because itemsList and its vehicle are both read-only, moving the highlight
 * requires a new adapter with a new VehicleData.
 */
package com.pridavik.mywayapp.route.routeSetting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.VehicleItemBinding
import com.pridavik.mywayapp.models.response.TestModel
import java.util.Locale

class VehicleAdapter(
    private val itemsList: VehicleData,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<VehicleAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: VehicleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both colors are resolved once per holder and reused on every rebind.
         */
        val colorValueSelected = ContextCompat.getColor(itemView.context, R.color.mainColor)
        val colorValueUnselected =
            ContextCompat.getColor(itemView.context, R.color.secondaryTextColor)

        fun bind(item: TestModel, position: Int) = with(binding) {
            carName.setText(item.name)
            carImage.setImageResource(item.icon)
            // Matching is by text: the item name is uppercased with Locale.ROOT, so the result
            // does not depend on the device language, and spaces are removed before the comparison
            // with the vehicle's string form. So "Small Truck" becomes "SMALLTRUCK".
            if (itemsList.vehicle.toString() == item.name.uppercase(Locale.ROOT).replace(" ", "")) {
                binding.root.setBackgroundResource(R.drawable.active_vehicle_back)
                binding.carName.setTextColor(colorValueSelected)
                binding.carImage.setColorFilter(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.mainColor
                    )
                )
                checkedImageCar.visibility = View.VISIBLE
            } else {
                // The plain branch clears the background, tint and check mark, because a recycled
                // holder may still carry the highlight from an earlier row. INVISIBLE, unlike
                // GONE, keeps the check mark's space in the layout.
                binding.root.background = null
                binding.carName.setTextColor(colorValueUnselected)
                binding.carImage.clearColorFilter()
                checkedImageCar.visibility = View.INVISIBLE
            }
            // The listener receives the position captured at bind time, which the caller can use
            // to index itemsList.list.
            binding.carField.setOnClickListener {
                listener.onClick(position)
            }
        }

    }

    interface OnClickListener {
        fun onClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = VehicleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val listItem = itemsList.list[position]
        holder.bind(listItem, position)
    }

    override fun getItemCount(): Int {
        return itemsList.list.size
    }
}
