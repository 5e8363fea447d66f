package com.pridavik.mywayapp.route.stopDetails

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.ColorItemBinding
import unnamed.applyBackgroundTintList
import unnamed.onClick

/** colors are colour resource ids; selected is the one checked. */
data class ColorData(val colors: List<Int>, var selected: Int)

/**
 * The colour grid of Stop details: one swatch per colour, the selected one checked and bordered. A tap
 * moves the check and reports the colour resource id.
 */
class ColorAdapter(private val data: ColorData, private val listener: OnClickListener) :
    RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    interface OnClickListener {
        fun onClick(item: Int)
    }

    class ColorViewHolder(val binding: ColorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorViewHolder(ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = data.colors.size

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val color = data.colors[position]
        val isSelected = color == data.selected
        holder.binding.colorField.applyBackgroundTintList(color)
        holder.binding.checkedIcon.isVisible = isSelected
        holder.binding.selectedBorder.isVisible = isSelected
        holder.binding.root.onClick {
            val previous = data.colors.indexOf(data.selected)
            data.selected = color
            if (previous >= 0) notifyItemChanged(previous)
            notifyItemChanged(holder.bindingAdapterPosition)
            listener.onClick(color)
        }
    }
}
