/*
 * Provides an abstract base for data-bound fragments: it inflates the layout given by layoutId
 * into a binding tied to the view lifecycle, clears it when the view is destroyed, and runs
 * coroutines in the view's lifecycle scope. Subclasses get activity-scoped view models, so
 * fragments in the same activity share route, contact, saved place, stop detail and address state.
 * Helpers cover purchase restore through Adapty with an error dialog, status bar and full-screen
 * window flags, opening a PDF through a FileProvider URI, and saving exported server responses to
 * the cache directory before viewing or sharing them. binding may only be read between
 * onCreateView and onDestroyView.
 */
package com.pridavik.mywayapp.common.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.exportRoute.useCase.ExportFileType
import com.pridavik.mywayapp.exportRoute.view.loadWebContent
import com.pridavik.mywayapp.exportRoute.view.tryStartActivityOrCallErrorHandler
import com.pridavik.mywayapp.exportRoute.view.tryStartActivityOrShowToast
import com.pridavik.mywayapp.route.AddressViewModel
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel
import com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel
import com.pridavik.mywayapp.savedPlace.contact.ContactViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * Base Fragment
 *
 * @param layoutId used to fetch the actual view layout_id
 *
 * Creates a class that all other Fragments can inherit from.
 * Attaches the Fragment lifecycle to the UI and handles the Fragment view lifecycle
 *
 */

abstract class BaseFragment<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : Fragment() {

    /**
     * Read on each access; viewLifecycleOwner throws while no view exists, so the launch helpers
     * below may only be called while the view is alive, and their jobs are cancelled when the view
     * is destroyed.
     */
    private val viewScope get() = viewLifecycleOwner.lifecycleScope

    // Fragment-level binding
    protected var _binding: T? = null
    /**
     * Non-null view of _binding; throws NullPointerException before onCreateView assigns it or
     * after onDestroyView clears it.
     */
    val binding get() = _binding!!

    /**
     * Returns the Job so callers can cancel it early; the block runs on the main dispatcher within
     * the view scope.
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) =
        viewScope.launch(Dispatchers.Main) { block() }

    /**
     * With the default 300 ms the block starts no earlier than 300 ms after the call; if the view
     * is destroyed during the delay, the coroutine is cancelled and block never runs.
     */
    fun launchOnMainWithDelay(
        delayMs: Long = 300L,
        block: suspend CoroutineScope.() -> Unit
    ) = viewScope.launch(Dispatchers.Main) {
        delay(delayMs)
        block()
    }

