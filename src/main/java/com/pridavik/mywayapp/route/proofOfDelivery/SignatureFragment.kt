/*
 * The signature pad is the layout's SignatureView. Clear and Close act only on that view or on the
 * sheet. Done renders the drawing to a bitmap, saves it through bitmapToFile under a name taken
 * from the current time in milliseconds, hands the path to routeViewModel as a Signature
 * attachment and closes the sheet.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.os.Bundle
import android.view.View
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.common.view.bitmapToFile
import com.pridavik.mywayapp.databinding.FragmentSignatureBinding
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.Image
import com.pridavik.mywayapp.models.step.enums.ImageContent
import unnamed.onClick

/** Signature pad for the step in argument "id"; Done stores the drawing as that step's Signature attachment. */
class SignatureFragment : BaseBottomSheetDialogFragment<FragmentSignatureBinding>(R.layout.fragment_signature) {

    override val isDraggable: Boolean get() = false
    override fun shouldApplyDimAmount(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException if the "id" argument is missing.
        val id = arguments?.getString("id")!!

        binding.clearBtn onClick { binding.signatureView.clear() }
        binding.closeBtn onClick { dismiss() }
        binding.doneBtn onClick {
            // An empty pad saves nothing, but Done still dismisses the sheet below.
            if (!binding.signatureView.isEmpty) {
                val path = requireContext().bitmapToFile(
                    binding.signatureView.toBitmap(), System.currentTimeMillis().toString()
                )
                // An empty path from bitmapToFile means no attachment is added, though the sheet
                // still closes.
                if (path.isNotEmpty()) routeViewModel.addAttachment(
                    id, Attachment(AttachmentKind.Signature, ImageContent(null, Image(path))), true
                )
            }
            dismiss()
        }
    }
}
