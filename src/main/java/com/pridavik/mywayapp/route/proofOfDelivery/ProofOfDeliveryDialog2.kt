/*
 * Bottom sheet for one route step that joins the proof-of-delivery panel with stop actions. Each
 * route emission looks up the step by the navigation argument's id and dismisses the sheet when
 * the step is gone. Otherwise it redraws the attachment cards, the state tiles, the stop header
 * texts and every click handler. State changes, failure reasons, photos, skip, delete and
 * navigation all go through routeViewModel, whose next emission redraws the sheet. A photo passes
 * a camera permission check, a gallery or camera chooser and a JPEG file in the app's pictures
 * directory before it becomes a Photo attachment.
 */
package com.pridavik.mywayapp.route.proofOfDelivery

import android.Manifest
import android.annotation.SuppressLint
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
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.common.view.shareTheApp
import com.pridavik.mywayapp.databinding.FragmentProofOfDelivery2Binding
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.step.Step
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
import com.pridavik.mywayapp.utils.date.convertFormattedStringToDate
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import unnamed.getCurrentFormattedDate
import unnamed.gone
import unnamed.onClick
import unnamed.show

private const val TAG = "ProofOfDeliveryDialog2"

class ProofOfDeliveryDialog2 :
	BaseBottomSheetDialogFragment<FragmentProofOfDelivery2Binding>(
		R.layout.fragment_proof_of_delivery_2
	) {

	/**
	 * Only the step id is read from here. The current step is found afresh in each route emission.
	 */
	private val args: ProofOfDeliveryDialog2Args by navArgs()
	/**
	 * Renewed for each picked or captured photo, so every photo saved from this dialog goes to
	 * its own "<millis>.jpg" file.
	 */
	private var fileName = System.currentTimeMillis().toString()

	override fun shouldApplyDimAmount() = true

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Configuration initiale
		val context = requireContext()
		val stepId = args.step.id
		val format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
		val datesFormatter = DefaultDatesFormatter(context)

		// Dates
		val currentDate = getCurrentFormattedDate(format)
		convertFormattedStringToDate(currentDate, format)

		// Couleurs
		val colorTransparent = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparent))
		val mainColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.mainColor))
		val transparentBlur = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.transparentBlur))
		val colorRed = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red))
		val colorSuccess = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGreen))
		// apply is a plain color int, used for the white labels and icons once any state is
		// recorded.
		val apply = ContextCompat.getColor(requireContext(), R.color.staticWhite)


		// Autres
		val defaultZonedDateTime = Instant.now()

		// Vérifications et permissions
		checkPermission()

		// Collecte des étapes dans un coroutine avec un flux
		launchOnMain {
			// A newer route cancels an unfinished block. The step is looked up with firstOrNull,
			// so a deleted step closes the sheet instead of throwing.
			routeViewModel.route.filterNotNull().collectLatest { route ->
				val step = route.steps.firstOrNull { dto -> dto.id == stepId }
				if (step != null) {

					//Step details
					val timeZone = step.task.placemark.timeZone
					val formattedDate = timeZone?.name?.let {
						datesFormatter.getFormattedDateWithTimeZone(it)
					} ?: datesFormatter.localizedDateTimeString(Date.from(defaultZonedDateTime))
					val coordinate = step.task.placemark.position.asString
					val title = step.task.placemark.title ?: ""

					//Vue d'aperçu de la preuve de livraison
					val proofView = binding.proofView

					// drawCards finds the step with !!, which does not fail here because the same
					// route has just yielded it.
					drawCards(route, stepId)

					// drawCards has already set failureReasonField and attachmentsField, and each
					// branch below overrides part of that. makeClean hides the failure reason and
					// shows the attachments area, while recorded states make the failure reason
					// follow isFailed.
					if (step.completionStates.isEmpty()) {
						makeClean(formattedDate)
					} else {
						// États des étapes
						val isArrived = step.isArrived
						val isSuccess = step.isSuccess
						val isFailed = step.isFailed

						// Mise à jour des libellés et des couleurs
						proofView.arrivedTimeText.text = step.arrivedAt?.let(datesFormatter::localizedDateTimeString) ?: ""
						proofView.arrivedTimeText.visibility = if (isArrived) View.VISIBLE else View.GONE
						// Once any state is recorded, all three labels and icons are white. Only
						// the backgrounds and the time visibility follow each flag.
						proofView.arrivedText.setTextColor(apply)
						proofView.arrivedIcon.setColorFilter(apply)
						ViewCompat.setBackgroundTintList(proofView.arrivedField, if (isArrived) transparentBlur else colorTransparent)

						proofView.successTimeText.text = step.successAt?.let(datesFormatter::localizedDateTimeString) ?: ""
						proofView.successTimeText.visibility = if (isSuccess) View.VISIBLE else View.GONE
						proofView.successText.setTextColor(apply)
						proofView.successIcon.setColorFilter(apply)
						ViewCompat.setBackgroundTintList(proofView.successField, if (isSuccess) transparentBlur else colorTransparent)

						proofView.failedTimeText.text = step.failedAt?.let(datesFormatter::localizedDateTimeString) ?: ""
						proofView.failedTimeText.visibility = if (isFailed) View.VISIBLE else View.GONE
						proofView.failedText.setTextColor(apply)
						proofView.failedIcon.setColorFilter(apply)
						proofView.failureReasonField.visibility = if (isFailed) View.VISIBLE else View.GONE

						ViewCompat.setBackgroundTintList(proofView.failureField, if (isFailed) transparentBlur else colorTransparent)

						// The panel tint goes by priority: failed, then success, then arrived,
						// else transparent.
						ViewCompat.setBackgroundTintList(proofView.mainLinear, when {
							isFailed -> colorRed
							isSuccess -> colorSuccess
							isArrived -> mainColor
							else -> colorTransparent
						})
					}

					// Gestionnaire de clics pour le changement d'état
					val stateActions = mapOf(
						proofView.successField to StepState.Success,
						proofView.failureField to StepState.Failed,
						proofView.arrivedField to StepState.Arrived
					)
					// Toggles the tapped state for this step. The handlers are set again with each
					// emission's step.
					stateActions.forEach { (view, state) ->
						view.onClick { routeViewModel.toggleCompletionState(step.id, state) }
					}

					// Gestionnaire de clics pour la vue de l'image
					proofView.photoField2.onClick {
						// Filled cards open ShowImageDialog with the step id and which image,
						// "photo" or "signature", to show.
						val showImageDialog = ShowImageDialog()
						showImageDialog.arguments = bundleOf("address" to "photo", "id" to stepId)
						showImageDialog.show(
							parentFragmentManager,
							"ShowImageDialog"
						)
					}

					proofView.signatureField2.onClick {
						val showImageDialog = ShowImageDialog()
						showImageDialog.arguments = bundleOf("address" to "signature", "id" to stepId)
						showImageDialog.show(
							parentFragmentManager,
							"ShowImageDialog"
						)
					}
					// Gestionnaire de clics pour la vue de signature et de détails
					listOf(proofView.detailsField, proofView.detailsField2).forEach { field ->
						field.onClick {
							// DetailsDialog reads the "id" argument with !!, so that key must stay
							// in the bundle.
							val fragment = DetailsDialog()
							fragment.arguments = bundleOf("id" to stepId)
							fragment.show(
								parentFragmentManager,
								"SignatureFragment"
							)
						}
					}
					proofView.signatureField.onClick {
						val fragment = SignatureFragment()
						fragment.arguments = bundleOf("id" to stepId)
						fragment.show(
							parentFragmentManager,
							"SignatureFragment"
						)
					}

					// Opens the chooser only when camera permission is already granted. Otherwise
					// onRequestPermissionsResult opens it after the grant.
					proofView.photoField.onClick {
						if (checkCameraPermissions()) {
							openGalleryForImages()
						}
					}

					// Gestionnaire de clics pour la raison de l'échec
					val failureReasons = mapOf(
						proofView.radioAddress to FailureReason.AddressNotFound,
						proofView.radioCustomer to FailureReason.CustomerNotAvailable,
						proofView.radioParcel to FailureReason.ParcelIsWrong
					)
					// Each radio stores its reason as a FailureReason attachment for this step,
					// with unique set.
					failureReasons.forEach { (radioButton, reason) ->
						radioButton.onClick {
							updateFailureReason(step.id, reason)
						}
					}

					// Gestionnaire de clics pour le bouton Fermer et le bouton Terminé
					listOf(binding.doneBtn, binding.closeBtn).forEach {
						// Done and close act the same way and change no step data.
						it.onClick {
							dismissWithDelay()
						}
					}

					//Orders details
					binding.countryText.text = title
					// coordinateText shows step.coordinate, while the share text below uses the
					// placemark position.
					binding.coordinateText.text = step.coordinate.asString
					binding.customPin.locationText.text = step.numberString
					// countryText ends up with the part of the label after the first comma,
					// replacing the title set above. For "12 Main St, Springfield", addressText is
					// "12 Main St" and countryText is " Springfield" with its leading space. A
					// label without a comma appears whole in both, because substringBefore and
					// substringAfter return the full string when the delimiter is missing.
					binding.addressText.text =
						step.task.placemark.address?.label?.toString().orEmpty().substringBefore(',')
					binding.countryText.text =
						step.task.placemark.address?.label?.toString().orEmpty().substringAfter(',')

					//Reveal on maps
					binding.revealBtn.onClick {
						// Opens the placemark's position in Google Maps, labelled with the stop
						// title.
						val placemark = step.task.placemark
						openLocationInGoogleMaps(placemark.position.lat, placemark.position.lng, title)
					}

					//Skip order
					binding.skipField.onClick {
						// Skips the step through the view model, then closes with a delay.
						routeViewModel.makeSkip(step.id)
						dismissWithDelay()
					}

					//Edit order
					binding.editField.onClick {
						// The sheet closes before the view model moves on to the stop details.
						dismiss()
						routeViewModel.goToStopDetails(step)
					}

					//Share
					binding.shareBtn.onClick {
						// The shared text is the title followed directly by the coordinate string,
						// with no separator.
						shareTheApp(context, title + coordinate)
					}

					//Delete order
					binding.deleteField.onClick {
						showMaterialAlertDialog(step)
					}

					//change title
					binding.titleStopNumber.text = step.numberString

					//Navigate to order
					binding.navigateBtn.onClick {
						// Starts navigation to this step, then closes with a delay.
						routeViewModel.navigate(step)
						dismissWithDelay()
					}

				} else {
					// L'étape est introuvable, fermer le BottomSheetDialog
					dismiss()
				}
			}
		}
	}

	/**
	 * Builds a geo URI that centers on the position and pins it with the encoded label. For
	 * example, 48.85, 2.35 and "A B" give "geo:48.85,2.35?q=48.85,2.35(A%20B)". The intent is
	 * limited to the Google Maps package and starts only when resolveActivity finds a handler, so
	 * without that app the tap does nothing.
	 */
	@SuppressLint("QueryPermissionsNeeded")
	fun openLocationInGoogleMaps(latitude: Double, longitude: Double, label: String) {
		val geoUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(label)})")
		val mapIntent = Intent(Intent.ACTION_VIEW, geoUri).apply {
			setPackage("com.google.android.apps.maps")
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}

		if (mapIntent.resolveActivity(requireActivity().packageManager) != null) {
			startActivity(mapIntent)
		}
	}


	/**
	 * Asks before deleting. The positive button deletes the stop and also closes this sheet; the
	 * negative one closes only the alert.
	 */
	fun showMaterialAlertDialog(step: Step) {
		MaterialAlertDialogBuilder(requireContext())
			.setMessage(getString(R.string.step_delete_action_confirmation_title,))
			.setPositiveButton(getString(R.string.app_action_delete)) { _, _ ->
				// Respond to positive button press
				routeViewModel.deleteStop(step)
				dismiss()
			}
			.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
				dialog.dismiss()
			}
			.show()
	}


	private fun updateFailureReason(stepId: String, failureReason: FailureReason) {
		routeViewModel.addAttachment(stepId, Attachment(AttachmentKind.FailureReason, FailureReasonContent(failureReason)), true)
	}


	/**
	 * Returns true only when CAMERA is granted now. Otherwise it requests the permission with code
	 * 100, which onRequestPermissionsResult checks for, and returns false.
	 */
	private fun checkCameraPermissions(): Boolean {
		// Vérifier si l'autorisation de caméra est déjà accordée
		return if (ContextCompat.checkSelfPermission(
				requireContext(),
				Manifest.permission.CAMERA
			) == PackageManager.PERMISSION_GRANTED
		) {
			// L'autorisation de caméra est déjà accordée, pas besoin de demander à nouveau
			true
		} else {
			// L'autorisation de caméra n'est pas encore accordée, demander à l'utilisateur
			requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
			false
		}
	}


	@Deprecated("Deprecated in Java")
	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<out String>, grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Only one permission is requested, so grantResults[0] is its answer. An empty array from
		// an interrupted request counts as a denial.
		if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// L'autorisation de caméra a été accordée, vous pouvez réessayer l'opération
			openGalleryForImages()
		}
	}

	private fun saveImageAndGetUri(imageUri: Uri): Uri {
		val file = getPhotoFile(fileName)
		val fileUri = Uri.fromFile(file)
		copyFile(imageUri, fileUri)
		return fileUri
	}

	/**
	 * Through ?.use, a null input or output stream skips the copy and leaves the empty file from
	 * getPhotoFile. Otherwise 1024-byte chunks are copied until read reports end of stream.
	 */
	private fun copyFile(pathFrom: Uri, pathTo: Uri) {
		requireContext().contentResolver.openInputStream(pathFrom)?.use { inputStream ->
			requireContext().contentResolver.openOutputStream(pathTo)?.use { outputStream ->
				val buffer = ByteArray(1024)
				var length: Int
				while (inputStream.read(buffer).also { length = it } > 0) {
					outputStream.write(buffer, 0, length)
				}
			}
		}
	}

	/**
	 * Returns "<fileName>.jpg" in the app-specific external Pictures directory. A directory with
	 * that name is deleted, and the file is created empty when absent.
	 */
	private fun getPhotoFile(fileName: String): File {
		val directoryStorage = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
		val file = File(directoryStorage, "$fileName.jpg")
		if (file.isDirectory) {
			file.delete()
		}
		if (!file.exists()) {
			file.createNewFile()
		}
		return file
	}

	/**
	 * Shows the saved photo in the filled card without waiting for a route emission.
	 */
	private fun updatePhoto(imageUri: Uri) {
		val proofView = binding.proofView
		proofView.photoField.gone()
		proofView.photoField2.show()
		proofView.photoImage.setImageURI(imageUri)
	}

	// Ouvrir la galerie, avec la caméra proposée en option
	private fun openGalleryForImages() {
		// Request code 1000 must match the check in onActivityResult. A camera capture picked
		// through the chooser also returns under it.
		val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
		val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

		val chooserIntent = Intent.createChooser(galleryIntent, "Select Image")
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))

		startActivityForResult(chooserIntent, 1000)
	}


	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Both 101 and 1000 are accepted, and the chooser launched here uses 1000.
		if (requestCode == 101 || requestCode == 1000) {
			if (resultCode == Activity.RESULT_OK) {
				// The name is renewed before any file is written, so getPhotoFile in both branches
				// below uses a fresh name.
				fileName = System.currentTimeMillis().toString()
				// Une image a été sélectionnée
				val selectedImageUri = data?.data
				// A camera capture without an output file returns a small Bitmap in the "data"
				// extra. The is-check below smart-casts it.
				val cameraImage = data?.extras?.get("data")


				// Stays null when neither branch produced a file, in which case nothing is
				// attached.
				var signatureImageUri: Uri? = null

				// Enregistrez l'image sélectionnée à partir de la galerie
				if (selectedImageUri != null) {
					signatureImageUri = saveImageAndGetUri(selectedImageUri)
				} else if (cameraImage is Bitmap) {
					// Sinon, enregistrez l'image capturée avec l'appareil photo
					val scaledBitmap = resizeImage(cameraImage, 1920, 1920)
					signatureImageUri = bitmapToFile(scaledBitmap).takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
				}

				if (signatureImageUri != null) {
					// The Uri string becomes the Image filename of a Photo attachment, with unique
					// set to true.
					routeViewModel.addAttachment(args.step.id, Attachment(AttachmentKind.Photo, ImageContent(null, Image(filename = signatureImageUri.toString()))), true)
					updatePhoto(signatureImageUri)
				}
			} else {
				Log.d(TAG, "Action canceled")
			}
		}
	}


	/**
	 * Compresses to JPEG at quality 100 into the file for the current fileName, so fileName must
	 * already be renewed.
	 */
	private fun bitmapToFile(bitmap: Bitmap): String {
		val file = getPhotoFile(fileName)
		try {
			FileOutputStream(file).use { fileOutputStream ->
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream) // Specify your format and quality
				fileOutputStream.flush()
			}
		} catch (e: IOException) {
			e.printStackTrace()
			file.delete()
			return ""
		}
		// An empty string is returned when writing failed, so callers get no partial file.
		return file.absolutePath
	}



	/**
	 * fileName is tried first and image.filename second. Other content types, or both values null,
	 * give a null Uri.
	 */
	private fun displaySignatureImage(attachment: Attachment) {
		binding.proofView.signatureField.visibility = View.GONE
		binding.proofView.signatureField2.visibility = View.VISIBLE

		val imageContent = attachment.content as? ImageContent
		val imageUri = imageContent?.fileName?.let { Uri.parse(it) }
			?: imageContent?.image?.filename?.let { Uri.parse(it) }

		binding.proofView.signatureImage.setImageURI(imageUri)
	}

	/**
	 * Non-text content sets null text, which displays as empty.
	 */
	private fun displayDetailsText(attachment: Attachment) {
		binding.proofView.detailsField.visibility = View.GONE
		binding.proofView.detailsField2.visibility = View.VISIBLE

		val textContent = attachment.content as? TextContent
		binding.proofView.detailsText.text = textContent?.text?.description
	}


	/**
	 * Uses the same lookup order as the signature card.
	 */
	private fun displayPhoto(attachment: Attachment) {
		binding.proofView.photoField.visibility = View.GONE
		binding.proofView.photoField2.visibility = View.VISIBLE

		val imageContent = attachment.content as? ImageContent
		val imageUri = imageContent?.fileName?.let { Uri.parse(it) }
			?: imageContent?.image?.filename?.let { Uri.parse(it) }

		binding.proofView.photoImage.setImageURI(imageUri)
	}



	/**
	 * Sets each placeholder card against its filled card from the step's attachments and loads the
	 * first attachment of each kind. The attachments area shows when a signature, photo or notes
	 * attachment exists. A step with only a FailureReason attachment, for example, gets the area
	 * hidden and the failure reason shown. With no attachments, the cards return to placeholders,
	 * and the area and failure reason are left as they were.
	 */
	private fun drawCards(route: Route, stepId: String) {
		val step = route.steps.firstOrNull { it.id == stepId }!!
		if (step.attachments.isNotEmpty()) {
			val hasSignature = step.attachments.any { it.kind == AttachmentKind.Signature }
			val hasPhoto = step.attachments.any { it.kind == AttachmentKind.Photo }
			val hasNotes = step.attachments.any { it.kind == AttachmentKind.Notes }
			val hasFailureReason = step.attachments.any { it.kind == AttachmentKind.FailureReason }

			with(binding.proofView) {
				attachmentsField.visibility = if (hasSignature || hasPhoto || hasNotes) View.VISIBLE else View.GONE
				signatureField2.visibility = if (hasSignature) View.VISIBLE else View.GONE
				signatureField.visibility = if (hasSignature) View.GONE else View.VISIBLE
				photoField2.visibility = if (hasPhoto) View.VISIBLE else View.GONE
				photoField.visibility = if (hasPhoto) View.GONE else View.VISIBLE
				detailsField2.visibility = if (hasNotes) View.VISIBLE else View.GONE
				detailsField.visibility = if (hasNotes) View.GONE else View.VISIBLE
				failureReasonField.visibility = if (hasFailureReason) View.VISIBLE else View.GONE
			}



			step.attachments.find { it.kind == AttachmentKind.Signature }?.let {
				displaySignatureImage(it)
			}

			step.attachments.find { it.kind == AttachmentKind.Photo }?.let {
				displayPhoto(it)
			}

			step.attachments.find { it.kind == AttachmentKind.Notes }?.let {
				displayDetailsText(it)
			}

			step.attachments.find { it.kind == AttachmentKind.FailureReason }?.let { attachment ->
				val failureReason = (attachment.content as? FailureReasonContent)?.failureReason

				// A missing reason, or content of another type, checks nothing and unchecks
				// nothing.
				when (failureReason) {
					FailureReason.ParcelIsWrong -> binding.proofView.radioParcel.isChecked = true
					FailureReason.AddressNotFound -> binding.proofView.radioAddress.isChecked = true
					FailureReason.CustomerNotAvailable -> binding.proofView.radioCustomer.isChecked = true
					else -> {}
				}
			}

		} else {
			with(binding.proofView) {
				listOf(signatureField, photoField, detailsField).show()
				listOf(signatureField2, photoField2, detailsField2).gone()
			}
		}
	}


	/**
	 * Gives the neutral look for a step with no completion state. Time texts and the failure
	 * reason are hidden, though the time texts are still set to formattedDate. Labels and icons
	 * take their state colors, the attachments area is shown, and the default background tints are
	 * restored.
	 */
	private fun makeClean(formattedDate: String) {

		val proofView = binding.proofView
		with(proofView) {
			// Masquer les heures et la raison de l'échec
			listOf(
				arrivedTimeText,
				successTimeText,
				failedTimeText,
				failureReasonField
			).gone()

			// Mettre  l'heure actuelle
			listOf(
				arrivedTimeText,
				successTimeText,
				failedTimeText,
				arrivedTimeText
			).forEach { it.text = formattedDate }

			// Mise à jour des libellés et des couleurs
			mapOf(
				successText to successIcon to color(R.color.green_color),
				arrivedText to arrivedIcon to color(R.color.mainColor),
				failedText to failedIcon to color(R.color.red)
			).forEach { (pair, colorInt) ->
				val (textView, colorView) = pair
				textView.setTextColor(colorInt)
				colorView.setColorFilter(colorInt)
			}

			// Réinitialisation de la vue
			attachmentsField.show()
			mapOf(
				mainLinear to stateList(R.color.white),
				successField to stateList(R.color.success_color),
				failureField to stateList(R.color.failed_color),
				arrivedField to stateList(R.color.arrived_color)
			).forEach { (container, colorStateList) ->
				ViewCompat.setBackgroundTintList(container, colorStateList)
			}
		}
	}

}
