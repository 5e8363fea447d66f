/*
 * A bottom sheet that lets the user pick one of two route actions, kept as the boolean isUpdate,
 * and passes that choice to a listener when the reoptimize button is pressed. The starting choice
 * comes from newInstance and is read back from the fragment arguments in onCreate. A fragment
 * result under "requestKey" can also replace it. onViewCreated paints that starting state, then
 * four click handlers, one for each option row and one for each radio button, flip isUpdate and
 * restyle both radio buttons. The confirm button hands the current isUpdate to the listener and
 * dismisses, while the dismiss button closes without calling it.
 */
package com.pridavik.mywayapp.optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentOptimizationOptionDialogBinding
import com.pridavik.mywayapp.route.RouteViewModel
import unnamed.onClick

class OptimizationOptionDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before that throws through the !! in the getter.
     */
    private var _binding: FragmentOptimizationOptionDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Receives the confirmed choice; when it is null, the confirm button only dismisses the sheet.
     */
    private var listener: OnClickReoptimize? = null

    /**
     * true selects the update-route option and false the reoptimize-route option; it stays false
     * when no argument is supplied.
     */
    private var isUpdate: Boolean = false

    private  val viewModel: RouteViewModel by activityViewModels()
    companion object {
        // Bundle key under which newInstance stores isUpdate and onCreate reads it back.
        private const val ARG_DATA = "data"

        // isUpdate is also kept in the arguments. If the framework recreates the fragment, onCreate
        // reads it back and takes the parent fragment (or the activity) as the listener.
        fun newInstance(isUpdate: Boolean, listener: OnClickReoptimize): OptimizationOptionDialog {
            val fragment = OptimizationOptionDialog()
            fragment.listener = listener
            val args = Bundle()
            args.putBoolean(ARG_DATA, isUpdate)
            // Also set directly on the instance, so the value holds even before onCreate reads the
            // arguments.
            fragment.isUpdate = isUpdate
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Callback for the confirm button, given true for update and false for reoptimize.
     */
    interface OnClickReoptimize {
        fun onClickReoptimizeButton(isUpdate: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean falls back to the current field, so a missing key keeps whatever newInstance
        // set.
        arguments?.let { isUpdate = it.getBoolean(ARG_DATA, isUpdate) }
        // Fills in the listener only when newInstance left it empty. The parent fragment is
        // preferred over the activity, and if neither implements the interface the listener stays
        // null.
        if (listener == null) listener = parentFragment as? OnClickReoptimize ?: activity as? OnClickReoptimize

        // A result posted under "requestKey" overwrites isUpdate with its "key" boolean, which is
        // false if absent. The sheet is painted only in onViewCreated, so a later result changes
        // what confirm sends without restyling the buttons.
        setFragmentResultListener("requestKey") { _, bundle ->
            isUpdate = bundle.getBoolean("key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the dialog attaches the returned root itself.
        _binding = FragmentOptimizationOptionDialogBinding
            .inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window dim amount runs from 0 (no dimming) to 1 (fully opaque); 0.35 keeps the map
        // behind partly visible.
        dialog?.window?.setDimAmount(0.35f)

        binding.dismissBtn.onClick { dismiss() }

        // Resolved once and shared by every click handler below.
        val selectedTextColor = ContextCompat.getColor(requireContext(), R.color.mainColor)
        val unSelectedTextColor = ContextCompat.getColor(requireContext(), R.color.mainTextColor)

        // The initial paint colours the time and distance titles and tints only the checked
        // button. Unlike the click handlers, it leaves the other button's tint and both buttons'
        // text colours as the layout defines them.
        when (isUpdate) {
            true -> {
                binding.updateRouteRadioButton.isChecked = true
                binding.optimizeForTimeTitle.setTextColor(selectedTextColor)
                binding.optimizeForDistanceTitle.setTextColor(unSelectedTextColor)
                binding.updateRouteRadioButton.buttonTintList=
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.mainColor
                    )
            }
            else -> {
                binding.reoptimizeRouteRadioButton.buttonTintList=
                    ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.mainColor
                    )
                binding.reoptimizeRouteRadioButton.isChecked = true
                binding.optimizeForTimeTitle.setTextColor(unSelectedTextColor)
                binding.optimizeForDistanceTitle.setTextColor(selectedTextColor)
            }
        }


        // The row and its radio button in the next handler produce identical state: isUpdate true,
        // update highlighted, and reoptimize unchecked and tinted with thirdTextColor.
        binding.updateRouteField.onClick {
            isUpdate = true
            binding.updateRouteRadioButton.setTextColor(selectedTextColor)
            binding.reoptimizeRouteRadioButton.setTextColor(unSelectedTextColor)
            // Unchecking the other button here keeps exactly one of the two checked.
            binding.reoptimizeRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.
            buttonTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.mainColor
                )
            binding.reoptimizeRouteRadioButton.
            buttonTintList=
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.thirdTextColor
                )
        }

        // Same effect as the update row handler above, so tapping the button itself gives the same
        // result as tapping the row.
        binding.updateRouteRadioButton.onClick {
            isUpdate = true
            binding.updateRouteRadioButton.setTextColor(selectedTextColor)
            binding.reoptimizeRouteRadioButton.setTextColor(unSelectedTextColor)
            binding.reoptimizeRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.
            buttonTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.mainColor
                )
            binding.reoptimizeRouteRadioButton.
            buttonTintList=
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.thirdTextColor
                )
        }

        // Mirror of the update handlers with the roles swapped: isUpdate becomes false and the
        // reoptimize button is highlighted.
        binding.reoptimizeRouteField.onClick {
            isUpdate = false
            binding.updateRouteRadioButton.setTextColor(unSelectedTextColor)
            binding.reoptimizeRouteRadioButton.setTextColor(selectedTextColor)
            binding.reoptimizeRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.
            buttonTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.thirdTextColor
                )
            binding.reoptimizeRouteRadioButton.
            buttonTintList=
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.mainColor
                )
        }

        // Same effect as the reoptimize row handler above.
        binding.reoptimizeRouteRadioButton.onClick {
            isUpdate = false
            binding.updateRouteRadioButton.setTextColor(unSelectedTextColor)
            binding.reoptimizeRouteRadioButton.setTextColor(selectedTextColor)
            binding.reoptimizeRouteRadioButton.isChecked = true
            binding.updateRouteRadioButton.isChecked = false
            binding.updateRouteRadioButton.buttonTintList=
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.thirdTextColor
                )
            binding.reoptimizeRouteRadioButton.buttonTintList=
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.mainColor
                )
        }

        // Sends the choice as it stands at tap time, whether it came from the argument, a fragment
        // result or a click.
        binding.reoptimizeBtn.onClick {
            listener?.onClickReoptimizeButton(isUpdate)
            dismiss()
        }


    }
}
