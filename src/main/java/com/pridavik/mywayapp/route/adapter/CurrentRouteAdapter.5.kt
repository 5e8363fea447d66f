package com.pridavik.mywayapp.route.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.ActiveRouteFooterBinding
import com.pridavik.mywayapp.databinding.HeaderLayoutBinding
import com.pridavik.mywayapp.models.EndTask
import com.pridavik.mywayapp.models.step.HeaderItem
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.ViewRouteModel
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter
import unnamed.applyBackgroundTintList
import unnamed.applyColor
import unnamed.applyFilter
import unnamed.gone
import unnamed.onClick
import unnamed.onClickWithDelay
import unnamed.show

/**
 * Header, footer and finish rows share one ListAdapter, and ViewRouteModelDiffCallback decides
 * which items are rebound.
 */
class CurrentRouteAdapter(private val formatter: DefaultDatesFormatter) : ListAdapter<ViewRouteModel, RecyclerView.ViewHolder>(
    ViewRouteModelDiffCallback()
) {

    private var hasEta = false
    private var hasCompletedStop = false

    inner class FooterViewHolder(private val binding: ActiveRouteFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ViewRouteModel) {
            // Recycled holders keep the state of the last row they showed, so every view that a
            // branch below changes is reset here first.
            binding.homeIcon.applyFilter(R.color.thirdTextColor)
            binding.successField.show()
            binding.optimizeWithStatus.gone()
            binding.optimizeWithoutStatus.gone()

            binding.homeIcon.applyBackgroundTintList(R.color.white)
            binding.addressNameField.gone()
            binding.root.onClickWithDelay {
                // The footer's status row reads the adapter-wide hasEta and hasCompletedStop flags
                // rather than its own model, so a click redraws every row to pick up their current
                // values.
                notifyDataSetChanged()
            }
            val startedAt = model.startedAt

            listOf(binding.innerLinear, binding.successField).forEach { view ->
                view.applyBackgroundTintList(R.color.white)
            }
            // This depends on adapter-wide flags, so those flags must already be updated before
            // this row is rebound.
            binding.optimizeWithoutStatus.isVisible = hasCompletedStop || hasEta
            binding.startLocationText.show()

            if (model.modelType is Step) {
                binding.optimizeWithStatus.isVisible = model.modelType.isCompleted

                binding.homeIcon.applyFilter(R.color.mainColor)
                val typeObj = model.modelType

                if (typeObj.task is EndTask) {
                    val task = typeObj.task
                    binding.homeIcon.onClick {
                        networkUiActions.navigateFooterActions(typeObj, NavigationFooterActions.NAVIGATE)
                    }
                    binding.startLocationText.gone()
                    binding.addressNameField.show()
                    binding.textAddress.text = task.placemark.stopName()
                    binding.textCountry.text = task.placemark.countryName()
                    binding.optimizationTimeDifference.isVisible = typeObj.hasDirection && !typeObj.isCompleted
                    binding.optimizationEtaText.isVisible = typeObj.hasDirection && !typeObj.isCompleted
                    typeObj.direction?.let { direction ->
                        binding.optimizationTimeDifference.text =
                            if (direction.time / 60 < 1L) {
                                "1m"
                            } else {
                                formatter.secondToHourMinuteString(direction.time)
                            }
                        binding.optimizationEtaText.applyColor(
                            if (typeObj.hasDashLine) R.color.thirdTextColor else R.color.mainTextColor
                        )
                        // A dashed-line direction is shown as an approximate ETA, with a "~"
                        // prefix and the muted colour from just above.
                        binding.optimizationEtaText.text = TextUtils.concat(
                            if (typeObj.hasDashLine) "~" else "",
                            getEta(typeObj, startedAt, task)
                        )
                    }

                    if (typeObj.isCompleted) {
                        listOf(
                            binding.successField,
                            binding.optimizeWithStatus
                        ).show()
                        listOf(
                            binding.outerLinear,
                            binding.innerLinear,
                            binding.activeStop
                        ).forEach { it.applyBackgroundTintList(R.color.white) }
                        binding.optimizationTimeText.text = getCompletedTime(typeObj, model.startedAt, task)
                        binding.successField.applyBackgroundTintList(R.color.arrived_color)
                        binding.homeIcon.applyBackgroundTintList(R.color.mainColor)
                        binding.homeIcon.applyFilter(R.color.white)
                        listOf(
                            binding.successField,
                            binding.verticalLine
                        ).show()
                        binding.dotsLine.gone()
                        if (typeObj.isActive) {
                            listOf(binding.activeStop, binding.navigationCard, binding.doneBtn).show()
                            listOf(binding.unDoBtn, binding.doneBtn, binding.verticalWhiteLine, binding.homeIcon2).gone()
                            listOf(
                                binding.innerLinear,
                                binding.activeStop,
                                binding.optimizeWithoutStatus,
                                binding.successField
                            ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }
                            binding.outerLinear.applyBackgroundTintList(R.color.mainColor)
                        } else {
                            listOf(
                                binding.verticalWhiteLine,
                                binding.homeIcon2
                            ).show()
                            binding.activeStop.gone()
                            listOf(
                                binding.outerLinear,
                                binding.innerLinear,
                                binding.activeStop
                            ).forEach { it.applyBackgroundTintList(R.color.white) }
                        }
                    } else {
                        // Here isCompleted is false, so this always hides the status view.
                        binding.optimizeWithStatus.isVisible = typeObj.isCompleted
                    }
                } else {

                    // A Step whose task is not an EndTask is drawn as the route's start location,
                    // with no address and no ETA.
                    binding.homeIcon.applyFilter(R.color.mainColor)

                    // This clears the ETA text left behind when the holder last showed an end-task
                    // row.
                    binding.optimizationEtaText.setText("")
                    listOf(
                        binding.dotsLine,
                        binding.startLocationText
                    ).show()
                    listOf(
                        binding.verticalLine,
                        binding.optimizeWithStatus,
                        binding.addressNameField,
                        binding.activeStop
                    ).gone()

                    listOf(
                        binding.outerLinear,
                        binding.successField,
                        binding.innerLinear,
                        binding.activeStop
                    ).forEach { it.applyBackgroundTintList(R.color.white) }
                }

                // Listeners are set again on every bind so they capture this row's typeObj and not
                // the one from a recycled row.
                binding.unDoBtn.onClick {
                    networkUiActions.navigateFooterActions(typeObj, NavigationFooterActions.COMPLETE_ACTIVE_STOP)
                }
                binding.doneBtn.onClick {
                    // No stop is passed, because the done action is not tied to a particular stop.
                    networkUiActions.navigateFooterActions(null, NavigationFooterActions.DONE)
                }

                binding.navigationBtn.onClick {
                    networkUiActions.navigateFooterActions(typeObj, NavigationFooterActions.NAVIGATE)
                }

                binding.menuBtn.onClick {
                    networkUiActions.navigateFooterActions(typeObj, NavigationFooterActions.MENU)
                }

                // This runs after both branches, so it decides the final visibility of activeStop
                // whatever the branches set earlier.
                binding.activeStop.isVisible = typeObj.isActive || model.isFocused

                // The focus tint is applied last, so it overrides the white and completed tints
                // set above.
                if (model.isFocused) {
                    binding.doneBtn.isVisible = !(typeObj.isCompleted || typeObj.isActive)
                    binding.unDoBtn.isVisible = typeObj.isCompleted
                    binding.navigationCard.isVisible = typeObj.isActive && !typeObj.isCompleted
                    binding.doneBtn.isVisible = typeObj.isActive && !typeObj.isCompleted
                    listOf(
                        binding.innerLinear,
                        binding.activeStop,
                        binding.successField
                    ).forEach { it.applyBackgroundTintList(R.color.activeRouteColor) }
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: HeaderLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ViewRouteModel) {
            val typeObj = model.modelType
            // Other model types leave the text unchanged, so it may still hold a previous header's
            // title.
            if (typeObj is HeaderItem) {
                binding.root.text = typeObj.header
            }
        }
    }

    inner class FinishViewHolder(itemView: View) : BaseViewHolder(itemView)

}
