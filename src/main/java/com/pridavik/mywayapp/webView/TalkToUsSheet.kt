/*
 * Shows the support page in a bottom sheet. The WebView starts loading inside onCreateView, before
 * the view is returned to the dialog, and no reference to the binding is kept afterwards.
 */
package com.pridavik.mywayapp.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentTalkToUsSheetBinding
import dagger.hilt.android.AndroidEntryPoint

/** Talk-to-us page as a bottom sheet (complete-route screen). */
@AndroidEntryPoint
class TalkToUsSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTalkToUsSheetBinding.inflate(inflater, container, false).also { it.webView.openPage() }.root
}
