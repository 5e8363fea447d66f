/*
 * Edits the free-text notes of one route step in a full-screen bottom sheet. The step id comes
 * from the "id" argument, and the text field is filled from that step's Notes attachment on each
 * route emission. Both the done and close buttons hand the text to saveChanges, which removes or
 * stores the Notes attachment and then dismisses.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentDetailsDialogBinding
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.Description
import com.pridavik.mywayapp.models.step.enums.TextContent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import unnamed.hideSoftKeyboard
import unnamed.onClick

class DetailsDialog : BaseBottomSheetDialogFragment<FragmentDetailsDialogBinding>(
    R.layout.fragment_details_dialog
) {

    override val isFullScreen: Boolean get() = true
    override fun shouldApplyDimAmount(): Boolean = false


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val id = arguments?.getString("id")!!

        binding.detailsText.let {
            it.requestFocus()
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }

        // Stretch the layout to the full screen height
        val h = resources.displayMetrics.heightPixels
        binding.detailsLayout.layoutParams = binding.detailsLayout.layoutParams.apply {
            height = h
        }

        // Each route emission writes the stored note back into the field and puts the cursor after
        // its last character, so unsaved typing is replaced when the route changes. A step without
        // a Notes attachment leaves the field as it is.
        launchOnMain {
            routeViewModel.route.filterNotNull().collectLatest {
                it.steps
                    .find { it.id == id }
                    ?.attachments
                    ?.firstOrNull { it.kind == AttachmentKind.Notes }
                    ?.let {
                        val notes = it.content as TextContent
                        binding.detailsText.setText(notes.text.description)
                        binding.detailsText.setSelection(binding.detailsText.text.length)
                    }
            }
        }

        binding.doneBtn.onClick {
            saveChanges(id)
        }

        binding.closeBtn.onClick {
            saveChanges(id)
        }

        // Clearing only empties the field. Nothing is stored until done or close, where the empty
        // text removes the note.
        binding.clearBtn.onClick { binding.detailsText.setText(null) }
    }

    /**
     * Returns at once when the fragment is no longer attached. Text that is empty or whitespace
     * only, e.g. "  ", removes the step's Notes attachment. Any other text is stored as is,
     * surrounding spaces kept, as a new Notes attachment with unique set.
     */
    private fun saveChanges(id: String) {
        if (!isAdded) return
        binding.detailsLayout.hideSoftKeyboard()
        val text = binding.detailsText.text.toString()
        if (text.isBlank()) {
            routeViewModel.removeAttachment(
                stepId = id,
                kind = AttachmentKind.Notes
            )
        } else {
            routeViewModel.addAttachment(
                stepId = id,
                attachment = Attachment(
                    kind = AttachmentKind.Notes,
                    content = TextContent(
                        text = Description(text)
                    )
                ),
                unique = true
            )
        }
        dismissWithDelay()
    }
}
