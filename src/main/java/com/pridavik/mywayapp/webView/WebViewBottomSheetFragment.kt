package com.pridavik.mywayapp.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.R

/** A web page in a bottom sheet (main screen, vehicle settings). */
class WebViewBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_web_view_bottom_sheet) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.webView)?.openPage()
    }
}
