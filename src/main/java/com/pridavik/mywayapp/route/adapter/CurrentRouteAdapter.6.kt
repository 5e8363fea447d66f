package com.pridavik.mywayapp.route.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ActiveRouteHeaderBinding
import com.pridavik.mywayapp.databinding.RouteAddressItemBinding
import com.pridavik.mywayapp.models.StartTask
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.models.step.enums.Group
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import unnamed.applyBackgroundColor
import unnamed.applyBackgroundTintList
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.gone
import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.show

class CurrentRouteAdapter : ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<ViewRouteModel>() {
        override fun areItemsTheSame(oldItem: ViewRouteModel, newItem: ViewRouteModel): Boolean =
            if (oldItem.modelType is Step && newItem.modelType is Step) {
                (oldItem.modelType as? Step)?.id == (newItem.modelType as? Step)?.id
            } else {
                // Any pair that is not two Steps, such as header models, counts as the same item.
                // DiffUtil then rebinds it in place instead of removing and inserting it.
                true
            }

        /**
         * Relies on ViewRouteModel equality, so a change in any compared field triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: ViewRouteModel, newItem: ViewRouteModel): Boolean =
            oldItem == newItem
    }
) {

    // These flags apply to the whole adapter and are shared by every holder, not set per item.
    private var hasCompletedStop: Boolean = false
    private var hasEta: Boolean = false
    private val formatter = DefaultDatesFormatter()

    inner class HomeViewHolder(private val binding: ActiveRouteHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ViewRouteModel) {
            // Holders are recycled, so every view is reset to its default first. Without this,
            // colors and visibility from the previously bound step would carry over into this one.
            binding.homeIcon.applyBackgroundTintList(R.color.white)
            binding.successField.applyBackgroundTintList(R.color.white)
            binding.homeIcon.applyFilter(R.color.thirdTextColor)
            binding.optimizationEtaText.text = ""
            binding.verticalLine.gone()
            binding.dotsLine.show()
            binding.addressNameField.gone()
            binding.optimizeWithStatus.gone()
            binding.optimizeWithoutStatus.gone()
            binding.activeStop.gone()
            binding.startLocationText.show()
            binding.root.onClickWithDelay { hideMenuClickListener?.invoke() }
            listOf(
                binding.innerLinear,
                binding.activeStop,
                binding.successField
            ).forEach { it.applyBackgroundTintList(R.color.white) }
            // The optimize rows appear only when the route has a completed stop or an ETA.
            if ((!hasCompletedStop && !hasEta)) {
                listOf(
                    binding.optimizeWithStatus,
                    binding.optimizeWithoutStatus
                ).gone()
            } else {
                binding.optimizeWithStatus.gone()
                listOf(
                    binding.optimizeWithoutStatus,
                    binding.successField
                ).show()
            }

            // A model without a Step keeps the default start-location header set above.
            val step = model.modelType as? Step ?: return

            val startTask = step.task

            if (step.group == Group.Finished) {
                binding.verticalLine.applyBackgroundColor(R.color.thirdTextColor)
            }

            if (step.isCompleted()) {
                binding.optimizeWithStatus.show()
                binding.optimizeWithoutStatus.gone()
            } else {
                binding.optimizeWithoutStatus.isVisible =
                    hasCompletedStop || hasEta
            }

            if (startTask is StartTask) {
                binding.startNowBtn.onClick { startNowClickListener?.invoke() }
                binding.navigationBtn.onClick { openGoogleMaps?.invoke(step) }
                binding.menuBtn.onClickWithDelay { menuClickListener?.invoke(step) }

                binding.verticalLine.isVisible =
                    step.isCompleted() || step.hasEta

                binding.dotsLine.isVisible =
                    !step.isCompleted() && !step.hasEta

                // With no ETA the text is cleared. A null time zone name is passed to the
                // formatter as is.
                binding.optimizationEtaText.text =
                    step.eta
                        ?.let { formatter.convertDateToHHmmWithTimeZone(it, startTask.placemark.timeZone?.name) }
                        ?: ""

                binding.textAddress.applyColor(if (step.isCompleted()) R.color.thirdTextColor else R.color.mainTextColor)

                binding.successField.applyBackgroundTintList(if (step.isCompleted()) R.color.arrived_color else R.color.white)

                binding.homeIcon.applyBackgroundTintList(if (step.isCompleted()) R.color.mainColor else R.color.white)

                binding.homeIcon.applyFilter(if (step.isCompleted()) R.color.white else R.color.mainColor)

                binding.optimizationTimeText.text =
                    if (step.isCompleted()) getCompletedTime(step, model.startedAt, startTask) else ""

                binding.activeStop.isVisible = step.isActive()
                binding.goCard.isVisible = step.isActive()

                binding.homeIcon2.isVisible = !step.isActive()
                binding.verticalWhiteLine.isVisible = !step.isActive()

                // Active steps get the highlight tint. All others are reset to white so a recycled
                // holder that was highlighted does not keep its tint.
                if (step.isActive()) {
                    binding.unDoBtn.isVisible = false

                    listOf(
                        binding.innerLinear,
                        binding.optimizeWithoutStatus,
                        binding.activeStop,
                        binding.successField
                    ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }

                    binding.outerLinear.applyBackgroundTintList(R.color.mainColor)
                } else {
                    listOf(
                        binding.outerLinear,
                        binding.innerLinear,
                        binding.activeStop
                    ).forEach { it.applyBackgroundTintList(R.color.white) }
                }

                binding.startLocationText.gone()
                binding.addressNameField.show()
                binding.textAddress.text = (startTask.placemark.stopName())
                binding.textCountry.text = (startTask.placemark.countryName())
            }

            // These assignments run last and override the active-step values set above: activeStop
            // and goCard follow focus, and unDoBtn shows only for a focused, completed step. Keep
            // them after the StartTask block.
            binding.homeIcon.onClick { homeClickListener?.invoke(step) }
            binding.unDoBtn.onClick { undoClickListener?.invoke(step) }
            binding.activeStop.isVisible = model.isFocused
            binding.unDoBtn.isVisible = model.isFocused && step.isCompleted()
            binding.startNowBtn.isVisible = model.isFocused && !step.isCompleted()

            binding.goCard.isVisible = model.isFocused && !step.isCompleted()
            if (model.isFocused) {
                listOf(
                    binding.innerLinear,
                    binding.activeStop,
                    binding.successField
                ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }
            }
        }
    }

    inner class ScheduledViewHolder(binding: RouteAddressItemBinding) :
        BaseViewHolder(binding)

}
