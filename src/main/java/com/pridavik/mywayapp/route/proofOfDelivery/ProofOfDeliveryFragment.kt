/*
 * A screen for recording one route stop as arrived, successful or failed, and for attaching proof
 * to that stop: a signature, a photo, notes and a failure reason. Every change is made the same
 * way: getCurrentRoute decodes the route JSON held by RouteViewModel (or by HawkManager) into a
 * fresh Route, the Step whose id matches the fragment's id argument gets its attachment list
 * replaced, and updateRoute encodes the Route back and passes it to the view model. drawCards
 * reads the stored step and redraws the cards; the dialog callbacks call it again after a dialog
 * has saved something. The view binding must exist before drawCards runs.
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentProofOfDeliveryBinding
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.step.Step
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.AttachmentKind
import com.pridavik.mywayapp.models.step.enums.FailureReason
import com.pridavik.mywayapp.models.step.enums.FailureReasonContent
import com.pridavik.mywayapp.models.step.enums.Image
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.models.step.enums.TextContent
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.HawkManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import unnamed.getCurrentFormattedDate
import unnamed.onClick

/**
 * Implements the signature, details and image-dialog listener interfaces; each of their callbacks
 * here only calls drawCards, so the cards are redrawn from the stored route.
 */
class ProofOfDeliveryFragment : Fragment(), SignatureFragment.OnClickDone,
    DetailsDialog.DetailsListener,ShowImageDialog.DeleteListener {
    /**
     * The failure reason last chosen with a radio button; updateFailureReason writes it into the
     * step, and while it is null no reason is stored.
     */
    var failureReason: FailureReason? = null
    /**
     * Milliseconds at the time the fragment was created, used as the photo file name; it is fixed
     * per instance, so each photo saved by one instance overwrites the same file.
     */
    private var fileName: String = System.currentTimeMillis().toString()
    private var _binding: FragmentProofOfDeliveryBinding? = null
    /**
     * Scoped to the activity, so it holds the same RouteViewModel instance that other fragments of
     * that activity get from the same provider.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[RouteViewModel::class.java]
    }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Holds "arrived", "success" or "failed"; drawCards sets it from the address argument and the
     * three status cards set it when tapped.
     */
    var stopStatus: String = "arrived"
    /**
     * Assigned only in drawCards, from the route step whose id equals id; reading it before
     * drawCards has run throws, as for any lateinit property.
     */
    private lateinit var currentStep: Step
    var address: String = ""
    /**
     * Matched against Step.id to find the stop in the route, and passed on to each dialog so that
     * it works on the same step.
     */
    var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values fall back to an empty string when the argument is missing; with an empty id
        // no step matches, and the lookups that use !! throw.
        arguments?.let {
            id = it.getString("id", "")
            address = it.getString("address", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProofOfDeliveryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners are attached so that the cards show the stored status and
        // attachments first.
        drawCards()
        checkPermission()
        val transparent =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparent
                )
            )
        val mainColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.mainColor
                )
            )
        val blue =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparentBlur
                )
            )
        val red =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.red
                )
            )
        val green =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorGreen
                )
            )

        // Resets the screen to the arrived state and hides the attachment and failure-reason
        // sections; it does not clear attachments that were already stored.
        binding.arrivedField.onClick {
            stopStatus = "arrived"
            ViewCompat.setBackgroundTintList(binding.mainLinear, mainColor)
            ViewCompat.setBackgroundTintList(binding.arrivedField, blue)
            ViewCompat.setBackgroundTintList(binding.successField, transparent)
            ViewCompat.setBackgroundTintList(binding.failureField, transparent)
            binding.attachmentsField.visibility = View.GONE
            binding.failureReasonField.visibility = View.GONE

        }

        // Stamps the success time with the current time, reformatted by formatDate, and shows the
        // attachments section without the failure reasons.
        binding.successField.onClick {
            stopStatus = "success"
            val time =
                convertFormattedStringToDate(getCurrentFormattedDate())
            val string = formatDate(time)
            binding.successTimeText.visibility = View.VISIBLE
            binding.successTimeText.text = string
            binding.failedTimeText.visibility = View.GONE

            binding.attachmentsField.visibility = View.VISIBLE
            binding.attachmentsField.visibility = View.VISIBLE
            binding.failureReasonField.visibility = View.GONE
            ViewCompat.setBackgroundTintList(binding.mainLinear, green)
            ViewCompat.setBackgroundTintList(binding.successField, blue)
            ViewCompat.setBackgroundTintList(binding.failureField, transparent)
        }

        // Like the success card, but it stamps the failure time and also shows the failure-reason
        // radio buttons.
        binding.failureField.onClick {
            stopStatus = "failed"
            val time =
                convertFormattedStringToDate(getCurrentFormattedDate())
            val string = formatDate(time)
            binding.failedTimeText.visibility = View.VISIBLE
            binding.failedTimeText.text = string
            binding.successTimeText.visibility = View.GONE
            binding.attachmentsField.visibility = View.VISIBLE
            binding.failureReasonField.visibility = View.VISIBLE
            ViewCompat.setBackgroundTintList(binding.mainLinear, red)
            ViewCompat.setBackgroundTintList(binding.failureField, blue)
            ViewCompat.setBackgroundTintList(binding.successField, transparent)
        }
        // Shows the stored photo; the "address" argument tells ShowImageDialog which attachment to
        // show, and its delete callback makes this fragment redraw.
        binding.photoField2.onClick {

            ShowImageDialog().also {
                it.arguments = bundleOf("address" to "photo","id" to id)
            }.show(parentFragmentManager, "ShowImageDialog")
        }

        binding.signatureField2.onClick {

            ShowImageDialog().also {
                it.arguments = bundleOf("address" to "signature","id" to id)
            }.show(parentFragmentManager, "ShowImageDialog")
        }
        // detailsField and detailsField2 open the same dialog; drawCards shows only one of them,
        // depending on whether a Notes attachment exists.
        binding.detailsField.onClick {

            DetailsDialog(this).also {
                it.arguments = bundleOf("id" to id)
            }.show(parentFragmentManager, "SignatureFragment")
        }
        binding.detailsField2.onClick {

            DetailsDialog(this).also {
                it.arguments = bundleOf("id" to id)
            }.show(parentFragmentManager, "SignatureFragment")
        }
        // The dialog reports back through onCLick, which redraws the cards so the new signature
        // appears.
        binding.signatureField.onClick {

            SignatureFragment(this).also {
                it.arguments = bundleOf("id" to id)
            }.show(parentFragmentManager, "SignatureFragment")
        }
        // When the camera permission is missing, this call asks for it and returns false; the
        // chooser then opens from onRequestPermissionsResult if the user grants it.
        binding.photoField.onClick {
            if (checkCameraPermissions()) openGalleryForImages()
        }
        // Each radio handler checks only its own button, records the matching reason and stores it
        // in the route at once.
        binding.radioAddress.onClick {
            binding.radioCustomer.isChecked = false
            binding.radioAddress.isChecked = true
            binding.radioParcel.isChecked = false
            failureReason = FailureReason.AddressNotFound
            updateFailureReason()
        }
        binding.radioCustomer.onClick {
            binding.radioCustomer.isChecked = true
            binding.radioAddress.isChecked = false
            binding.radioParcel.isChecked = false
            failureReason = FailureReason.CustomerNotAvailable
            updateFailureReason()
        }
        binding.radioParcel.onClick {
            binding.radioCustomer.isChecked = false
            binding.radioAddress.isChecked = false
            binding.radioParcel.isChecked = true
            failureReason = FailureReason.ParcelIsWrong
            updateFailureReason()
        }
    }


    /**
     * The binding is released here because the view goes away while the fragment can stay alive;
     * the binding getter then throws until the view is created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Offers a chooser that has gallery picking as its main option and camera capture as an extra
     * initial option, with an empty title.
     */
    private fun openGalleryForImages() {
        val pickIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        val chooserIntent = Intent.createChooser(pickIntent, "")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePhotoIntent))

        // The result comes back in onActivityResult with request code 1000.
        startActivityForResult(chooserIntent, 1000)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 101 or 1000 are handled here, and only when the user did not
        // cancel.
        if ((requestCode == 101 || requestCode == 1000) && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            // A gallery pick returns a content URI in data, while a capture with no output file
            // given returns only a small bitmap under the "data" extra; the URI case is checked
            // first.
            val bitmap = data?.extras?.get("data") as? Bitmap
            if (uri != null) {

                // Copies the picked image into the fragment's own JPEG file, so the attachment
                // points to a file that stays readable after the pick.
                val savedImageUri = saveImageAndGetUri(uri)
                val activeRoute = getCurrentRoute()

                // toMutableList copies only the list; the Step objects are the same ones held by
                // activeRoute, so changing currentStep.attachments changes the route itself.
                val stepsList = activeRoute.steps.orEmpty().toMutableList()
                val currentStep = stepsList.firstOrNull { it.id == id }!!
                val attachments = currentStep.attachments.toMutableList()


                // Removes any earlier photo before adding the new one, so the step keeps at most
                // one Photo attachment from this path.
                attachments.removeIf { it.kind == AttachmentKind.Photo }
                attachments.add(Attachment(AttachmentKind.Photo,
                    ImageContent(null, Image(savedImageUri.toString()))))
                currentStep.attachments = attachments.toList()

                activeRoute.steps = stepsList
                updateRoute(activeRoute)


                // Shows the new image at once, without a full drawCards pass.
                updatePhoto(savedImageUri)


            } else bitmap?.let {
                val bitmapToFile = bitmapToFile(it)
                // An empty path means writing the JPEG failed, so the route is left unchanged.
                if (bitmapToFile.isEmpty()) return@let
                val activeRoute = getCurrentRoute()

                val stepsList = activeRoute.steps.orEmpty().toMutableList()
                val currentStep = stepsList.firstOrNull { it.id == id }!!
                val attachments = currentStep.attachments.toMutableList()
                attachments.removeIf { it.kind == AttachmentKind.Photo }
                attachments.add(Attachment(AttachmentKind.Photo,
                    ImageContent(null, Image(bitmapToFile))))
                currentStep.attachments = attachments.toList()

                activeRoute.steps = stepsList
                updateRoute(activeRoute)
                updatePhoto(Uri.parse(bitmapToFile))
            }
        }
    }

    /**
     * Writes to the same file as saveImageAndGetUri because both use fileName.
     */
    private fun bitmapToFile(bitmap: Bitmap): String {
        val photoFile = getPhotoFile(fileName)
        try {

            val os: OutputStream = FileOutputStream(photoFile)
            // Quality 100 is the highest JPEG setting. On IOException an empty path is returned
            // and nothing is stored.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.flush()
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        return photoFile.absolutePath
    }

    /**
     * Requests through the activity with code 103, so the result goes to the activity; this
     * fragment's onRequestPermissionsResult only handles code 100.
     */
    fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                103
            )
        }

    }


    /**
     * Called by ShowImageDialog after a deletion; the redraw re-reads the route, so the removed
     * card goes back to its empty state.
     */
    override fun delete() {
        drawCards()
    }

    /**
     * The image comes from ImageContent.fileName, or else from its nested image filename; if the
     * content is not ImageContent the URI is null and the view is cleared.
     */
    private fun displaySignatureImage(attachment: Attachment) {
        binding.signatureField.visibility = View.GONE
        binding.signatureField2.visibility = View.VISIBLE

        val imageContent = attachment.content as? ImageContent
        val uri =
            imageContent?.fileName?.let {
                Uri.parse(it)
            } ?: imageContent?.let { it ->
                it.image?.filename?.let {
                    Uri.parse(it)
                }
            }
        binding.signatureImage.setImageURI(uri)
    }

    /**
     * If the content is not TextContent, toString on the null value shows the literal text "null".
     */
    private fun displayDetailsText(attachment: Attachment) {
        binding.detailsField.visibility = View.GONE
        binding.detailsField2.visibility = View.VISIBLE

        val text = attachment.content as? TextContent

        binding.detailsText.text = text?.text.toString()
    }

    /**
     * Looks up the photo URI in the same order as displaySignatureImage.
     */
    private fun displayPhoto(attachment: Attachment) {
        binding.photoField.visibility = View.GONE
        binding.photoField2.visibility = View.VISIBLE

        val imageContent = attachment.content as? ImageContent
        val uri =
            imageContent?.fileName?.let {
                Uri.parse(it)
            } ?: imageContent?.let { it ->
                it.image?.filename?.let {
                    Uri.parse(it)
                }
            }
        binding.photoImage.setImageURI(uri)

    }


    /**
     * Redraws the whole screen from stored state: the status comes from the address argument and
     * the attachment cards come from the current step in the route.
     */
    private fun drawCards() {

        // Every time text shown here is the time of the redraw, not a time stored with the step.
        val time = convertFormattedStringToDate(getCurrentFormattedDate())
        val string = formatDate(time)

        val mainColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.mainColor
                )
            )
        val transparent =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparent
                )
            )
        val blue =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.transparentBlur
                )
            )
        val red =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.red
                )
            )
        val green =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorGreen
                )
            )
        // The address argument selects the initial status: "success", "failure" or, for any other
        // value including an empty one, arrived.
        when (address) {
            "success" -> {
                stopStatus = "success"
                binding.arrivedTimeText.visibility = View.VISIBLE
                binding.arrivedTimeText.text = string
                binding.successTimeText.visibility = View.VISIBLE
                binding.successTimeText.text = string
                binding.attachmentsField.visibility = View.VISIBLE

                binding.arrivedTimeText.text = string
                ViewCompat.setBackgroundTintList(binding.mainLinear, green)
                ViewCompat.setBackgroundTintList(binding.successField, blue)
                ViewCompat.setBackgroundTintList(binding.failureField, transparent)
                ViewCompat.setBackgroundTintList(binding.arrivedField, blue)
            }

            "failure" -> {
                stopStatus = "failed"
                binding.arrivedTimeText.visibility = View.VISIBLE
                binding.arrivedTimeText.text = string
                binding.failedTimeText.visibility = View.VISIBLE
                binding.failedTimeText.text = string
                binding.attachmentsField.visibility = View.VISIBLE
                binding.failureReasonField.visibility = View.VISIBLE

                ViewCompat.setBackgroundTintList(binding.mainLinear, red)
                ViewCompat.setBackgroundTintList(binding.failureField, blue)
                ViewCompat.setBackgroundTintList(binding.successField, transparent)
                ViewCompat.setBackgroundTintList(binding.arrivedField, blue)

            }
            else -> {
                stopStatus = "arrived"
                binding.arrivedTimeText.visibility = View.VISIBLE
                binding.arrivedTimeText.text = string
                ViewCompat.setBackgroundTintList(binding.mainLinear, mainColor)
                ViewCompat.setBackgroundTintList(binding.arrivedField, blue)
                ViewCompat.setBackgroundTintList(binding.successField, transparent)
                ViewCompat.setBackgroundTintList(binding.failureField, transparent)
            }
        }

        // Reloaded on every redraw, so changes that dialogs have saved to the route appear here.
        currentStep = getCurrentRoute().steps?.firstOrNull { it.id == id }!!

        // For each attachment kind, the first matching attachment fills its card; when there is
        // none, the empty card is shown instead.
        if (currentStep.attachments.isNotEmpty()) {

            val signature =
                currentStep.attachments.firstOrNull { it.kind == AttachmentKind.Signature }
            signature?.let {
                binding.attachmentsField.visibility = View.VISIBLE
                binding.signatureField.visibility = View.GONE
                binding.signatureField2.visibility = View.VISIBLE
                displaySignatureImage(signature)
            } ?: run {
                binding.signatureField.visibility = View.VISIBLE
                binding.signatureField2.visibility = View.GONE

            }

            val photo = currentStep.attachments.firstOrNull { it.kind == AttachmentKind.Photo }
            photo?.let {
                binding.attachmentsField.visibility = View.VISIBLE
                binding.photoField.visibility = View.GONE
                binding.photoField2.visibility = View.VISIBLE
                displayPhoto(photo)
            } ?: run {
                binding.photoField.visibility = View.VISIBLE
                binding.photoField2.visibility = View.GONE

            }

            val details = currentStep.attachments.firstOrNull { it.kind == AttachmentKind.Notes }

            details?.let {
                binding.attachmentsField.visibility = View.VISIBLE
                binding.detailsField.visibility = View.GONE
                binding.detailsField2.visibility = View.VISIBLE
                displayDetailsText(details)
            } ?: run {
                binding.detailsField.visibility = View.VISIBLE
                binding.detailsField2.visibility = View.GONE

            }

            // When the reason is CustomerNotAvailable or the content cannot be read, the else
            // branch checks radioCustomer; the other radio buttons are not unchecked here.
            val failureReason = currentStep.attachments.firstOrNull { it.kind == AttachmentKind.FailureReason }

            failureReason?.let {
                binding.failureReasonField.visibility = View.VISIBLE
                val failure= it.content as? FailureReasonContent
                when(failure?.failureReason){
                    FailureReason.ParcelIsWrong -> binding.radioParcel.isChecked = true
                    FailureReason.AddressNotFound -> binding.radioAddress.isChecked = true
                    else ->  binding.radioCustomer.isChecked = true
                }
            }


        } else {

            // A step with no attachments shows all three empty cards, but the attachment section
            // stays hidden unless the status branch above showed it.
            binding.signatureField.visibility = View.VISIBLE
            binding.signatureField2.visibility = View.GONE

            binding.photoField.visibility = View.VISIBLE
            binding.photoField2.visibility = View.GONE

            binding.detailsField.visibility = View.VISIBLE
            binding.detailsField2.visibility = View.GONE

        }
    }

    /**
     * The localized "at" string is placed inside single quotes, so the formatter prints it as
     * literal text between the date and the time.
     */
    private fun formatDate(date: LocalDateTime): String {
        val formatter = DateTimeFormatter.ofPattern("d MMM yyyy '${requireContext().getString(R.string.at)}' HH:mm")
        // Format the LocalDateTime object into a human-readable string
        return date.format(formatter)
    }


    /**
     * Clearing the image first makes ImageView reload it, because setImageURI ignores a URI equal
     * to the one it already shows, and the photo file keeps the same name.
     */
    fun updatePhoto(uri: Uri) {
        binding.photoField.visibility = View.GONE
        binding.photoField2.visibility = View.VISIBLE
        binding.photoImage.setImageURI(null)
        binding.photoImage.setImageURI(uri)
    }

    /**
     * When the view model has no route data, it takes HawkManager's active route and decodes that;
     * either way each call returns a newly decoded Route that callers must write back with
     * updateRoute.
     */
    private fun getCurrentRoute(): Route {
        if (viewModel.currentRoute?.data == null) {
            viewModel.currentRoute = HawkManager.activeRoute
            return RouteDTO.fromRouteDTO(
                GsonUtils.json.decodeFromString(
                    RouteDTO.serializer(),
                    HawkManager.activeRoute.data
                )
            )
        }
        return RouteDTO.fromRouteDTO(
            GsonUtils.json.decodeFromString(
                RouteDTO.serializer(),
                viewModel.currentRoute?.data!!
            )
        )
    }

    /**
     * Stores the route again as JSON on the view model's current route and then calls
     * viewModel.updateRoute; if the view model holds no current route, the data is stored nowhere.
     */
    private fun updateRoute(activeRoute: Route) {
        val currentRoute = viewModel.currentRoute
        // Serialize the updated Route object to JSON
        val jsonString = GsonUtils.json.encodeToString(
            RouteDTO.serializer(),
            RouteDTO.toRoutDto(activeRoute)
        )
        currentRoute?.data = jsonString
        viewModel.currentRoute?.data = currentRoute?.data.toString()
        // Sends the route rebuilt from the JSON just stored, not the activeRoute object that was
        // passed in.
        viewModel.currentRoute?.let {
            viewModel.updateRoute(it.toRoute())
        }
    }


    /**
     * Replaces any FailureReason attachment on the current step with the chosen one; if nothing is
     * chosen yet, the route is written back unchanged.
     */
    private fun updateFailureReason() {

        val activeRoute = getCurrentRoute()

        val stepsList = activeRoute.steps.orEmpty().toMutableList()

        failureReason?.let {
            val currentStep = stepsList.firstOrNull { it.id == id }!!
            val attachments = currentStep.attachments.toMutableList()
            attachments.removeIf { it.kind == AttachmentKind.FailureReason }
            attachments.add(Attachment(AttachmentKind.FailureReason,
                FailureReasonContent(failureReason = it)))
            currentStep.attachments = attachments.toList()
        }

        activeRoute.steps = stepsList
        updateRoute(activeRoute)
    }

    /**
     * Asks through the fragment with code 100, so the answer arrives in this fragment's
     * onRequestPermissionsResult.
     */
    private fun checkCameraPermissions(): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the chooser only if the camera permission was granted; a denial or an empty result
        // array (as when the request is cancelled) does nothing.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGalleryForImages()
        }

    }

    /**
     * Called by SignatureFragment once a signature has been saved; the URI is not used and the
     * redraw reads the signature from the route.
     */
    override fun onCLick(uri: Uri) {
        drawCards()
    }

    /**
     * The returned text is not used here; drawCards shows the Notes attachment taken from the
     * route.
     */
    override fun details(string: String) {
        drawCards()
    }

    /**
     * The trailing Z is matched as a literal character, so any zone meaning is dropped and the
     * result is a LocalDateTime with no zone; input in any other shape throws
     * DateTimeParseException.
     */
    private fun convertFormattedStringToDate(formattedDate: String): LocalDateTime {
        // Define a formatter to parse the input string according to the given pattern
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

        // Parse the formatted date string into a LocalDateTime object
        return LocalDateTime.parse(formattedDate, formatter)
    }

    @Throws(IOException::class)
    private fun copyFile(pathFrom: Uri, pathTo: Uri) {
        requireContext().contentResolver.openInputStream(pathFrom)?.use { inputStream ->
            requireContext().contentResolver.openOutputStream(pathTo)?.use { outputStream ->
                // Transfer bytes from in to out
                val buf = ByteArray(1024)
                var len: Int
                // Copies in 1024-byte chunks until read returns -1; for example a 2500-byte image
                // is read as 1024, 1024 and 452 bytes. If either stream cannot be opened, nothing
                // is copied and no error is raised.
                while (inputStream.read(buf).also { len = it } > 0) {
                    outputStream.write(buf, 0, len)
                }
            }
        }
    }

    /**
     * The file lives in the app's own external Pictures directory and is named fileName plus
     * ".jpg".
     */
    private fun getPhotoFile(name: String): File {
        val directoryStorage = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val file = File(directoryStorage, "${name}.jpg")
        // A directory with that name is removed so that a regular file can be created in its
        // place.
        if (file.isDirectory) {
            file.delete()
        }

        // An existing file is reused as is; the writers that follow overwrite it.
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }

    private fun saveImageAndGetUri(imageUri: Uri): Uri {
        // Get the photo file
        val photoFile = getPhotoFile(fileName)

        // Convert the photo file path to Uri
        val outputUri = Uri.fromFile(photoFile)

        // Copy content from the picked image URI to the photo file URI
        copyFile(imageUri, outputUri)

        // Return the URI of the saved image
        return outputUri
    }


}