    /**
     * Same as launchOnMain unless another dispatcher is passed, for example Dispatchers.IO for
     * blocking work; the job still ends with the view.
     */
    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Main,
        block: suspend CoroutineScope.() -> Unit
    ) = viewScope.launch(dispatcher) { block() }

    // Shared ViewModels (activity scope)
    val routeViewModel: RouteViewModel by activityViewModels()
    /**
     * Like routeViewModel, these delegates fetch the view model from the hosting activity, so
     * every fragment of that activity gets the same instance and its state outlives any single
     * fragment view.
     */
    val contactViewModel: ContactViewModel by activityViewModels()
    val savedPlaceViewModel: SavedPlaceViewModel by activityViewModels()
    protected val stopDetailsViewModel: StopDetailsViewModel by activityViewModels()
    val addressViewModel: AddressViewModel by activityViewModels()


    /**
     * Inflates the view which has been defined by "LayoutId"
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData expressions in the layout observe the view lifecycle rather than the
        // fragment's, so updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // Passes the negation of isDarkTheme for the current context as the second argument.
        setStatusBarTextColor(
            requireActivity().window,
            !requireContext().isDarkTheme() // text color depending on theme
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance may live on in the back stack; any later binding read throws.
        _binding = null
    }

    // Show AlertDialog
    protected fun restorePurchaseErrorDialog() {
        // Shown by restorePurchase both when the restore call fails and when it succeeds without
        // an active premium access level.
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.app_error))
            .setMessage(getString(R.string.purchase_nothing_to_restore))
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                dialog.dismiss()
            }
        builder.show()
    }

    // Open Subscription app in Google Play Store
    protected fun openAppSubscriptionManagement() {
        // Restricting the intent to the Play Store package keeps the subscriptions page out of a
        // browser; startActivity throws ActivityNotFoundException if no matching activity exists.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://play.google.com/store/account/subscriptions?sku=routeplanner.subscription.monthly:base&package=com.pridavik.mywayapp")
            setPackage("com.android.vending")
        }
        startActivity(intent)
    }

    /**
     * Make sure the purchase restore is working, show alert-dialog if needed
     */
    protected fun restorePurchase(onComplete: () -> Unit) {
        // Captured so the callback, which can arrive after the user has left the screen, checks
        // this fragment's state before showing dialogs or calling back.
        val fragment = this
        Adapty.restorePurchases { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    // The dialog calls requireContext, which throws once the fragment is detached,
                    // so late results are dropped without any dialog.
                    if (fragment.isAdded) {
                        // A missing or inactive "premium" level counts as nothing to restore.
                        val accessLevel = result.value.accessLevels["premium"]
                        // Example: a profile whose premium level is present but inactive gives
                        // false, and one with no premium key gives null; both show the dialog, and
                        // only isActive == true skips it.
                        if (accessLevel?.isActive != true) {
                            fragment.restorePurchaseErrorDialog()
                        }
                    }
                }

                is AdaptyResult.Error -> {
                    if (fragment.isAdded) {
                        fragment.restorePurchaseErrorDialog()
                    }
                }
            }
            // Only call onComplete if fragment is still attached
            if (fragment.isAdded && fragment.view != null) {
                // Runs after any dialog has been shown, on both success and error results.
                onComplete()
            }
        }
    }

    // Full screen layout with transparent status bar
    protected fun enableFullScreen() {
        // Layout-stable and layout-fullscreen flags let content draw behind the status bar, which
        // is made fully transparent, while the light-status-bar flag asks for dark status bar
        // icons over it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity?.window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
            activity?.window?.statusBarColor = 0x00000000
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            activity?.window?.statusBarColor = 0x00000000
        }
    }

    /**
     * Does nothing when the fragment has no activity; otherwise clears window flags that let
     * content extend past the screen, then sets status bar flags and a solid status bar color from
     * completedScreenColor.
     */
    protected fun disableFullScreen() {
        activity?.window?.let { window ->
            // Clear fullscreen-related flags
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

            // On R and above the light-status-bar flag is kept without the fullscreen layout flag;
            // below R the fullscreen layout flag is kept and the light-status-bar flag is not set,
            // so icon contrast differs by version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For Android 11+ you can still use systemUiVisibility,
                // but you might want to use WindowInsetsController if needed.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        ) // Or WindowInsetsController if needed
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.completedScreenColor)
            } else {
                // For Android 10 and below, still using systemUiVisibility
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.completedScreenColor)
            }
        }
    }




    // Open PDF file from device
    fun openManifestFile(file: File) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val context = requireContext()
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a FileProvider declared as <package>.fileprovider, and the file
        // must lie in one of its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        intent.setDataAndType(contentUri, "application/pdf")
        // Assignment replaces any existing flags; the read grant lets the chosen viewer open the
        // content URI without access to app storage.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The chooser makes the user pick a viewer each time rather than using a saved default.
        val chooser = Intent.createChooser(intent, "Open File")
        context.tryStartActivityOrShowToast(chooser)
    }


    // Save exported file and open or share it
    fun handleExportedFile(
        data: ResponseBody,
        exportFileType: ExportFileType,
        fileName: String,
    ) {
        // All file writes here run on the calling thread, and each branch that reads the response
        // consumes it, so the same ResponseBody cannot be read again.
        val context = requireContext()
        when (exportFileType) {
            ExportFileType.CSV -> {
                // Example: fileName "route" gives route.csv in the cache directory; a file left
                // from an earlier export is removed first.
                val csvFile = File(context.cacheDir, "$fileName.csv")
                if (csvFile.exists()) csvFile.delete()
                val inputStream = data.byteStream()
                val outputStream = FileOutputStream(csvFile)
                try {
                    // writer.use closes the writer first, flushing its buffered characters into
                    // output, before outputStream.use finishes; the mark is written before the
                    // copy so it is the first content of the file.
                    outputStream.use { output ->
                        val writer = OutputStreamWriter(
                            output,
                            Charsets.UTF_8
                        )
                        writer.use { w ->
                            // Byte order mark so spreadsheet apps detect UTF-8
                            w.write("\uFEFF")
                            InputStreamReader(
                                inputStream,
                                Charsets.UTF_8
                            ).use { reader ->
                                reader.copyTo(w)
                            }
                        }
                    }
                    // The URI is created only after the file is fully written and closed, so the
                    // receiving app reads complete content.
                    val contentUri = FileProvider.getUriForFile(requireContext(),
                        "${context.packageName}.fileprovider",
                        csvFile)
                    val viewExcel = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(contentUri, "text/csv")
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    // The lambda passed as error handler offers the same URI through an
                    // ACTION_SEND chooser, adding its own read grant because the grant on the view
                    // intent does not carry over to a new intent.
                    context.tryStartActivityOrCallErrorHandler(viewExcel) {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/csv"
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        val chooser = Intent.createChooser(shareIntent, "Share CSV file via")
                        context.tryStartActivityOrShowToast(chooser)
                    }
                } catch (_: Exception) {
                    // This catches failures in writing, URI creation and starting activities; the
                    // partly written file is removed from the cache.
                    csvFile.delete()
                    Toast.makeText(context, "Error while saving file", Toast.LENGTH_LONG).show()
                }
            }

            ExportFileType.PDF -> {
                val activity = requireActivity()
                // string() reads the whole body into memory and closes it; the text is passed as
                // HTML content, together with fileName, to loadWebContent on the activity.
                val htmlContent = data.string()
                activity.loadWebContent(htmlContent, fileName)
            }

            ExportFileType.GPX -> {
                TODO()
            }

            ExportFileType.XLSX -> {
                // Unlike the CSV branch there is no delete first; FileOutputStream in its default
                // mode truncates an existing file of the same name.
                val file = File(context.cacheDir, "$fileName.xlsx")
                val inputStream: InputStream = data.byteStream()
                val outputStream = FileOutputStream(file)
                try {
                    // Copy the response into the file
                    inputStream.use { input ->
                        outputStream.use { output -> input.copyTo(output) }
                    }
                    // Same FileProvider authority as the CSV and PDF paths, so the cache file must
                    // be covered by that provider's paths.
                    val contentUri = FileProvider.getUriForFile(requireContext(),
                        "${context.packageName}.fileprovider",
                        file)

                    // Attempt to view the file
                    val viewExcelIntent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(
                            contentUri,
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        )
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    // Only ActivityNotFoundException leads to sharing; any other failure reaches
                    // the outer catch, which removes the file and shows a toast.
                    try {
                        // Wrap startActivity for viewing
                        context.startActivity(viewExcelIntent)
                    } catch (_: ActivityNotFoundException) {
                        // If viewing fails, try to share
                        val shareExcelIntent = Intent(Intent.ACTION_SEND).apply {
                            // Same MIME type and URI as the view attempt, with a fresh read grant
                            // on this new intent.
                            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // An ActivityNotFoundException here is handled locally with a toast, so it
                        // does not reach the outer catch and the saved file stays in the cache.
                        try {
                            // Wrap startActivity for sharing, if viewing fails
                            context.startActivity(
                                Intent.createChooser(
                                    shareExcelIntent,
                                    "Share XLSX using"
                                )
                            )
                        } catch (_: ActivityNotFoundException) {
                            // Handle case where no app can share Excel files
                            Toast.makeText(
                                context,
                                "No application found to share XLSX files",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // Errors in this branch are logged, the cached file is removed and a toast is shown.
                    Log.e("BaseFragment", "Error saving file catch: ${e.message}")
                    file.delete()
                    Toast.makeText(context, "Error while saving file", Toast.LENGTH_LONG).show()
                }
            }
            else -> {}

        }
    }




}
