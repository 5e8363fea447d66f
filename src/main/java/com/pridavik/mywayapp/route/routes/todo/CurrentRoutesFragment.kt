/*
 * Shows a paged, date-grouped list of saved routes and lets the user activate, rename, duplicate,
 * delete, share or export each one. Pages of ten come from PagingViewModel, are sorted newest
 * first and split under headers before reaching RouteAdapter, and scrolling near the end asks for
 * the next page. A menu tap stores the route in savedRoute; ExportFragment then reports the user's
 * choice through the child fragment result "requestKey", which builds a multipart JSON upload and
 * starts the matching ExportViewModel call plus a collector. The share and export coroutines use
 * one exportJob, so a new one or onStop cancels the last. HTML exports are drawn in a WebView,
 * printed to PDF and offered to a viewer.
 */
package com.pridavik.mywayapp.route.routes.todo

import android.content.ActivityNotFoundException
import android.content.ContentValues.TAG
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

import androidx.annotation.RequiresApi
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.MenuCompat
import androidx.fragment.app.Fragment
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
import com.pridavik.mywayapp.databinding.FragmentCurrentRoutesBinding
import com.pridavik.mywayapp.exportRoute.ExportFragment
import com.pridavik.mywayapp.exportRoute.ExportViewModel
import com.pridavik.mywayapp.formatter.FormatterImpl
import com.pridavik.mywayapp.models.route.Route
import com.pridavik.mywayapp.models.route.RouteDTO
import com.pridavik.mywayapp.models.route.SavedRoute
import com.pridavik.mywayapp.models.route.enums.RouteState
import com.pridavik.mywayapp.models.route.enums.StepState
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
import java.io.InputStream
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@AndroidEntryPoint
class CurrentRoutesFragment : Fragment(), RouteAdapter.OnItemClickRoute {

    /**
     * Scoped to this fragment; holds the paged draft list and the draft insert, update and delete
     * calls.
     */
    private val viewModel: PagingViewModel by viewModels()
    /**
     * Activity-scoped, so the current route and step errors changed here are the same ones other
     * screens of the activity read.
     */
    private val routeViewModel: RouteViewModel by activityViewModels()
    private val exportViewModel: ExportViewModel by activityViewModels()
    /**
     * Built in onAttach because it needs a Context; supplies the date and name pieces of exported
     * file names.
     */
    private lateinit var formatter: FormatterImpl
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentCurrentRoutesBinding? = null
    private val binding get() = _binding!!
    lateinit var routeAdapter: RouteAdapter
    /**
     * Start index of the last page requested, raised by limit for each new page: 0, then 10, then
     * 20.
     */
    private var offset = 0
    private val limit = 10
    /**
     * Item count when the last page was requested; -1 means none yet, so the first scroll check
     * can pass, and an equal count blocks a repeat request.
     */
    private var requestedItemCount = -1
    var routesList = mutableListOf<SavedRoute>()
    lateinit var fileRepository: ShareRouteRepo
    /**
     * Route chosen in the last menu tap; the export result listener reads it, so onClickMenu must
     * run before ExportFragment sends a result.
     */
    private var savedRoute: SavedRoute? = null
    /**
     * Holds the single share or export coroutine so a new one can cancel the previous collector.
     */
    private var exportJob: Job? = null

