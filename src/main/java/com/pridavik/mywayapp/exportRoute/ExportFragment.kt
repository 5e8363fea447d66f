/*
 * Shows a bottom sheet of export choices and reports the chosen one to the parent fragment manager
 * before closing. Each format's click handler calls setFragmentResultAndDismiss with a format key,
 * which the parent receives under request key "requestKey" with the choice stored in "childKey".
 * The dismiss button closes the sheet without posting a result. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.pridavik.mywayapp.exportRoute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentExportBinding
import unnamed.onClick

class ExportFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentExportBinding? = null
    /**
     * Throws if read outside the view lifecycle, for example after onDestroyView has cleared the
     * backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentExportBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the dim behind the sheet to 0.2, a light shade.
        dialog?.window?.setDimAmount(0.2f)

        binding.dismissBtn.onClick {
            dismiss()
        }

        binding.shareRouteCopyField.onClick {
            setFragmentResultAndDismiss("share")
        }

         binding.manifestField.onClick {
             setFragmentResultAndDismiss("manifest")
        }

        binding.gpx.onClick {
            setFragmentResultAndDismiss("gpx")
        }

        binding.csv.onClick {
            setFragmentResultAndDismiss("csv")
        }

       binding.pdf.onClick {
           // The pdf option posts the key "html", not "pdf".
           setFragmentResultAndDismiss("html")
        }

        binding.xls.onClick {
            setFragmentResultAndDismiss("xlsx")
        }
    }

    private fun setFragmentResultAndDismiss(key: String) {
        val bundle = Bundle()
        bundle.putString("childKey", key)
        parentFragmentManager.setFragmentResult("requestKey", bundle)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no reference to the destroyed view.
        _binding = null
    }
}
