/*
 * Shows a bottom sheet with a time picker bound to whatever SpinnerTimeData a subclass returns
 * from viewModel(). On view creation it binds that object, collects its events to dismiss the
 * sheet and forwards every hour or minute change to updateTime.
 */
package com.pridavik.mywayapp.timePickers

import android.os.Bundle
import android.view.View
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentSpinnerTimeBinding
import kotlinx.coroutines.flow.collect

abstract class SpinnerTimeFragment : BaseBottomSheetDialogFragment<FragmentSpinnerTimeBinding>(
    R.layout.fragment_spinner_time
) {
    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

    abstract fun viewModel(): SpinnerTimeData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spinnerTimeData = viewModel()
        binding.lifecycleOwner = viewLifecycleOwner
        launchOnMain {
            viewModel().event.collect {
                when (it) {
                    // dismissAllowingStateLoss lets the event close the sheet even after the
                    // fragment's state has already been saved.
                    SpinnerTimeData.Event.DismissTimePicker -> dismissAllowingStateLoss()
                }
            }
        }
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            viewModel().updateTime(hour, minute)
        }
    }
}
