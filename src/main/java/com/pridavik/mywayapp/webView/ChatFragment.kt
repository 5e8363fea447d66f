/*
 * Shows the support web page in a fragment that keeps its view binding in a nullable field.
 * onCreateView inflates the binding and stores it. onViewCreated wires the toolbar back button to
 * navigate up and loads the page. onDestroyView clears the field so the fragment does not hold the
 * destroyed view.
 */
package com.pridavik.mywayapp.webView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.databinding.FragmentChatBinding
import dagger.hilt.android.AndroidEntryPoint

/** Support chat page (Settings "Talk to us", complete-route screen). */
@AndroidEntryPoint
class ChatFragment : Fragment() {
    private var binding: FragmentChatBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.toolbarBackButton?.setOnClickListener { findNavController().navigateUp() }
        binding?.chatWebView?.openPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
