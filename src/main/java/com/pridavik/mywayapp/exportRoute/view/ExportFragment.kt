/*
 * Shows a bottom sheet of route export actions, reading the route from navigation arguments on
 * each click. CSV, PDF and XLSX choices drop supporting steps, strip leading underscores from
 * tracking IDs, serialize the route to JSON as a multipart part, and pass it with distance unit,
 * clock format and time zone to routeViewModel.exportRoute. The manifest and share-copy actions
 * call other view model methods; like the export, they first check the network, show an offline
 * toast if it is down, and dismiss the sheet either way. GPX is built locally with XmlSerializer
 * into the cache directory and shared through a FileProvider URI.
 */
package com.pridavik.mywayapp.exportRoute.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Xml
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.common.view.BaseBottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentExportBinding
import com.pridavik.mywayapp.exportRoute.useCase.ExportFileType
import com.pridavik.mywayapp.models.JobTask
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.step.isSupporting
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.formatTime
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.date.now
import com.pridavik.mywayapp.utils.ext.isNetworkAvailable
import com.pridavik.mywayapp.utils.ext.timeZoneId
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.onClick

class ExportFragment:
    BaseBottomSheetDialogFragment<FragmentExportBinding>(R.layout.fragment_export) {

    private val args: ExportFragmentArgs by navArgs()

    override fun shouldApplyDimAmount(): Boolean = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dismissBtn.onClick { dismiss() }

        binding.shareRouteCopyField.onClick { showShareCopyDialogAndDismiss(args.route) }

        // CSV, PDF and XLSX share one path and differ only in the file type handed to the view
        // model.
        binding.csv.onClick {
            setFragmentResultAndDismiss(ExportFileType.CSV, args.route)
        }
        binding.pdf.onClick {
            setFragmentResultAndDismiss(ExportFileType.PDF, args.route)
        }
        binding.xls.onClick {
            setFragmentResultAndDismiss(ExportFileType.XLSX, args.route)
        }
        // GPX needs no network; the file is shared only when it was written, and a failure is
        // dropped without a message.
        binding.gpx.onClick {
            gpx { result ->
                result.onSuccess {
                    requireContext().apply {
                        shareGpxFile(this, it)
                    }

                }
            }

        }
        binding.manifestField.onClick {
            if (requireContext().isNetworkAvailable()) {
                routeViewModel.exportManifest(args.route)
            } else {
                Toast.makeText(context,getString(R.string.offline_message) , Toast.LENGTH_LONG).show()
            }
            dismiss()
        }
    }
    /**
     * Wraps the file in a FileProvider content URI, which throws IllegalArgumentException if the
     * file lies outside the provider's configured paths, and asks any app to view it;
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, and with no viewer
     * installed it falls back to a send chooser.
     */
    fun openGpxFile(context: Context, file: File) {
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "*/*")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Fallback: share sheet
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "*/*"
                putExtra(Intent.EXTRA_STREAM, fileUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(shareIntent, "Share GPX file via"))
        }
    }

    /**
     * Offers a chooser to open the file as PDF regardless of its extension; the flags assignment
     * replaces rather than adds, so only the read grant is set.
     */
    fun openManifest(context: Context, file: File) {
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "application/pdf") // Explicitly set type to PDF
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION // Allow external app to read the file
        }
        val chooser = Intent.createChooser(intent, "Open File")
        context.tryStartActivityOrShowToast(chooser)
    }

    /**
     * Sends the file through a chooser with the GPX MIME type; the read grant lets the receiving
     * app open the content URI.
     */
    fun shareGpxFile(context: Context, file: File) {
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "application/gpx+xml"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share GPX File"))
    }

    /**
     * Writes one waypoint per route step to a GPX 1.1 file in the cache directory, then hands
     * either the file or the caught exception to onResult, which runs synchronously before this
     * returns.
     */
    private fun gpx(onResult: (Result<File>) -> Unit) {
        // The name carries only the day, so exporting twice in one day reuses the name and
        // FileOutputStream truncates the earlier file.
        val fileName = "myway_${formatTime(now().time , "MMM_dd_yyyy")}.gpx"
        try {
            val file = File(context?.cacheDir, fileName)
            val fos = FileOutputStream(file)

            val serializer = Xml.newSerializer()
            serializer.setOutput(fos, "UTF-8")
            serializer.startDocument("UTF-8", true)


            serializer.startTag(null, "gpx")
            serializer.attribute(null, "version", "1.1")
            serializer.attribute(null, "creator", "MyWay Route Planner")
            serializer.attribute(null, "xmlns", "http://www.topografix.com/GPX/1/1")

            // Steps are written in list order with coordinates converted via toString; elevation
            // is always written as 0.
            for (step in args.route.steps) {
                serializer.startTag(null, "wpt")
                serializer.attribute(null, "lat", step.coordinate.lat.toString())
                serializer.attribute(null, "lon", step.coordinate.lng.toString())

                // Pretend elevation = 0
                serializer.startTag(null, "ele")
                serializer.text("0")
                serializer.endTag(null, "ele")

                // Title
                serializer.startTag(null, "name")
                serializer.text(step.task.title)
                serializer.endTag(null, "name")

                // Optional time: completion date, else ETA
                val timestamp = step.completedAt ?: step.eta
                // When both completedAt and eta are null, no time element is written.
                if (timestamp != null) {
                    serializer.startTag(null, "time")
                    serializer.text(formatDate(timestamp))
                    serializer.endTag(null, "time")
                }

                // Optional desc (tracking ID)
                (step.task as? JobTask)?.trackingId?.let { trackingId ->
                    serializer.startTag(null, "desc")
                    serializer.text(trackingId)
                    serializer.endTag(null, "desc")
                }

                // Optional step number as symbol
                step.number?.let { number ->
                    serializer.startTag(null, "sym")
                    serializer.text(number.toString())
                    serializer.endTag(null, "sym")
                }

                serializer.endTag(null, "wpt")
            }

            // Close GPX
            serializer.endTag(null, "gpx")
            serializer.endDocument()

            // Flushing before close makes sure buffered XML reaches the file before success is
            // reported.
            serializer.flush()
            fos.close()

            onResult(Result.success(file))
        } catch (e: Exception) {
            onResult(Result.failure(e))
        }
    }

    /**
     * Formats in UTC with a literal Z suffix, the form GPX time elements use; for example an
     * instant at 09:05:03 UTC yields a string ending T09:05:03Z. A new SimpleDateFormat per call
     * avoids sharing that non-thread-safe class.
     */
    fun formatDate(date: Date): String {
        val sdf =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    /**
     * When online, builds a JSON multipart upload of the route and passes it to
     * routeViewModel.exportRoute with the current date, file type and display settings; offline it
     * only shows a toast, and the sheet dismisses in both cases.
     */
    private fun setFragmentResultAndDismiss(fileType: ExportFileType, route: Route) {
        if (requireContext().isNetworkAvailable()) {
            val currentDate = formatTime(now().time, "MMM_dd_yyyy")
            val fileName = "route_$currentDate.json"
            val mediaType = "application/json".toMediaTypeOrNull()
            // Supporting steps are dropped and JobTask tracking IDs lose leading underscores, so
            // "__A17" becomes "A17" while a null ID stays null; other steps pass through
            // unchanged.
            val exportDto = route.deepCopy(
                steps = route.steps.filterNot { it.isSupporting() }.map { step ->
                    if (step.task is JobTask) {
                        step.copy(
                            task = (step.task as JobTask).copy(
                                trackingId = (step.task as JobTask).trackingId?.trimStart('_')
                            )
                        )
                    } else step
                }
            )
            val route = RouteDTO.from(exportDto).jsonString()
            val body = RequestBody.create(mediaType, route)
            val part = MultipartBody.Part.createFormData("route", fileName, body)

            val distanceUnit = if (HawkManager.showMiles) "mi" else "km"
            // The fourth argument is true for 12-hour clocks, the inverse of is24HourFormat, and
            // false when the fragment has no context.
            routeViewModel.exportRoute(
                currentDate,
                fileType,
                distanceUnit,
                context?.is24HourFormat()?.not() ?: false,
                timeZoneId,
                part
            )
        } else {
            Toast.makeText(context, getString(R.string.offline_message), Toast.LENGTH_LONG).show()
        }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed stops the fragment holding the old view
        // hierarchy.
        _binding = null
    }

    /**
     * Asks the view model to share the route when online, else shows the offline toast; the sheet
     * closes either way.
     */
    private fun showShareCopyDialogAndDismiss(route: Route) {
        if (requireContext().isNetworkAvailable()) {
            routeViewModel.shareRouteAndNotify(route)
        } else {
            Toast.makeText(context, getString(R.string.offline_message), Toast.LENGTH_LONG).show()
        }
        dismiss()
    }
}
