/*
 * Shows and edits the proof of delivery for the step passed in the navigation arguments. On each
 * emission, a collector on the view model's route flow finds that step and redraws the attachment
 * cards through drawCards. It then either resets the panel with makeClean or paints the arrived,
 * success and failed tiles from the step's completion states, and it wires the click handlers.
 * Tiles, failure-reason radios, photo results and the notes, signature and image dialogs all write
 * through routeViewModel, whose next emission redraws the panel. A photo passes a camera
 * permission check, a chooser and a file in the app's pictures directory before it becomes a Photo
 * attachment.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentProofOfDeliverSheetBinding
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.FailureReason
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.Image
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.models.step.enums.StepState
import com.pridavik.mywayapp.models.step.enums.TextContent
import com.pridavik.mywayapp.utils.bitmap.resizeImage
import com.pridavik.mywayapp.utils.date.DefaultDatesFormatter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.Instant
import java.util.Date

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

import unnamed.convertFormattedStringToDate
import unnamed.getCurrentFormattedDate
import unnamed.gone
import unnamed.onClick
import unnamed.show

private const val TAG = "ProofOfDeliverSheet"

class ProofOfDeliverSheet :
    BaseBottomSheetDialogFragment<FragmentProofOfDeliverSheetBinding>(R.layout.fragment_proof_of_deliver_sheet) {

    /**
     * Only the step's id is read from these arguments. The step itself is looked up again in each
     * route emission, so the panel follows its current state.
     */
    private val args: ProofOfDeliverSheetArgs by navArgs()
    /**
     * Set afresh for each photo result, so every photo this sheet saves, picked or captured, goes
     * to its own "<fileName>.jpg" and does not replace the file written before it.
     */
    private var fileName: String = System.currentTimeMillis().toString()

    override fun shouldApplyDimAmount(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        val stepId = args.step.id

        val dateFormatter = DefaultDatesFormatter(context)

        val currentDate = getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val inputSdf = currentDate.convertFormattedStringToDate("yyyy-MM-dd'T'HH:mm:ss'Z'")

        // Tints are ColorStateLists because ViewCompat.setBackgroundTintList takes one. whiteColor
        // below stays a plain color int for text colors and icon color filters.
        val transparentColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
        val mainColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mainColor))
        val blurColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparentBlur))
        val redColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
        val successColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreen))
        val whiteColor = ContextCompat.getColor(requireContext(), R.color.staticWhite)

        checkPermission()
        // This is taken once, before collecting starts, so a step without a placemark time zone
        // shows the same fallback time on every emission.
        val viewCreatedAt = Instant.now()
        launchOnMain {
            // collectLatest cancels an unfinished block when a newer route arrives. The lookup on
            // the next line uses !!, so a route that no longer holds this step throws instead of
            // closing the sheet.
            routeViewModel.route.filterNotNull().collectLatest { route ->
                val step = route.steps.find { it.id == stepId }!!
                val timeZone = step.task.placemark.timeZone
                // A placemark time zone wins; otherwise the fixed `viewCreatedAt` instant is formatted in
                // the local zone.
                val formattedDate = timeZone?.name?.let {
                    dateFormatter.getFormattedDateWithTimeZone(it)
                } ?: dateFormatter.localizedDateTimeString(Date.from(viewCreatedAt))
                val proofOfDelivery = binding.proofView

                // drawCards runs first, and the branch below overrides part of its work. With
                // completion states, failureReasonField ends up visible exactly when the step is
                // failed, whatever attachments exist. Without them, makeClean hides it and forces
                // attachmentsField visible.
                drawCards(route, stepId)

                if (step.completionStates.isEmpty()) {
                    makeClean(formattedDate)
                } else {
                    val isArrived = step.isArrived
                    val isSuccess = step.isSuccess
                    val isFailed = step.isFailed

                    // Each recorded state shows the time it was recorded.
                    proofOfDelivery.arrivedTimeText.text = step.arrivedAt?.let(dateFormatter::localizedDateTimeString) ?: ""
                    proofOfDelivery.arrivedTimeText.isVisible = isArrived
                    // Once any state is recorded, all three labels and icons turn white whatever
                    // their own flag. Only the tile background and the time visibility follow each
                    // flag.
                    proofOfDelivery.arrivedText.setTextColor(whiteColor)
                    proofOfDelivery.arrivedIcon.setColorFilter(whiteColor)
                    ViewCompat.setBackgroundTintList(
                        proofOfDelivery.arrivedField, if (isArrived) {
                            blurColor
                        } else {
                            transparentColor
                        }
                    )

                    proofOfDelivery.successTimeText.text = step.successAt?.let(dateFormatter::localizedDateTimeString) ?: ""
                    proofOfDelivery.successTimeText.isVisible = isSuccess
                    proofOfDelivery.successText.setTextColor(whiteColor)
                    proofOfDelivery.successIcon.setColorFilter(whiteColor)
                    ViewCompat.setBackgroundTintList(
                        proofOfDelivery.successField, if (isSuccess) {
                            blurColor
                        } else {
                            transparentColor
                        }
                    )

                    proofOfDelivery.failedTimeText.text = step.failedAt?.let(dateFormatter::localizedDateTimeString) ?: ""
                    proofOfDelivery.failedTimeText.isVisible = isFailed

                    proofOfDelivery.failedText.setTextColor(whiteColor)
                    proofOfDelivery.failedIcon.setColorFilter(whiteColor)

                    proofOfDelivery.failureReasonField.isVisible = isFailed

                    ViewCompat.setBackgroundTintList(
                        proofOfDelivery.failureField, if (isFailed) {
                            blurColor
                        } else {
                            transparentColor
                        }
                    )

                    // The panel tint picks one color by priority: failed, then success, then
                    // arrived. A step flagged both successful and failed is shown red, and with no
                    // flag set the tint falls back to transparent.
                    ViewCompat.setBackgroundTintList(
                        proofOfDelivery.mainLinear,
                        when {
                            isFailed -> redColor
                            isSuccess -> successColor
                            isArrived -> mainColor
                            else -> transparentColor
                        }
                    )

                }

                // Tapping a tile toggles that state for the step, and the view model's next route
                // emission repaints the panel. These handlers are set again on every emission.
                mapOf(
                    proofOfDelivery.successField to StepState.Success,
                    proofOfDelivery.failureField to StepState.Failed,
                    proofOfDelivery.arrivedField to StepState.Arrived
                ).forEach { (key, value) ->
                    key onClick {
                        routeViewModel.toggleCompletionState(stepId, value)
                    }
                }

                // Filled photo and signature cards open ShowImageDialog with the step id and an
                // "address" key that names which image to show.
                proofOfDelivery.photoField2 onClick {
                    val imageDialog = ShowImageDialog()
                    imageDialog.arguments = bundleOf(
                        "address" to "photo",
                        "id" to stepId
                    )
                    imageDialog.show(parentFragmentManager, "ShowImageDialog")
                }

                proofOfDelivery.signatureField2 onClick {
                    val imageDialog = ShowImageDialog()
                    imageDialog.arguments = bundleOf(
                        "address" to "signature",
                        "id" to stepId
                    )
                    imageDialog.show(parentFragmentManager, "ShowImageDialog")
                }

                // Both the empty and the filled details card open DetailsDialog. It reads "id"
                // with !!, so that key must stay in this bundle.
                listOf(proofOfDelivery.detailsField, proofOfDelivery.detailsField2).forEach {
                    it onClick {
                        val detailsDialog = DetailsDialog()
                        detailsDialog.arguments = bundleOf(
                            "id" to stepId
                        )
                        detailsDialog.show(parentFragmentManager, "SignatureFragment")
                    }
                }

                proofOfDelivery.signatureField onClick {
                    val signatureDialog = SignatureFragment()
                    signatureDialog.arguments = bundleOf(
                        "id" to stepId
                    )
                    signatureDialog.show(parentFragmentManager, "SignatureFragment")
                }

                // The chooser opens here only when camera permission is already granted. Otherwise
                // the request goes out, and onRequestPermissionsResult opens the chooser after a
                // grant.
                proofOfDelivery.photoField onClick {
                    if (checkCameraPermissions()) {
                        openGalleryForImages()
                    }
                }

                // Each radio stores its FailureReason as an attachment with unique set. drawCards
                // later checks the radio that matches the stored reason.
                mapOf(
                    proofOfDelivery.radioAddress to FailureReason.AddressNotFound,
                    proofOfDelivery.radioCustomer to FailureReason.CustomerNotAvailable,
                    proofOfDelivery.radioParcel to FailureReason.ParcelIsWrong
                ).forEach { (key, value) ->
                    key onClick {
                        updateFailureReason(stepId, value)
                    }
                }

                // Close and done act the same way. prepareNextActiveStop gets the step object from
                // the emission that set the handler, and then the sheet dismisses at once.
                listOf(binding.closeBtn).forEach {
                    it onClick {
                        routeViewModel.prepareNextActiveStop(step)
                        dismiss()
                    }
                }

                binding.doneBtn onClick {
                    routeViewModel.prepareNextActiveStop(step)
                    dismiss()
                }

            }
        }
    }

    /**
     * Resets the panel to its neutral look for a step with no completion state. The time texts and
     * the failure reason are hidden, though the time texts are still set to formattedDate. Each
     * label and icon takes its state color, the attachments area is shown, and the panel and tiles
     * get their default background tints.
     */
    fun makeClean(formattedDate: String) {
        val proofOfDelivery = binding.proofView

        listOf<View>(
            proofOfDelivery.arrivedTimeText,
            proofOfDelivery.successTimeText,
            proofOfDelivery.failedTimeText,
            proofOfDelivery.failureReasonField
        ).gone()

        listOf(
            proofOfDelivery.arrivedTimeText,
            proofOfDelivery.successTimeText,
            proofOfDelivery.failedTimeText,
            proofOfDelivery.arrivedTimeText
        ).forEach {
            it.text = formattedDate
        }

        mapOf(
            (proofOfDelivery.successText to proofOfDelivery.successIcon) to color(R.color.green_color),
            (proofOfDelivery.arrivedText to proofOfDelivery.arrivedIcon) to color(R.color.mainColor),
            (proofOfDelivery.failedText to proofOfDelivery.failedIcon) to color(R.color.red)
        ).forEach { (key, value) ->
            key.apply {
                first.setTextColor(value)
                second.setColorFilter(value)
            }

        }

        proofOfDelivery.attachmentsField.show()

        mapOf(
            proofOfDelivery.mainLinear to stateList(R.color.white),
            proofOfDelivery.successField to stateList(R.color.success_color),
            proofOfDelivery.failureField to stateList(R.color.failed_color),
            proofOfDelivery.arrivedField to stateList(R.color.arrived_color)

        ).forEach { (key, value) ->
            ViewCompat.setBackgroundTintList(key, value)
        }

    }


    private fun updateFailureReason(stepId: String, failureReason: FailureReason) {
        routeViewModel.addAttachment(
            stepId,
            Attachment(AttachmentKind.FailureReason, FailureReasonContent(failureReason)),
            true
        )
    }

    /**
     * Returns whether CAMERA is granted at call time. When it is not, a request starts under
     * CAMERA_PERMISSION_REQUEST_CODE and false comes back, so the caller does nothing now and the
     * grant callback carries on.
     */
    private fun checkCameraPermissions(): Boolean {
        val cameraPermissionGranted =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED

        if (!cameraPermissionGranted)
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )

        return cameraPermissionGranted
    }


    /**
     * Only the single CAMERA permission is requested, so grantResults[0] is its answer. An empty
     * array, which an interrupted request gives, counts as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryForImages()
                }
            }

        }
    }

    private fun saveImageAndGetUri(imageUri: Uri): Uri {
        val photoFilename = fileName
        val mediaFile = Uri.fromFile(getPhotoFile(photoFilename))
        copyFile(imageUri, mediaFile)
        return mediaFile
    }


    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream, and use closes both
     * streams. When the resolver gives a null stream, the copy is skipped and the empty file made
     * by getPhotoFile remains.
     */
    private fun copyFile(pathFrom: Uri, pathTo: Uri) {
        requireContext().contentResolver.openInputStream(pathFrom).use { input ->
            if (input == null) return@use
            requireContext().contentResolver.openOutputStream(pathTo).use { output ->
                if (output == null) return@use
                val buffer = ByteArray(1024)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    output.write(buffer, 0, bytesRead)
                }
            }
        }
    }

    /**
     * Gives "<fileName>.jpg" in the app-specific external Pictures directory. A directory holding
     * that name is deleted first. A missing file is created empty, while an existing file is
     * returned as is for the caller to write over.
     */
    private fun getPhotoFile(fileName: String): File {
        val context = requireContext()
        val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$fileName.jpg")

        if (directory.isDirectory) {
            directory.delete()
        }

        if (!directory.exists()) {
            directory.createNewFile()
        }

        return directory
    }

    /**
     * Swaps the empty photo card for the filled one and shows the saved image without waiting for
     * a route emission.
     */
    private fun updatePhoto(photoSaved: Uri) {
        val photoField = binding.proofView
        photoField.photoField.gone()
        photoField.photoField2.show()
        photoField.photoImage.setImageURI(photoSaved)
    }

    /**
     * Gallery pick is the chooser's main intent and camera capture is an extra initial entry.
     * Whichever the user chooses, the result comes back under GALLERY_REQUEST_CODE.
     */
    private fun openGalleryForImages() {
        val pickImageIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val chooserIntent = Intent.createChooser(pickImageIntent, "Select Image")
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf(takePictureIntent)
        )

        startActivityForResult(chooserIntent, GALLERY_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CAMERA_REQUEST_CODE, GALLERY_REQUEST_CODE -> {

                if (resultCode == Activity.RESULT_OK) {
                    fileName = System.currentTimeMillis().toString()
                    val imageUri = data?.data
                    val imageBitmap = data?.extras?.get("data") as? Bitmap

                    var photoUri: Uri? = null

                    when {
                        imageUri != null -> photoUri = saveImageAndGetUri((imageUri))

                        imageBitmap != null -> {
                            // The camera bitmap goes through resizeImage with 1920 by 1920 bounds
                            // before it is compressed to JPEG.
                            val resizedImage = imageBitmap.resizeImage(1920, 1920)
                            val bitmapPath = bitmapToFile(resizedImage)
                            photoUri = bitmapPath.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
                        }
                    }

                    // The saved Uri's string becomes the Image filename of a Photo attachment with
                    // unique set. Nothing is attached when no file was produced.
                    photoUri?.let { savedPhoto ->
                        routeViewModel.addAttachment(
                            args.step.id,
                            Attachment(
                                AttachmentKind.Photo,
                                ImageContent(
                                    null,
                                    Image(savedPhoto.toString())
                                )
                            ),
                            true
                        )
                        updatePhoto(savedPhoto)
                    }

                } else {
                    Log.d(TAG, "Action canceled")
                }
            }
        }
    }

    /**
     * Writes into the file for the current fileName, so onActivityResult renews fileName before
     * calling it.
     */
    private fun bitmapToFile(bitmap: Bitmap): String {
        val file = getPhotoFile(fileName)

        try {
            // JPEG at quality 100. On an IOException the partly written file is removed and an
            // empty path is returned, so nothing is attached.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            file.delete()
            return ""
        }

        return file.absolutePath
    }

    /**
     * Shows the filled signature card. The Uri comes from ImageContent.fileName when that is set,
     * otherwise from image.filename. Content of any other type gives a null Uri.
     */
    private fun displaySignatureImage(signatureAttachment: Attachment) {
        binding.proofView.signatureField.gone()
        binding.proofView.signatureField2.show()
        val fileName = (signatureAttachment.content as? ImageContent)?.fileName
        val imageUri = when {
            fileName != null -> {
                Uri.parse(fileName)
            }

            else -> {
                val image = (signatureAttachment.content as? ImageContent)?.image
                image?.filename?.let { Uri.parse(it) }
            }
        }
        binding.proofView.signatureImage.setImageURI(imageUri)
    }

    /**
     * Shows the filled details card. Non-text content sets null text, which displays as empty.
     */
    private fun displayDetailsText(detailsAttachment: Attachment) {
        binding.proofView.detailsField.gone()
        binding.proofView.detailsField2.show()
        val text = (detailsAttachment.content as? TextContent)?.text
        binding.proofView.detailsText.text = text?.description
    }

    /**
     * Uses the same lookup order as the signature: ImageContent.fileName first, then
     * image.filename.
     */
    private fun displayPhoto(photoAttachment: Attachment) {
        binding.proofView.photoField.gone()
        binding.proofView.photoField2.show()
        val fileName = (photoAttachment.content as? ImageContent)?.fileName
        val photo = when {
            fileName != null -> {
                Uri.parse(fileName)
            }

            else -> {
                Uri.parse((photoAttachment.content as? ImageContent)?.image?.filename)
            }
        }
        binding.proofView.photoImage.setImageURI(photo)
    }


    /**
     * Sets each of the signature, photo and details cards to its placeholder or filled state and
     * loads the first attachment of each kind. With attachments present, the attachments area
     * shows only for a successful or failed step. For example, a successful step with a Photo and
     * a Notes attachment shows the area, filled photo and details cards, and an empty signature
     * card. Without attachments, all three cards return to placeholders, and the area and
     * failure-reason visibility are left untouched.
     */
    private fun drawCards(route: Route, stepId: String) {
        val step = route.steps.find { it.id == stepId }!!

        if (step.attachments.isNotEmpty()) {
            val containsSignature = step.attachments.any { it.kind == AttachmentKind.Signature }
            val containsPhoto = step.attachments.any { it.kind == AttachmentKind.Photo }
            val containsDetails = step.attachments.any { it.kind == AttachmentKind.Notes }
            val containsFailureReason = step.attachments.any { it.kind == AttachmentKind.FailureReason }

            val proofOfDelivery = binding.proofView

            proofOfDelivery.attachmentsField.isVisible = step.isSuccess || step.isFailed

            proofOfDelivery.signatureField2.isVisible = containsSignature
            proofOfDelivery.signatureField.isVisible = !containsSignature
            proofOfDelivery.photoField2.isVisible = containsPhoto
            proofOfDelivery.photoField.isVisible = !containsPhoto
            proofOfDelivery.detailsField2.isVisible = containsDetails
            proofOfDelivery.detailsField.isVisible = !containsDetails
            proofOfDelivery.failureReasonField.isVisible = containsFailureReason

            step.attachments.find { it.kind == AttachmentKind.Signature }?.let {
                displaySignatureImage(it)
            }

            step.attachments.find { it.kind == AttachmentKind.Photo }?.let {
                displayPhoto(it)
            }

            step.attachments.find { it.kind == AttachmentKind.Notes }?.let {
                displayDetailsText(it)
            }

            // A missing reason, or content of another type, checks no radio, and radios that are
            // already checked stay checked.
            step.attachments.find { it.kind == AttachmentKind.FailureReason }?.let {
                val attachment = (it.content as? FailureReasonContent)?.failureReason
                when (attachment) {
                    FailureReason.ParcelIsWrong -> {
                        val radioBtn = proofOfDelivery.radioParcel
                        radioBtn.isChecked = true
                    }

                    FailureReason.AddressNotFound -> {
                        val radioBtn = proofOfDelivery.radioAddress
                        radioBtn.isChecked = true
                    }

                    FailureReason.CustomerNotAvailable -> {
                        val radioBtn = proofOfDelivery.radioCustomer
                        radioBtn.isChecked = true
                    }

                    else -> {}
                }
            }

        } else {
            binding.proofView.apply {
                listOf(
                    signatureField,
                    photoField,
                    detailsField
                ).show()
                listOf(
                    signatureField2,
                    photoField2,
                    detailsField2
                ).gone()
            }
        }
    }

    /**
     * The chooser starts under GALLERY_REQUEST_CODE and the permission request under
     * CAMERA_PERMISSION_REQUEST_CODE. onActivityResult also accepts CAMERA_REQUEST_CODE.
     */
    companion object {
        const val CAMERA_PERMISSION_REQUEST_CODE = 100
        const val CAMERA_REQUEST_CODE = 101
        const val GALLERY_REQUEST_CODE = 1000
        const val READ_EXTERNAL_STORAGE_REQUEST_CODE = 103
    }
}
