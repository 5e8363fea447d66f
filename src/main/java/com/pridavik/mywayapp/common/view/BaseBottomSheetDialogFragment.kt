/*
 * Gathers bottom-sheet view helpers: Context extensions that save a bitmap as JPEG, open a URI and
 * read night mode, plus a generic base dialog fragment. The fragment inflates a data-binding
 * layout in onCreateView, expands the sheet when the dialog shows, applies dim in onStart and full
 * height in onResume, and clears the binding in onDestroyView. Subclasses share activity-scoped
 * view models, view-scoped coroutine helpers, and Adapty restore and profile handling that records
 * subscription state in HawkManager.
 */
package com.pridavik.mywayapp.common.view

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.models.step.enums.Attachment
import com.pridavik.mywayapp.models.step.enums.ImageContent
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel
import com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel
import com.pridavik.mywayapp.savedPlace.contact.ContactViewModel
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.bitmap.resizeImage
import com.pridavik.mywayapp.utils.date.formatDateTimeUTCToLocal
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.ParseException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ViewExt

/**
 * Passes the bitmap through resizeImage with a 1920 by 1920 limit, writes it as JPEG at quality
 * 100 and returns the absolute path, e.g. fileName "stop_1" gives ".../stop_1.jpg"; reusing a name
 * overwrites that file.
 */
fun Context.bitmapToFile(bitmap: Bitmap, fileName: String): String {
    // Runs before the try, so an IOException from creating the file is not caught here and reaches
    // the caller.
    val photoFile = getPhotoFile(this, fileName)

    try {
        FileOutputStream(photoFile).use { outputStream ->
            resizeImage(
                bitmap = bitmap,
                maxWidth = 1920,
                maxHeight = 1920
            )
                .compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        photoFile.delete()
        return ""
    }
    // An empty path is returned when writing failed, so no partial file is attached.
    return photoFile.absolutePath
}

/**
 * Resolves name.jpg in the app-specific pictures directory and makes sure a file exists; a
 * directory holding that name is deleted first, which only succeeds when it is empty.
 */
private fun getPhotoFile(ctx: Context, name: String): File {
    val photoStorageDir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    val photoFile = File(photoStorageDir, "$name.jpg")
    if (photoFile.isDirectory) photoFile.delete()
    if (!photoFile.exists()) photoFile.createNewFile()
    return photoFile
}

/**
 * startActivity throws ActivityNotFoundException when no installed app handles the parsed URI.
 */
fun Context.showHelp(data: String) {
    startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(data))
    )
}

/**
 * Masks uiMode down to its night bits; an undefined night mode falls through to false.
 */
fun Context.isDarkTheme(): Boolean {
    val currentNightMode =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_NO -> {
            return false
        } // Night mode is not active, we're using the light theme
        Configuration.UI_MODE_NIGHT_YES -> {
            return true
        } // Night mode is active, we're using dark theme
    }
    return false
}

/**
 * OR sets the light-status-bar flag for dark icons, while AND with its inverse clears just that
 * bit and keeps every other system UI flag.
 */
