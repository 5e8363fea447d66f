/*
 * Shows the user's saved routes as a paged list grouped under date headers, and handles each
 * route's popup actions: open, rename, delete, duplicate, export and share. The first page is
 * requested in onViewCreated. The scroll listener then raises offset by limit for each later page,
 * and the completedRoutes flow from PagingViewModel is collected for as long as the view exists.
 * Opening a popup menu stores the chosen route in savedRoute. The export result listener reads
 * that route later to build a multipart JSON upload and start one collector job. That job is kept
 * in exportJob, and each new job cancels the previous one. For HTML exports, loadWebContent
 * renders the page in the WebView and prints it to a PDF in the cache directory.
 */
package com.pridavik.mywayapp.route.routes.completed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.print.PdfPrint
import android.print.PrintAttributes
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.MenuCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentComplatedRoutesBinding
import com.pridavik.mywayapp.exportRoute.ExportFragment
import com.pridavik.mywayapp.exportRoute.ExportViewModel
import com.pridavik.mywayapp.formatter.FormatterImpl
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.SavedRoute
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.route.RouteManager
import com.pridavik.mywayapp.route.RouteViewModel
import com.pridavik.mywayapp.route.UserPreferences
import com.pridavik.mywayapp.route.routes.PagingViewModel
import com.pridavik.mywayapp.route.routes.RouteItem
import com.pridavik.mywayapp.shareRoute.ShareRouteRepo
import com.pridavik.mywayapp.utils.GsonUtils
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.date.is24HourFormat
import com.pridavik.mywayapp.utils.ext.getTimeZoneId
import com.pridavik.mywayapp.utils.ext.isConnectedToInternet
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Passes itself to CompletedRouteAdapter, both as the fragment and as the click callback, so row
 * taps and menu taps come back to onClickCompletedRoute and onClickMenu.
 */
@AndroidEntryPoint
class ComplatedRoutesFragment : Hilt_ComplatedRoutesFragment(), CompletedRouteAdapter.OnItemClickRoute {
    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the destroyed
     * view hierarchy is not kept alive.
     */
    private var _binding: FragmentComplatedRoutesBinding? = null

    internal lateinit var routeAdapter: CompletedRouteAdapter

    private val routeViewModel: RouteViewModel by activityViewModels()
    private val viewModel: PagingViewModel by viewModels()
    /**
     * The non-null assertion throws if it is read before onCreateView or after onDestroyView, for
     * example from a late callback.
     */
    internal val binding get() = _binding!!

    /**
     * Start index of the next page request. The first call uses 0, and each scroll-triggered load
     * adds limit, so requests go 0, 5, 10 and so on.
     */
    private var offset = 0
    private val limit = 5
    private lateinit var formatter: FormatterImpl
    internal lateinit var fileRepository: ShareRouteRepo
    /**
     * The route whose popup menu was opened last. The export result listener reads it and asserts
     * that it and its name are non-null.
     */
    private var savedRoute: SavedRoute? = null
    private val exportViewModel: ExportViewModel by activityViewModels()
    /**
     * One job handle is shared by the export collectors and the share action, so at most one of
     * them runs at a time.
     */
    private var exportJob: Job? = null

    var routesList: List<SavedRoute> = mutableListOf()

