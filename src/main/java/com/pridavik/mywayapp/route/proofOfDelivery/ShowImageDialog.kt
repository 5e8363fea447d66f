/*
 * The view collects the shared route flow. On every emission it looks up the step by id, then
 * takes that step's first attachment of the chosen kind. Image content is shown; anything else
 * dismisses the sheet. Delete only asks routeViewModel to remove the attachment after
 * confirmation, and the sheet then closes when a route without it arrives. Share sends the stored
 * file through the app's FileProvider.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentShowImageDialogBinding
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.route.adapter.setImageContent
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import unnamed.onClick

/**
 * A step's photo or signature (argument "address": "photo" or "signature"; "id": the step id),
 * with share and delete. Closes itself once the attachment is gone.
 */
class ShowImageDialog : BaseBottomSheetDialogFragment<FragmentShowImageDialogBinding>(R.layout.fragment_show_image_dialog) {

    override val isFullScreen: Boolean get() = true
    override fun shouldApplyDimAmount(): Boolean = true

    /**
     * Latest image from the route flow, read by share(); null before the first emission or once
     * the attachment is gone.
     */
    private var content: ImageContent? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws NullPointerException when the "id" argument is absent.
        val id = arguments?.getString("id")!!
        // Any value other than "signature", including a missing argument, selects Photo.
        val kind = if (arguments?.getString("address") == "signature") AttachmentKind.Signature else AttachmentKind.Photo

        launchOnMain {
            routeViewModel.route.collectLatest { route ->
                content = route?.steps?.find { it.id == id }?.attachments
                    ?.firstOrNull { it.kind == kind }?.content as? ImageContent
                // A null route, a missing step, no attachment of this kind, or content that is not
                // an ImageContent all lead to dismiss().
                content?.let { binding.imageView.setImageContent(it) } ?: dismiss()
            }
        }

        binding.closeBtn onClick { dismiss() }
        binding.deleteBtn onClick {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.proofs_delete_photo_confirmation_message)
                .setPositiveButton(R.string.proofs_delete_photo_confirmation_action) { _, _ ->
                    routeViewModel.removeAttachment(id, kind)
                }
                .setNegativeButton(R.string.app_cancel, null)
                .show()
        }
        binding.shareBtn onClick { share() }
    }

    private fun share() {
        // Prefers fileName, then the image's filename; with neither, share returns without doing
        // anything.
        val name = content?.fileName ?: content?.image?.filename ?: return
        val context = requireContext()
        // The name is parsed as a URI and only its path is used, so a plain path and a file: URI
        // resolve the same way; the authority is the package name plus ".fileprovider".
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(Uri.parse(name).path!!))
        // The read-permission flag lets the chosen app open the content URI.
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, null))
    }
}