fun setStatusBarTextColor(window: Window, isLight: Boolean) = window.decorView.run {
    systemUiVisibility = if (isLight) {
        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * T must match the binding class generated for layoutId, which onCreateView inflates.
 */
abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding>(
    private val layoutId: Int
) : BottomSheetDialogFragment() {

    abstract fun shouldApplyDimAmount(): Boolean

    // Provide a default implementation in case some subclasses don't override it
    open fun getDimAmount(): Float = 0.35f

    // Open property to determine if the fragment should be full screen
    open val isFullScreen: Boolean = false

    open val isDraggable: Boolean = true

    protected var _binding: T? = null
    /**
     * Not assigned in this class, since the show listener uses its own local behavior; a subclass
     * must set it before reading it.
     */
    protected lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, while _binding is
     * null.
     */
    val binding: T
        get() = _binding!!

    /**
     * Tied to the view lifecycle, so jobs end in onDestroyView; reading it while no view exists
     * throws IllegalStateException.
     */
    private val viewScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    protected fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job {
        return viewScope.launch(Dispatchers.Main, block = block)
    }

    fun launch(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job {
        return viewScope.launch(dispatcher, block = block)
    }

    // Manage data between dialogs
    val routeViewModel: RouteViewModel by activityViewModels()
    /**
     * Scoped to the host activity, so every dialog in that activity gets the same instances and
     * sees each other's state.
     */
    protected val savedPlaceViewModel: SavedPlaceViewModel by activityViewModels()
    val stopDetailsViewModel: StopDetailsViewModel by activityViewModels()
    protected val contactViewModel: ContactViewModel by activityViewModels()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet is looked up once the dialog shows; STATE_EXPANDED opens it at full content
        // height instead of the peek height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.isDraggable = isDraggable
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (shouldApplyDimAmount()) {
            val dimAmount = getDimAmount()
            dialog?.window?.setDimAmount(dimAmount)
        }
    }

    override fun onDestroyView() {
        // Hides the keyboard while the view still exists, since requireView throws once it is
        // gone; the binding is cleared last.
        ViewExt.hideSoftKeyboard(requireView())
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Check if the fragment should be set to full screen
        if (isFullScreen) {
            // Repeated on every resume; a missing sheet or null layout params are skipped without
            // error.
            dialog?.let { dialog ->
                val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                val layoutParams = bottomSheet?.layoutParams

                // Set the height to MATCH_PARENT if the fragment should be full screen
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet?.requestLayout()
            }
        }
    }

    protected fun restorePurchaseErrorDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.app_error))
            .setMessage(getString(R.string.purchase_nothing_to_restore))
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * setPackage restricts this to the Play Store app, so startActivity throws
     * ActivityNotFoundException when that app is absent.
     */
    protected fun openAppSubscriptionManagement() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/account/subscriptions?sku=routeplanner.subscription.monthly:base&package=com.pridavik.mywayapp")
        intent.setPackage("com.android.vending")
        startActivity(intent)
    }

    protected fun restorePurchase(onComplete: () -> Unit) {
        // The callback may arrive after the fragment is detached, so dialogs are guarded by
        // isAdded, while onComplete runs in every case.
        Adapty.restorePurchases { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    if (isAdded) {
                        // A missing premium entry shows nothing; only an entry that is present but
                        // inactive shows the error.
                        result.value.accessLevels["premium"]?.let {
                            if (!it.isActive) restorePurchaseErrorDialog()
                        }
                    }
                }
                is AdaptyResult.Error -> {
                    if (isAdded) restorePurchaseErrorDialog()
                }
            }
            onComplete()
        }
    }

    /**
     * An active premium level stores its expiry converted to local time, sets the subscription
     * flag and navigates up; anything else, including a missing level, sets the flag to false.
     */
    @Throws(ParseException::class)
    protected fun handleProfileUpdate(profile: AdaptyProfile) {
        val premiumAccessLevel = profile.accessLevels["premium"]
        if (premiumAccessLevel?.isActive == true) {
            premiumAccessLevel.expiresAt?.let {
                HawkManager.putSubscriptionExpiredDate(it.formatDateTimeUTCToLocal())
            }
            HawkManager.putSubscription(true)
            // Navigation failures, such as having no NavController, are ignored so the flags
            // already saved stay.
            try {
                findNavController().navigateUp()
            } catch (e: Exception) {
            }
        } else {
            HawkManager.putSubscription(false)
        }
    }

    /**
     * Cancelled if the view is destroyed first; dismissAllowingStateLoss still works after the
     * state has been saved.
     */
    protected fun dismissWithDelay(delay: Long = 200) {
        launchOnMain {
            delay(delay)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Prefers ImageContent.fileName, falling back to image.filename; content that is not
     * ImageContent gives a null URI, which clears the image.
     */
    fun displayPhoto(imageView: ImageView, attachment: Attachment) {
        val realpath =
            if ((attachment.content as? ImageContent)?.fileName != null) {
                val path = (attachment.content as ImageContent).fileName
                path?.toUri()
            } else {
                val path = (attachment.content as? ImageContent)?.image?.filename
                path?.toUri()
            }
        imageView.setImageURI(realpath)
    }

    /**
     * Requests through the activity, so the result for code 103 goes to the activity's
     * onRequestPermissionsResult; nothing happens when already granted.
     */
    protected fun checkPermission() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED -> {
                // Requesting the permission
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    103)
            }
        }
    }

    /**
     * Resolves against the current context's theme; requireContext throws when the fragment is
     * detached.
     */
    protected fun color(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(requireContext(), colorResId)
    }

    protected fun stateList(@ColorRes colorResId: Int): ColorStateList {
        return ColorStateList.valueOf(color(colorResId))
    }


}