    /**
     * The formatter is built here from the attached context so it exists before any view callback
     * uses it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        formatter = FormatterImpl(context)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentComplatedRoutesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result listener is tied to the view lifecycle. Its bundle's "childKey" string picks
        // the export format or the share action.
        childFragmentManager.setFragmentResultListener(
            "requestKey", viewLifecycleOwner
        ) { requestKey, bundle ->

            if (requireContext().isConnectedToInternet()) {
                // Decodes the route's stored JSON. If savedRoute or its data is null, routeDto
                // stays null and the step filter below is skipped.
                val routeDto = savedRoute?.data?.let {
                    GsonUtils.json.decodeFromString<RouteDTO?>(
                        it
                    )
                }

                // Drops each step whose log event id is null or empty, including steps that are
                // null themselves. For example, steps with ids "a", "" and null leave only "a".
                routeDto?.steps?.removeIf { step ->
                    step?.log?.eventId.isNullOrEmpty()
                }

                val json = GsonUtils.json.encodeToString(routeDto)

                // The uploaded file name carries the formatter's current-date string, giving
                // "route_<date>.json".
                val jsonName = "route_${formatter.getCurrentDateInDesiredFormat()}.json"
                val jsonMediaType = "application/json".toMediaTypeOrNull()
                val jsonRequestBody: RequestBody = json.toRequestBody(jsonMediaType)
                // The JSON goes out as a multipart form part named "route", with the
                // application/json media type.
                val multipartBody = MultipartBody.Part.createFormData("route", jsonName, jsonRequestBody)

                // Prepare other parameters
                val nameForFiles = formatter.getNameForFiles(savedRoute!!.name!!)
                // The distance unit follows the stored miles preference: "mi" when it is set,
                // otherwise "km".
                val mesurment = if (HawkManager.getShowMiles()) "mi" else "km"
                val timeZone = getTimeZoneId()
                val is24HrFormat = requireContext().is24HourFormat()

                // Each format first asks the view model to export, then starts that format's
                // collector with the same file name. Share does not use the multipart body, but it
                // still sits behind the connectivity check.
                when (bundle.getString("childKey")) {
                    "csv" ->{
                        exportViewModel.exportCSV(mesurment, is24HrFormat, timeZone, multipartBody)
                        exportCSVObserver(nameForFiles)
                    }

                    "xlsx" ->{
                        exportViewModel.exportXLSX(mesurment, is24HrFormat, timeZone, multipartBody)
                        exportXLSXObserver(nameForFiles)
                    }

                    "html" ->{
                        exportViewModel.exportHTML(mesurment, is24HrFormat, timeZone, multipartBody)
                        exportHTMLObserver(nameForFiles)
                    }
                    "share" -> {
                        savedRoute?.let { showShareCopyDialog(it) }
                    }

                    else -> {
                        // An unrecognized key is only logged.
                        Log.d("ContentValues", "jsonCLicked: ")

                    }
                }
            } else {
                Toast.makeText(context, getString(R.string.offline_message), Toast.LENGTH_LONG).show()
            }
        }
        fileRepository = ShareRouteRepo(requireContext())

        // The adapter is created before setupRecyclerView attaches it.
        routeAdapter = CompletedRouteAdapter(this, this)

        setupRecyclerView()
        observeRoutes()

        // Requests the first page at offset 0. Later pages come only from the scroll listener.
        viewModel.getCompletedRoutes(offset, limit)
    }

    private fun setupRecyclerView() {
        binding.routesRecyclerView.adapter = routeAdapter

        binding.routesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the item count at which the last page was requested, so each count triggers at
            // most one request. It starts at -1 so the first check can pass.
            private var requestedAtCount = -1

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires the RecyclerView to use a LinearLayoutManager; any other
                // manager throws ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // With 5 items and the last visible index 0, the check is 5 > -1 and 5 <= 0 + 5,
                // so offset 5 is requested. Further scrolling while the count is still 5 fails 5 >
                // 5. Once 10 items exist and index 5 is visible, 10 <= 10 loads offset 10.
                if (totalItemCount > requestedAtCount && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                    requestedAtCount = totalItemCount
                    offset += limit
                    viewModel.getCompletedRoutes(offset, limit)
                }
            }
        })
    }

    override fun onClickCompletedRoute(savedRoute: SavedRoute) {
        makeActive(savedRoute)
    }

    private fun observeRoutes() {
        // Collection runs in the view lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.completedRoutes.collect(RoutesCollector(this@ComplatedRoutesFragment))
        }
    }

    /**
     * Formats as the full English month name followed by the four-digit year, and is used for
     * headers older than yesterday.
     */
    fun getMonthNameFromDate(date: Date): String {
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        return formatter.format(date)
    }

