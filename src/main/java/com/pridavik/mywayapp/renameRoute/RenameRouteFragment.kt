/*
 * Bottom sheet for choosing how the current route is named: by creation date, by sequence number,
 * or by free text typed in a dialog. It highlights the row that matches the naming style saved
 * through HawkManager. Picking a row saves the style, passes the unquoted label to
 * routeViewModel.setCurrentRouteName and closes the sheet through closeSheet.
 */
package com.pridavik.mywayapp.renameRoute

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentRenameRouteBinding
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.utils.HawkManager

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.flow.collectLatest

import unnamed.onClick

class RenameRouteFragment : BaseBottomSheetDialogFragment<FragmentRenameRouteBinding>(R.layout.fragment_rename_route) {

    override fun shouldApplyDimAmount(): Boolean = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resolved once so that all row handlers reuse the same selected and unselected colors.
        val colorSelected  = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val colorUnSelected = ContextCompat.getColor(requireContext(), R.color.mainTextColor)

        launchOnMain {

            // collectLatest reruns this block on each new route, keeping the date label and the
            // custom-name click bound to the latest value; a null route makes the click do
            // nothing.
            routeViewModel.route.collectLatest { route ->
                binding.dateName.text = "\"" + "Route " + route?.createdAt?.let { createdAt -> getRouteDateName(createdAt) }  + "\""
                binding.customField.onClick {
                    route?.let { showRenameDialog(it) }
                }
            }

        }

        binding.apply {
            customName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            dismissBtn.onClick {
                dismiss()
            }

            // The label is wrapped in literal double quotes, so a route size of 3 shows as "Route
            // #3" with the quotes.
            sequenceName.text = "\"" + "Route #" + HawkManager.getRouteSize().toString() + "\""


            // Only the exact value date selects the date row; any other stored style, including
            // none, selects the sequence row.
            if(HawkManager.getNamingStyle() == "date")  {
                binding.dateField.setBackgroundResource(R.drawable.active_vehicle_back)
                binding.dateName.setTextColor(colorSelected)
                binding.dateName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_btn, 0)
                binding.sequenceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.sequenceField.setBackgroundResource(R.drawable.active_vehicle_back)
                binding.sequenceName.setTextColor(colorSelected)
                binding.dateName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.sequenceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_btn, 0)
            }

            // Saves the date style, names the route from the shown label, swaps the highlight,
            // then closes the sheet.
            dateField.onClick {

                HawkManager.putNamingStyle("date")
                // removeSurrounding strips one quote from each end, leaving the bare name.
                routeViewModel.setCurrentRouteName(binding.dateName.text.toString().removeSurrounding("\""))
                binding.dateName.setTextColor(colorSelected)

                binding.dateField.setBackgroundResource(R.drawable.settings_route_back)
                binding.dateName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_btn, 0)

                binding.sequenceName.setTextColor(colorUnSelected)
                binding.sequenceField.background = null
                binding.sequenceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                closeSheet()
            }

            sequenceField.onClick {

                // Also increments the stored routeSize counter, starting from 0 when it is absent.
                HawkManager.putNamingStyle("byNumber")
                //routes size
                Hawk.put("routeSize", Hawk.get<Int>("routeSize", 0) + 1)
                // Uses the label text set when the view was created, so the increment above does
                // not change this name.
                routeViewModel.setCurrentRouteName(binding.sequenceName.text.toString().removeSurrounding("\""))
                binding.sequenceName.setTextColor(colorSelected)

                binding.sequenceField.setBackgroundResource(R.drawable.settings_route_back)
                binding.sequenceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_btn, 0)

                binding.dateName.setTextColor(colorUnSelected)
                binding.dateField.background = null
                binding.dateName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                closeSheet()
            }

        }
    }


    /**
     * Prefills the dialog with the route's current name as both hint and text; OK applies whatever
     * was typed, even empty text, and closes the sheet, while Cancel closes only the dialog.
     */
    private fun showRenameDialog(route: Route) {
        val renameView = layoutInflater.inflate(R.layout.edit_route_name_layout, null)
        val renameTextInputLayout = renameView.findViewById<TextInputLayout>(R.id.renameTextInputLayout)
        val renameRouteText = renameView.findViewById<TextInputEditText>(R.id.renameRouteText)
        renameTextInputLayout.hint = route.name
        renameTextInputLayout.editText?.setText(route.name)
        MaterialAlertDialogBuilder(requireContext())
            .setView(renameView)
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                val name = renameRouteText.text.toString()
                routeViewModel.setCurrentRouteName(name)
                closeSheet()
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Formats the date as a two-digit month, day and year separated by slashes, in the device's
     * default locale.
     */
    private fun getRouteDateName(date: Date): String {
        val format = SimpleDateFormat("MM/dd/yy")
        return format.format(date)
    }


    /**
     * Returns early when the fragment is detached, because findNavController needs an attached
     * fragment, and dismisses only while navigation is still on this sheet's destination.
     */
    private fun closeSheet() {
        if (!isAdded) return
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.renameRouteFragment) {
            this.dismiss()
        }
    }

}
