/*
 * Tells RecyclerView's differ that two Step rows are one item when their ids match, and unchanged
 * when equals() holds.
 */
package com.pridavik.mywayapp.search

import androidx.recyclerview.widget.DiffUtil
import com.pridavik.mywayapp.models.step.Step

class SelectedAddressDiffUtil : DiffUtil.ItemCallback<Step>() {
    override fun areItemsTheSame(oldItem: Step, newItem: Step) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Step, newItem: Step) = oldItem == newItem
}