    /**
     * Expects text in the form produced by Date.toString(). Text that does not parse throws
     * instead of returning a fallback.
     */
    fun parseDateOldFormat(dateString: String): Date {
        val date = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH).parse(dateString)
            ?: throw IllegalArgumentException("Invalid date format")
        return date
    }

    /**
     * Sorts routes newest first and adds a header each time the computed title changes. A route
     * from today, one from yesterday and one from earlier this month give: Today header, route,
     * Yesterday header, route, month header, route. Because of the sort, the routes under each
     * title sit together.
     */
    fun createSectionedList(routes: List<SavedRoute>): List<RouteItem> {
        val items = mutableListOf<RouteItem>()
        var currentHeaderTitle: String? = null

        // Sort routes by date descending
        val sortedRoutes = routes.sortedByDescending {
            // Each createdAt is parsed here for sorting and again in the loop.
            parseDateOldFormat(it.createdAt.toString())
        }

        sortedRoutes.forEach { route ->
            val date = parseDateOldFormat(route.createdAt.toString())
            // Converts to a calendar day in the device's default zone, so the Today and Yesterday
            // headers follow local midnight.
            val localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()

            // Today and yesterday are recomputed for every route.
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)

            val headerTitle = when {
                localDate.isEqual(today) -> getString(R.string.saved_routes_date_today)
                localDate.isEqual(yesterday) -> getString(R.string.saved_routes_date_yesterday)
                else -> getMonthNameFromDate(date)
            }

            if (headerTitle != currentHeaderTitle) {
                items.add(RouteItem.Header(headerTitle))
                currentHeaderTitle = headerTitle
            }

            items.add(RouteItem.Route(route))
        }

        return items
    }

    /**
     * Clears the view model's step errors and stores this route's id as the active route before
     * going to the main screen.
     */
    private fun makeActive(savedRoute: SavedRoute) {
        routeViewModel.clearStepsErrorList()
        HawkManager.putActiveRouteId(savedRoute.id)
        findNavController().navigate(R.id.action_routeFragment_to_mainFragment)
    }

    override fun onClickMenu(savedRoute: SavedRoute, view: View) {
        // Stored before the menu opens so the later export result listener knows which route to
        // export.
        this.savedRoute = savedRoute
        val popup = PopupMenu(ContextThemeWrapper(requireContext(), R.style.CustomPopupMenu), view)
        popup.menuInflater.inflate(R.menu.route_list_item_menu, popup.menu)



        // `MenuBuilder` code to show icons or apply color filters
        if (popup.menu is MenuBuilder) {
            (popup.menu as MenuBuilder).apply {
                setOptionalIconsVisible(true)
                setGroupDividerEnabled(true)
            }

            // Takes the menu's sixth item by position and retitles it with red text, so the order
            // in route_list_item_menu matters.
            val deleteMenuItem = popup.menu.getItem(5) // Get the "Delete" menu item

            val spannableText = SpannableString(getString(R.string.app_action_delete))
            spannableText.setSpan(
                ForegroundColorSpan(Color.RED), // Text color for "Delete"
                0, spannableText.length, 0
            )
            deleteMenuItem.title = spannableText
        }
        // Enable group dividers for API level 28 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popup.menu.setGroupDividerEnabled(true)
        }

        // Use MenuCompat for backward compatibility
        MenuCompat.setGroupDividerEnabled(popup.menu, true)
        // Returns true for every item, so ids without a branch are also reported as handled.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.renameRoute -> showRenameDialog(savedRoute)
                R.id.delete -> showMaterialAlertDialog(savedRoute)
                R.id.exportRoute -> {
                    // The sheet is shown on childFragmentManager, the same manager the
                    // "requestKey" listener is registered on, so its result reaches that listener.
                    val bottomSheetRouteOptionsFragment = ExportFragment()
                    bottomSheetRouteOptionsFragment.show(childFragmentManager, bottomSheetRouteOptionsFragment.tag)
                }

                R.id.duplicateRoute -> {
                    val routeDuplicate = savedRoute.toRoute()
                    // Handle the duplicate action here
                    showDuplicateRouteDialog(routeDuplicate.name, routeDuplicate)
                }
            }
            true
        }

        popup.gravity = Gravity.FILL_VERTICAL

        popup.show()
    }

    private fun showShareCopyDialog(selectedRoute: SavedRoute) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.sharing_share_alert_title))
            .setMessage(getString(R.string.sharing_share_alert_message))

            .setPositiveButton(getString(R.string.sharing_share_alert_accept_action)) { _, _ ->
                val route = selectedRoute.toRoute()
                // Cancels any running export collector before the share coroutine starts. The
                // share runs in the fragment's lifecycleScope, not the view's.
                exportJob?.cancel()
                exportJob = lifecycleScope.launch {
                    shareRouteCopy(this@ComplatedRoutesFragment, route)
                }
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shares the given string as plain text through the system chooser.
     */
    internal fun shareTheApp(filePath: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, filePath)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }


    // Function to show the MaterialAlertDialog
    private fun showDuplicateRouteDialog(routeName: String?, routeDuplicate: Route) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.saved_routes_duplicate_confirmation_message, routeName))
            .setPositiveButton(getString(R.string.route_action_duplicate)) { _, _ ->
                // Handle the duplicate action here
                routeViewModel.clearStepsErrorList()
                // Creates a copy of the route, makes the copy active, stores it in Room and then
                // opens the main screen. The confirmation snackbar uses the secondary text color
                // as background and white as text.
                val duplicateRoute = RouteManager(UserPreferences(requireContext()), requireContext()).createRouteCopy(routeDuplicate)
                HawkManager.putActiveRouteId(duplicateRoute.id)
                routeViewModel.insertRouteToRoom(duplicateRoute.toRoute())
                findNavController().navigate(R.id.action_routeFragment_to_mainFragment)

                val textColor = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
                val backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                Snackbar.make(binding.root, getString(R.string.saved_routes_duplicate_success_notification, routeName), Snackbar.LENGTH_LONG)
                    .setBackgroundTint(textColor)
                    .setTextColor(backgroundColor)
                    .show()
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // Function to show the MaterialAlertDialog
    private fun showMaterialAlertDialog(selectedRoute: SavedRoute) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.saved_routes_delete_confirmation_message, selectedRoute.toRoute().name))
            .setPositiveButton(getString(R.string.route_action_delete)) { _, _ ->
                // Handle the delete action here
                deleteRoute(selectedRoute)
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }


    /**
     * The field's hint and its starting text are both the current route name, so confirming
     * without edits keeps the same name.
     */
    private fun showRenameDialog(selectedRoute: SavedRoute) {
        val renameDialog = layoutInflater.inflate(R.layout.edit_route_name_layout, null)
        val layout = renameDialog.findViewById<TextInputLayout>(R.id.renameTextInputLayout)
        val renameRoute = renameDialog.findViewById<TextInputEditText>(R.id.renameRouteText)

        layout.hint = selectedRoute.toRoute().name
        layout.editText?.setText(selectedRoute.toRoute().name)
        MaterialAlertDialogBuilder(requireContext())
            .setView(renameDialog)
            .setPositiveButton(getString(R.string.app_ok)) { _, _ ->
                renameRoute(selectedRoute, renameRoute.text.toString())

            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * For completed routes, the new name is written back into the stored JSON. If the route is
     * also the active one, the view model's current route gets the same data and is updated. The
     * paged list is then refreshed with a SavedRoute rebuilt from the renamed route. Routes in any
     * other state are updated only through routeViewModel.
     */
    private fun renameRoute(selectedRoute: SavedRoute, name: String) {
        val route = selectedRoute.toRoute()
        route.name = name
        if (selectedRoute.state == RouteState.COMPLETED.definition) {
            val updateRoute = RouteDTO.toRoutDto(route)
            selectedRoute.data = GsonUtils.json.encodeToString(updateRoute)

            if (selectedRoute.id == HawkManager.getActiveRouteId()) {
                routeViewModel.currentRoute?.data = selectedRoute.data.toString()
                routeViewModel.currentRoute?.let {
                    routeViewModel.updateRoute(it.toRoute())
                }
            }
            viewModel.updateCompletedRoute(SavedRoute.toSavedRoute(route))
        } else {
            routeViewModel.updateRoute(route)
        }

    }


    /**
     * Deleting the active route removes it, clears step errors, creates a fresh draft and inserts
     * it into Room. The draft becomes routeViewModel's current route, and the paged list drops the
     * old entry and adds the draft. Deleting any other route only removes it from Room and from
     * the list.
     */
    private fun deleteRoute(selectedRoute: SavedRoute) {
        if (selectedRoute.id == HawkManager.getActiveRouteId()) {
            routeViewModel.deleteRouteFromRoom(selectedRoute.toRoute())
            val manager = RouteManager(UserPreferences(requireContext()), requireContext())
            routeViewModel.clearStepsErrorList()
            val newRoute = manager.createNewRoute()
            routeViewModel.insertRouteToRoom(newRoute.toRoute())
            routeViewModel.currentRoute = newRoute
            viewModel.deleteCompletedRoute(selectedRoute.id)
            viewModel.createNewDraftRoute(newRoute)

        } else {
            routeViewModel.deleteRouteFromRoom(selectedRoute.toRoute())
            viewModel.deleteCompletedRoute(selectedRoute.id)
        }
    }

    /**
     * Every export observer cancels the previous job before starting its own. Because of
     * collectLatest, a new emission cancels a collector call that is still running. The XLSX and
     * HTML observers run in the fragment's lifecycleScope; the CSV observer runs in the view's.
     */
    private fun exportXLSXObserver(nameFile: String) {
        exportJob?.cancel()
        exportJob = lifecycleScope.launch {
            exportViewModel.exportObserver.collectLatest {
                exportXlsxCollector(this@ComplatedRoutesFragment, nameFile)
            }
        }
    }

    private fun exportCSVObserver(nameFile: String) {
        exportJob?.cancel()
        exportJob = viewLifecycleOwner.lifecycleScope.launch {
            exportViewModel.exportCSVObserver.collectLatest {
                exportCsvCollector(this@ComplatedRoutesFragment, nameFile)
            }
        }
    }

    private fun exportHTMLObserver(nameFile: String) {
        exportJob?.cancel()
        exportJob = lifecycleScope.launch {
            exportViewModel.exportHTMLObserver.collectLatest {
                exportHtmlCollector(this@ComplatedRoutesFragment, nameFile)
            }
        }
    }

    internal fun loadWebContent(htmlContent: String, nameFile: String) {

        // The HTML is loaded with a fixed base URL, and JavaScript is enabled after the load call.
        binding.webView?.loadDataWithBaseURL("https://routes.example", htmlContent, "text/html", "UTF-8", null)
        binding.webView!!.settings.javaScriptEnabled = true

        // Wait for WebView to finish rendering content before generating the PDF
        binding.webView?.webViewClient = object : WebViewClient() {
            // Printing waits until the page has finished loading. It then writes an A3 colour PDF
            // named after nameFile into the cache directory, and PrintCallback receives the
            // outcome.
            override fun onPageFinished(view: WebView, url: String) {
                val path = requireContext().cacheDir.path
                val attributes =
                    PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                        .setResolution(PrintAttributes.Resolution("pdf", "pdf", 842, 1191))
                        .setMinMargins(PrintAttributes.Margins(0, 40, 0, 40))
                        .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build()

                val pdfPrint = PdfPrint(attributes)
                val filName = "${nameFile}.pdf"

                val file = File(path, filName)

                pdfPrint.print(
                    binding.webView?.createPrintDocumentAdapter(), file.path,
                    PrintCallback(this@ComplatedRoutesFragment)
                )
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val url = request?.url.toString().replace("myway-image://", "").replace("file://", "")

                // Load an image from the local storage
                val file = File(url)
                return if (file.exists()) {
                    // Decode a bitmap from the file
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)

                    // Create a ByteArrayOutputStream to hold the bitmap bytes
                    val outputStream = ByteArrayOutputStream()
                    // If the file cannot be decoded, the bitmap is null and the response carries
                    // an empty stream.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, outputStream) // 80 is the quality

                    // Create an InputStream from the ByteArrayOutputStream
                    val inputStream = ByteArrayInputStream(outputStream.toByteArray())

                    // Return the WebResourceResponse with the InputStream
                    WebResourceResponse("image/jpeg", "UTF-8", inputStream)
                } else {
                    // Handle file not found
                    Log.e("MyURLSchemeHandler", "File not found: $url")
                    null
                }
            }
        }
    }

    /**
     * Builds a content URI through FileProvider with the authority "<packageName>.fileprovider",
     * and getUriForFile throws if no provider matches. The viewer is granted read access to open
     * the PDF. If no app can handle it, the error is only logged.
     */
    internal fun fileChooser(context: Context, myFile: String) {
        val file = File(myFile)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        intent.setDataAndType(uri, "application/pdf")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        val chooser = Intent.createChooser(intent, "Open File")
        try {
            context.startActivity(chooser)

        } catch (e: ActivityNotFoundException) {
            Log.d("ControlsProviderService", "createWebPrintJob: catch  ")
            e.printStackTrace()
        }
    }

    /**
     * Stops any export collector or share coroutine when the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        exportJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Rows left below the last visible one before the next page is requested.
         */
        private const val VISIBLE_THRESHOLD = 5 // Number of items remaining before user reaches end of list
    }

}
