/*
 * Shows a bottom sheet where the user picks between two options, "update route" and "reoptimize
 * route", and reports that choice to a listener. The choice lives in isUpdate, which can come from
 * three places: newInstance, the saved arguments read back in onCreate, and a fragment result
 * posted under "requestKey". onCreate runs before onViewCreated, so the restored value is in place
 * when the view paints its first selection. Row and radio-button clicks then change isUpdate and
 * the highlight. The reoptimize button passes the final value to the listener and closes the
 * sheet.
 */
package com.pridavik.mywayapp.optimization.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentOptimizationOptionDialogBinding
import unnamed.onClick

class OptimizationOptionDialog : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException through the
     * !! in the getter.
     */
    private var _binding : FragmentOptimizationOptionDialogBinding?=null
    private val binding get() = _binding!!
    /**
     * true means the "update route" option is selected and false means "reoptimize route"; it
     * stays false when no value is supplied.
     */
    private var isUpdate = false
    /**
     * Set by newInstance. When the system recreates the dialog, the parent fragment (or the
     * activity) that implements OnClickReOptimize takes its place.
     */
    private var listener: OnClickReOptimize?=null

    /**
     * Gets the user's final choice; true means update and false means reoptimize.
     */
    interface OnClickReOptimize {
        fun onClickReOptimizeButton(isUpdate: Boolean)
    }

    companion object {
        private const val ARG_DATA = "data"

        /**
         * isUpdate is written both to the field and to the arguments bundle, so onCreate can
         * restore it after the system recreates the fragment; the listener is held only on this
         * instance.
         */
        fun newInstance(
            isUpdate: Boolean, listener: OnClickReOptimize
        ): OptimizationOptionDialog {
            val dialog = OptimizationOptionDialog()
            dialog.listener = listener
            val args = Bundle().apply {
                putBoolean(ARG_DATA, isUpdate)
            }
            dialog.isUpdate = isUpdate
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the field as the default keeps the current value when the bundle lacks the key.
        arguments?.let { isUpdate = it.getBoolean(ARG_DATA, isUpdate) }
        // The parent fragment is tried before the activity. If neither implements the interface,
        // listener stays null and the reoptimize button only dismisses the sheet.
        if (listener == null) listener = parentFragment as? OnClickReOptimize ?: activity as? OnClickReOptimize
          // A result under "requestKey" replaces isUpdate with its "key" boolean, which is false
          // when absent. The radios are painted in onViewCreated, so a result that arrives later
          // changes what the button reports but not the shown selection.
          setFragmentResultListener("requestKey") { _, bundle ->
            isUpdate = bundle.getBoolean("key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the dialog attaches the returned root itself.
        _binding =
            FragmentOptimizationOptionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root

    }

    @SuppressLint("ResourceType", "UseCompatLoadingForColorStateLists")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dims the screen behind the sheet to 35% instead of the default amount.
        dialog?.window?.setDimAmount(0.35f)

        binding.dismissBtn.onClick {
            dismiss()
        }

        // Both colors are resolved once here and captured by every click handler below.
        val mainColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val textColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)

        // Update highlights the time title and reoptimize highlights the distance title. Only the
        // checked button gets a tint here; the other keeps its layout tint until a click repaints
        // both.
        if (isUpdate) {
            binding.updateRouteRadioButton.isChecked = true
            binding.optimizeForTimeTitle.setTextColor(mainColor)
            binding.optimizeForDistanceTitle.setTextColor(textColor)
            binding.updateRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.mainColor)
        } else {
            binding.reoptimizeRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.mainColor)
            binding.reoptimizeRouteRadioButton.isChecked = true
            binding.optimizeForTimeTitle.setTextColor(textColor)
            binding.optimizeForDistanceTitle.setTextColor(mainColor)

        }
        // The row and its radio button run the same steps. Both buttons' checked state and tint
        // are set explicitly, so exactly one looks selected after any click.
        binding.updateRouteField.onClick {
            isUpdate = true
            binding.optimizeForTimeTitle.setTextColor(mainColor)
            binding.optimizeForDistanceTitle.setTextColor(textColor)
            binding.reoptimizeRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.mainColor)
            binding.reoptimizeRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.thirdTextColor)
        }

        binding.updateRouteRadioButton.onClick {
            isUpdate = true
            binding.optimizeForTimeTitle.setTextColor(mainColor)
            binding.optimizeForDistanceTitle.setTextColor(textColor)
            binding.reoptimizeRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.mainColor)
            binding.reoptimizeRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.thirdTextColor)
        }

        // Mirror of the update handlers: the distance title and the reoptimize button are
        // highlighted, and the update button is greyed.
        binding.reoptimizeRouteField.onClick {
            isUpdate = false
            binding.optimizeForTimeTitle.setTextColor(textColor)
            binding.optimizeForDistanceTitle.setTextColor(mainColor)
            binding.reoptimizeRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.thirdTextColor)
            binding.reoptimizeRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.mainColor)
        }
        binding.reoptimizeRouteRadioButton.onClick {
            isUpdate = false
            binding.optimizeForTimeTitle.setTextColor(textColor)
            binding.optimizeForDistanceTitle.setTextColor(mainColor)
            binding.reoptimizeRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.thirdTextColor)
            binding.reoptimizeRouteRadioButton.buttonTintList =
                ContextCompat.getColorStateList(requireContext(),
                    R.color.mainColor)
        }

        // Reports whatever isUpdate holds at tap time, then closes; with no listener it only
        // closes.
        binding.reoptimizeBtn.onClick {
            listener?.onClickReOptimizeButton(isUpdate)
            dismiss()
        }
    }

}
