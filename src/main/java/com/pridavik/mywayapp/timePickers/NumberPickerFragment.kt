/*
 * Bottom sheet that shows the number picker layout, bound to whatever TimeData a subclass returns.
 * It closes itself when that data emits DismissTimePicker.
 */
package com.pridavik.mywayapp.timePickers

import android.os.Bundle
import android.view.View

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentNumberPickerBinding

abstract class NumberPickerFragment : BaseBottomSheetDialogFragment<FragmentNumberPickerBinding>(
    R.layout.fragment_number_picker
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeViewModel = viewModel()
        // The lifecycle owner lets layout expressions observe flows and update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        launchOnMain {
            viewModel().event.collect {
                if (it == TimeData.Event.DismissTimePicker) {
                    dismiss()
                }
            }
        }
    }

    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

    /**
     * This is called twice in onViewCreated, so it should return the same instance each time.
     */
    abstract fun viewModel(): TimeData
}
