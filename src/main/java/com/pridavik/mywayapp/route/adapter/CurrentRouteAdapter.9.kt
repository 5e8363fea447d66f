package com.pridavik.mywayapp.route.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.databinding.SupportingItemBinding
import com.pridavik.mywayapp.models.SupportingTask
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import unnamed.gone
import unnamed.show

class CurrentRouteAdapter :
    ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(VIEW_ITEM_COMPARATOR) {

    companion object {
        private val VIEW_ITEM_COMPARATOR = object : DiffUtil.ItemCallback<ViewRouteModel>() {
            override fun areItemsTheSame(
                oldItem: ViewRouteModel,
                newItem: ViewRouteModel
            ): Boolean {
                // Only two Steps with the same id count as one item, so a model whose modelType is
                // not a Step never matches and is always redrawn as a remove plus an insert.
                return (oldItem.modelType is Step &&
                    newItem.modelType is Step && oldItem.modelType.id == newItem.modelType.id)
            }

            override fun areContentsTheSame(
                oldItem: ViewRouteModel,
                newItem: ViewRouteModel
            ): Boolean {
                // Equality of modelType decides whether a matched item is rebound.
                return oldItem.modelType == newItem.modelType
            }
        }
    }

    // Binds a supporting route step to its item layout.
    inner class SupportingViewHolder(private val binding: SupportingItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ViewRouteModel) {
            // A model that is not a Step with a SupportingTask returns here and leaves the views
            // unchanged.
            val item = model.modelType as? Step ?: return
            val task = item.task as? SupportingTask ?: return
            binding.apply {
                // Only a completed step gets a time text.
                if (item.completedAt != null)
                    optimizationTimeText.text = getCompletedTime(item, model.startedAt, task)
                listOf(successField, optimizeWithStatus).show()
                optimizeWithoutStatus.gone()
            }

        }
    }

}
