/*
 * Switches the route bottom sheet between edit and view modes, updating the adapter, button text,
 * route name colour and icon visibility.
 */
package com.pridavik.mywayapp.route

import androidx.core.view.isInvisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pridavik.mywayapp.R
import unnamed.ViewExt

internal fun MainFragment. applyEditState(isEditing: Boolean) {
    // 1) adapter
    currentRouteAdapter.setIsEditing(isEditing)

    // 2) tekrar tekrar binding. yerine lokal değişken
    val bs = binding.perBottomSheet

    // 3) button text
    bs.editBtn.text =
        if (isEditing) getString(R.string.app_action_done)
        else getString(R.string.app_action_edit)



    ViewExt.applyColor(bs.routeName, if(isEditing) R.color.mainColor else R.color.mainTextColor)

    // isInvisible hides the views but keeps their layout space, so showing edit or vehicle icons
    // doesn't shift the row.
    bs.editImage.isInvisible = !isEditing
    bs.vehicleImage.isInvisible = isEditing
    bs.editRouteNameDash.isInvisible = !isEditing


        updateFabWithState()


    // 9) bottom sheet state
    BottomSheetBehavior.from(bs.bottomSheet)
        .apply {
            // Reports the sheet's current state to the view model without changing it.
            routeViewModel.routeBottomSheetStateUpdated(state)
        }
}
