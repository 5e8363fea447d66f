/*
 * Bottom sheet that picks a departure time and writes it to routeViewModel. Done stores the
 * picker's date, clear stores null, and dismiss closes without writing; the sheet also closes
 * whenever the fragment pauses.
 */
package com.pridavik.mywayapp.timePickers

import android.os.Bundle
import android.view.View
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentTimeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import unnamed.onClick
import java.util.Date

@AndroidEntryPoint
class TimeFragment : Hilt_TimeFragment<FragmentTimeBinding>(
    R.layout.fragment_time
)
{

    private fun confirmAndExit(date: Date?) {
        launchOnMain {
            routeViewModel.departureTime = date
            // Keeps the sheet on screen for 200 ms after the departure time is set, before it
            // closes.
            delay(200)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneBtn.onClick { confirmAndExit(binding.timePicker.date) }
        binding.clearBtn.onClick { confirmAndExit(null) }
        binding.dismissBtn.onClick { dismiss() }
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

}