    companion object {
        /**
         * Number of rows before the end at which the next page is requested.
         */
        private const val VISIBLE_THRESHOLD = 5
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        formatter = FormatterImpl(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCurrentRoutesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Needed because the xlsx branch calls exportXLSXObserver, which carries the same API level
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on childFragmentManager because ExportFragment is shown there; tied to
        // viewLifecycleOwner, so it is dropped with the view. The "childKey" string in the bundle
        // picks the action.
        childFragmentManager.setFragmentResultListener(
            "requestKey", viewLifecycleOwner
        ) { requestKey, bundle ->
            if (isConnectedToInternet(requireContext())) {
                // Decodes the stored JSON of the route chosen in the menu; steps marked DELETED
                // are removed so they are not sent. The !! throws if no route was chosen or the
                // JSON decodes to null.
                val routeDTO =
                    savedRoute?.let { GsonUtils.json.decodeFromString(RouteDTO.serializer().nullable, it.data) }
                routeDTO?.steps!!.removeIf { it.stepState == StepState.DELETED }
                val jsonDataDTO = GsonUtils.json.encodeToString(routeDTO)
                // Names the upload part route_ followed by the formatter's current date.
                val file = formatter.currentDateInDesiredFormat.let {
                    "route_$it.json"
                }
                // Wraps the cleaned JSON as an application/json body sent as the multipart field
                // "route".
                val requestFile = RequestBody.create("application/json".toMediaTypeOrNull(), jsonDataDTO)
                val filePart: MultipartBody.Part =
                    MultipartBody.Part.createFormData("route", file, requestFile)
                // Base name for the saved export file; the extension is added by each collector.
                val name = formatter.getNameForFiles(savedRoute!!.name!!)
                // The unit code is passed in the parameter named timeFormat, and the 24-hour flag
                // in amPMFomat.
                val measurement = if (HawkManager.showMiles) "mi" else "km"
                val time = getTimeZoneId()
                val is24h = is24HourFormat(requireContext())
                val namePostTag = bundle.getString("childKey")
                // Each export branch starts the request before its collector, and each collector
                // cancels the one before it. "share" skips the upload and opens the share dialog
                // instead.
                when (namePostTag) {
                    "share" -> {
                        savedRoute?.let {
                            showShareCopyDialog(it)
                        }
                    }
                    "csv" -> {
                        exportViewModel.exportCSV(
                            timeFormat = measurement,
                            amPMFomat = is24h,
                            timeZone = time,
                            routeFilePart = filePart
                        )
                        exportCSVObserver(name)
                    }
                    "html" -> {
                        exportViewModel.exportHTML(
                            timeFormat = measurement,
                            amPMFomat = is24h,
                            timeZone = time,
                            routeFilePart = filePart
                        )
                        exportHTMLObserver(name)
                    }
                    "xlsx" -> {
                        exportViewModel.exportXLSX(
                            timeFormat = measurement,
                            amPMFomat = is24h,
                            timeZone = time,
                            routeFilePart = filePart
                        )
                        exportXLSXObserver(name)
                    }
                    else -> {
                        // Any other key is only logged.
                        Log.d(TAG, "jsonCLicked: ")
                    }
                }
            } else {
                // Offline: only a toast is shown; nothing is decoded or sent.
                Toast.makeText(
                    context,
                    getString(R.string.offline_message),
                    Toast.LENGTH_LONG
                ).show()
            }
        }



        // Order matters: the adapter must exist before setupRecyclerView attaches it, and the
        // collector starts before the first page at offset 0 is requested.
        fileRepository = ShareRouteRepo(requireContext())
        routeAdapter = RouteAdapter(this, this)
        setupRecyclerView()
        observeRoutes()
        viewModel.getDraftRoutes(
            offset, limit
        )
    }

    /**
     * Attaches the adapter and a scroll listener that requests the next page as the user nears the
     * end of the list.
     */
    private fun setupRecyclerView() {
        lateinit var linearLayoutManager: LinearLayoutManager
        binding.routesRecyclerView.adapter = routeAdapter

        binding.routesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Casts the layout manager, so the list must use a LinearLayoutManager.
                linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: 10 rows loaded, last visible position 5: 10 <= 5 + 5, so offset becomes
                // 10 and the next page is asked for; requestedItemCount is now 10, so later
                // scrolls wait until the row count changes.
                if (linearLayoutManager.itemCount != requestedItemCount &&
                    linearLayoutManager.itemCount <= (linearLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD)) {
                    requestedItemCount = linearLayoutManager.itemCount
                    offset += limit
                    viewModel.getDraftRoutes(
                        offset, limit
                    )
                }
            }
        })
    }

    /**
     * Collects in the view's lifecycle scope, so it stops with the view; each emission rebuilds
     * the whole sectioned list and submitList diffs it against the shown one.
     */
    private fun observeRoutes() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.routes.collect { routes ->
                routeAdapter.submitList(createSectionedList(routes))
            }
        }
    }

    /**
     * The pattern matches the text of java.util.Date.toString with English day and month names; a
     * non-matching string makes parse throw ParseException, and a null result becomes
     * IllegalArgumentException.
     */
    fun parseDateOldFormat(dateString: String): Date {
        val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
        return inputFormat.parse(dateString) ?: throw IllegalArgumentException("Invalid date format")
    }


    /**
     * Sorts routes newest first and adds a header only when it differs from the previous one.
     * Example: two routes from today and one from an earlier month give Header(today), Route,
     * Route, Header(month), Route. Each createdAt is parsed again after sorting.
     */
    fun createSectionedList(routes: List<SavedRoute>): List<RouteItem> {
        val sectionedList = mutableListOf<RouteItem>()
        var lastHeader: String? = null

        for (route in routes.sortedByDescending { parseDateOldFormat(it.createdAt.toString()) }) {
            val routeDate = parseDateOldFormat(route.createdAt.toString())
            // Converts to a calendar date in the device time zone so it can be compared with today
            // and yesterday.
            val date = routeDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            // Today is recomputed per route, so each comparison uses the current date.
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)

            val sectionHeader = when {
                date.isEqual(today) -> getString(R.string.saved_routes_date_today)
                date.isEqual(yesterday) -> getString(R.string.saved_routes_date_yesterday)
                else -> getMonthNameFromDate(routeDate)
            }

            if (sectionHeader != lastHeader) {
                sectionedList.add(RouteItem.Header(sectionHeader))
                lastHeader = sectionHeader
            }

            sectionedList.add(RouteItem.Route(route))
        }

        return sectionedList
    }

    /**
     * Full English month name with a four-digit year, whatever the device locale.
     */
    fun getMonthNameFromDate(date: Date): String {
        val outputFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
        return outputFormat.format(date)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment holds no destroyed views.
        _binding = null
    }

    /**
     * A row tap makes that route active and leaves for the main screen.
     */
    override fun onClickDraftRoute(item: SavedRoute) {
        makeActive(item)
    }

    override fun onClickMenu(item: SavedRoute, view: View) {
        // Stored before the menu shows, because the export result listener reads savedRoute later.
        savedRoute = item
        val popupMenu = PopupMenu(ContextThemeWrapper(requireContext(), R.style.CustomPopupMenu), view)
        popupMenu.menuInflater.inflate(R.menu.route_list_item_menu, popupMenu.menu)
        if (popupMenu.menu is MenuBuilder) {
            (popupMenu.menu as MenuBuilder).setOptionalIconsVisible(true)
            (popupMenu.menu as MenuBuilder).setGroupDividerEnabled(true)
            // Index 5 must stay the delete entry in route_list_item_menu; its title is replaced
            // with a fully red copy of the delete string.
            val delete = popupMenu.menu.getItem(5)
            val menuItemTitle = getString(R.string.app_action_delete)
            val spannableTitle = SpannableString(menuItemTitle)
            spannableTitle.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                spannableTitle.length,
                0
            )
            delete.title = spannableTitle
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popupMenu.menu.setGroupDividerEnabled(true)
        }
        MenuCompat.setGroupDividerEnabled(popupMenu.menu, true)
        // Returns true for every item, so the click is always consumed.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.renameRoute -> {
                    showRenameDialog(item)
                }
                R.id.delete -> {
                    showMaterialAlertDialog(item)
                }
                R.id.exportRoute -> {
                    // Shown in childFragmentManager so its result reaches the listener set in
                    // onViewCreated.
                    val fragment = ExportFragment()
                    fragment.show(this.childFragmentManager, fragment.tag)
                }
                R.id.duplicateRoute -> {
                    val route = item.toRoute()
                    showDuplicateRouteDialog(route.name, route)
                }
            }
            true
        }
        popupMenu.gravity = Gravity.FILL_VERTICAL
        popupMenu.show()
    }

    /**
     * Confirms before sharing; on accept it cancels any running export collector, uploads the
     * route with shareRoute on the fragment lifecycle scope and passes the returned link to
     * shareTheApp.
     */
    private fun showShareCopyDialog(item: SavedRoute) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.sharing_share_alert_title)
            .setMessage(getString(R.string.sharing_share_alert_message))
            .setPositiveButton(getString(R.string.sharing_share_alert_accept_action)) { dialog, _ ->

                val route = item.toRoute()

                exportJob?.cancel()
                exportJob = lifecycleScope.launch {
                    val link = fileRepository.shareRoute(route)
                    shareTheApp(link)
                }
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Sends the text through a system chooser with no title, as plain text.
     */
    internal fun shareTheApp(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                intent,
                null
            )
        )
    }

    /**
     * On confirm, clears step errors, copies the route through RouteManager, makes the copy the
     * active route, stores it in Room, navigates to the main screen and then shows a snackbar on
     * this fragment's root view.
     */
    private fun showDuplicateRouteDialog(routeName: String, route: Route) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                getString(
                    R.string.saved_routes_duplicate_confirmation_message,
                    routeName
                )
            )
            .setPositiveButton(getString(R.string.route_action_duplicate)) { _, _ ->
                routeViewModel.clearStepsErrorList()
                val preferences =
                    UserPreferences(requireContext())
                // Generate a new route without editing the active route
                val newRoute = RouteManager(preferences, requireContext()).createRouteCopy(route)

                // Set the active route to the new route
                HawkManager.putActiveRouteId(newRoute.id)
                routeViewModel.insertRouteToRoom(newRoute.toRoute())
                findNavController().navigate(R.id.action_routeFragment_to_mainFragment)

                val bgColor = ContextCompat.getColor(requireContext(), R.color.secondaryTextColor)
                val textColor = ContextCompat.getColor(requireContext(), R.color.white)

                Snackbar.make(
                    binding.root,
                    getString(R.string.saved_routes_duplicate_success_notification, routeName),
                    Snackbar.LENGTH_LONG
                ).setBackgroundTint(bgColor).setTextColor(textColor).show()
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Asks before deleting, naming the route; only the positive button calls deleteRoute.
     */
    private fun showMaterialAlertDialog(item: SavedRoute) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                getString(
                    R.string.saved_routes_delete_confirmation_message,
                    item.toRoute().name
                )
            )
            .setPositiveButton(getString(R.string.route_action_delete)) { dialog, _ ->
                deleteRoute(item)
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Inflates the rename layout, shows the current name as both hint and text, and on OK passes
     * the typed text unchanged, empty included.
     */
    private fun showRenameDialog(item: SavedRoute) {
        val dialogLayout = layoutInflater.inflate(R.layout.edit_route_name_layout, null)
        val renameTextInputLayout =
            dialogLayout.findViewById(R.id.renameTextInputLayout) as TextInputLayout
        val routeName =
            dialogLayout.findViewById(R.id.renameRouteText) as TextInputEditText
        renameTextInputLayout.hint = item.toRoute().name
        if (renameTextInputLayout.editText != null) renameTextInputLayout.editText?.setText(item.toRoute().name)
        MaterialAlertDialogBuilder(requireContext()).setView(dialogLayout)
            .setPositiveButton(getString(R.string.app_ok)) { dialog, _ ->
                renameRoute(item, routeName.text.toString())
            }.setNegativeButton(getString(R.string.app_cancel)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Drafts are saved through PagingViewModel, and a draft that is the active route also updates
     * the shared current route; other states go through RouteViewModel only.
     */
    private fun renameRoute(item: SavedRoute, newName: String) {
        val route = item.toRoute()
        route.setName(newName)

        if (item.state == RouteState.DRAFT.definition) {
            if (item.id == HawkManager.activeRouteId) {
                updateRoute(route)
            }
            viewModel.updateDraftRoute(SavedRoute.toSavedRoute(route))
        } else {
            routeViewModel.updateRoute(route)
        }
    }

    /**
     * Writes the renamed route's JSON into the shared currentRoute and saves it; if currentRoute
     * is null nothing is saved.
     */
    private fun updateRoute(route: Route) {
        val localRoute = routeViewModel.currentRoute
        val routeDto = RouteDTO.toRoutDto(route)
        val data = GsonUtils.json.encodeToString(routeDto)
        localRoute?.data = data
        routeViewModel.currentRoute?.data = localRoute?.data.toString()
        routeViewModel.currentRoute?.let { routeViewModel.updateRoute(it.toRoute()) }
    }

    /**
     * Only sets the active id and navigates; the step error list is cleared first so the main
     * screen starts without old errors.
     */
    private fun makeActive(item: SavedRoute) {
        // route is a draft
        routeViewModel.clearStepsErrorList()
        HawkManager.putActiveRouteId(item.id)
        // Any exception from navigate is caught and ignored, such as when this fragment is no
        // longer at the destination owning the action.
        try {
            findNavController().navigate(R.id.action_routeFragment_to_mainFragment)
        } catch (e: Exception){

        }

    }

    /**
     * Deleting the active route also creates a fresh empty route, stores it in Room, makes it
     * current and adds it to the draft list; any other route is simply removed from Room and the
     * drafts.
     */
    private fun deleteRoute(item: SavedRoute) {
        // Delete the requested route from the list
        if (item.id == HawkManager.activeRouteId) {
            // Copy of active route. Delete the route and set up the new route.
            routeViewModel.deleteRouteFromRoom(item.toRoute())
            // Save an empty route to room

            val routeManager =
                RouteManager(UserPreferences(requireContext()), requireContext())
            routeViewModel.clearStepsErrorList()
            val newRoute = routeManager.createNewRoute()
            routeViewModel.insertRouteToRoom(newRoute.toRoute())
            routeViewModel.currentRoute = newRoute
            viewModel.deleteDraftRoute(item.id)
            viewModel.createNewDraftRoute(newRoute)

        } else {
            // The requested route is not active. Simply delete the route
            routeViewModel.deleteRouteFromRoom(item.toRoute())
            viewModel.deleteDraftRoute(item.id)
        }

    }

    /**
     * Writes the JSON to a cache file and shares it through the FileProvider authority
     * packageName.fileprovider as application/json.
     */
    private fun exportRoute(jsonString: String, context: Context) {
        // Create a file to store the JSON string in
        val filename =
            "route_${currentDateInDesiredFormat}.json"
        val file = File(context.cacheDir, filename)
        file.writeText(jsonString)

        // Get a URI for the file using the FileProvider
         val uri = FileProvider.getUriForFile(
             context,
             "${context.packageName}.fileprovider",
             file
         )

        // Create an intent to share the file
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "application/json"
        context.startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Date in MMM_dd_yyyy form, with the month abbreviation taken from the default locale.
     */
    private val currentDateInDesiredFormat: String
        get() {
            val format = SimpleDateFormat("MMM_dd_yyyy", Locale.getDefault())
            return format.format(Date())

        }

    /**
     * Collects the xlsx result on the fragment lifecycle scope; null emissions are skipped and
     * each file is saved and shared as name.xlsx. collectLatest drops a save still running when a
     * newer value arrives.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun exportXLSXObserver(fileName: String) {
        exportJob?.cancel()
        exportJob = lifecycleScope.launch {
            exportViewModel.exportObserver.collectLatest { file ->
                file?.let { fileRepository.saveAndShareFile(it, "$fileName.xlsx") }
            }
        }
    }

    /**
     * Same as the xlsx collector but for CSV, on the view lifecycle scope.
     */
    private fun exportCSVObserver(fileName: String) {
        exportJob?.cancel()
        exportJob = viewLifecycleOwner.lifecycleScope.launch {
            exportViewModel.exportCSVObserver.collectLatest { file ->
                file?.let { fileRepository.saveAndShareFile(it, "$fileName.csv") }
            }
        }
    }

    /**
     * HTML results are not saved directly; each one is loaded into the WebView to become a PDF.
     */
    private fun exportHTMLObserver(fileName: String) {
        exportJob?.cancel()
        exportJob = lifecycleScope.launch {
            exportViewModel.exportHTMLObserver.collectLatest { html ->
                html?.let { loadWebContent(it, fileName) }
            }
        }
    }

    /**
     * Loads the HTML, turns on JavaScript and sets a client that prints the page to PDF once it
     * finishes loading.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    internal fun loadWebContent(htmlContent: String, fileName: String) {

        binding.webView?.loadDataWithBaseURL(
            "https://navigator.example",
            htmlContent,
            "text/html",
            "UTF-8",
            null
        )
        binding.webView!!.settings.javaScriptEnabled = true

        binding.webView?.webViewClient = object : WebViewClient() {
            // Prints the loaded page to name.pdf in the cache directory as ISO A3 colour with 40
            // mil top and bottom margins; on success the file is opened through fileChooser, and a
            // failure does nothing.
            override fun onPageFinished(view: WebView, url: String) {
                // Print the loaded page into a PDF file in the cache directory
                val file = File(requireContext().cacheDir, "$fileName.pdf")
                val printAttrs = PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A3)
                    .setResolution(PrintAttributes.Resolution("pdf", "pdf", 842, 1191))
                    .setMinMargins(PrintAttributes.Margins(0, 40,0, 40))
                    .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                    .build()
                val pdfPrint = PdfPrint(printAttrs)
                pdfPrint.print(
                    binding.webView?.createPrintDocumentAdapter(),
                    file.path,
                    object : PdfPrint.CallbackPrint {
                        override fun success(path: String) {
                            fileChooser(requireContext(), path)
                        }

                        override fun onFailure() {
                        }
                    }
                )
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            // Called by WebView on a background thread; strips the custom image scheme and file
            // prefixes to get a local path. An existing file is decoded, recompressed as JPEG at
            // quality 80 and served; a missing file is logged and null lets WebView load the
            // request itself.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Serve local images referenced by the page as JPEG data
                val url = request?.url.toString().replace("myway-image://", "").replace("file://", "")
                var response: WebResourceResponse? = null

                val file = File(url)
                if (file.exists()) {
                    var stream: InputStream? = null
                    // If decoding fails the bitmap is null, nothing is written and an empty
                    // image/jpeg stream is still returned.
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    val out = ByteArrayOutputStream()
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    stream = ByteArrayInputStream(out.toByteArray())
                    if (stream != null) {
                        response = WebResourceResponse("image/jpeg", "UTF-8", stream)
                    }
                } else {
                    Log.e("MyURLSchemeHandler", "File not found: $url")
                }

                return response
            }
        }
    }

    /**
     * Opens the PDF through a FileProvider URI with read permission granted; if no app can view
     * it, the error is only logged.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    internal fun fileChooser(context: Context, path: String) {
        val file = File(path)
        val target = Intent(Intent.ACTION_VIEW)
        target.setDataAndType(
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            ),
            "application/pdf"
        )
        target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val intent = Intent.createChooser(target, "Open File")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d("ControlsProviderService", "createWebPrintJob: catch  ")
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the running share or export coroutine, so a result arriving after the fragment
        // stops is not collected.
        exportJob?.cancel()
    }
}
