/*
 * Loads the support page into the WebView of fragment_help once the view exists; if the layout
 * lacks R.id.webView, the lookup returns null and nothing loads.
 */
package com.pridavik.mywayapp.webView

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.pridavik.mywayapp.R
import dagger.hilt.android.AndroidEntryPoint

/** Help pages (stop details help). */
@AndroidEntryPoint
class HelpFragment : Fragment(R.layout.fragment_help) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.webView)?.openPage()
    }
}
