/*
 * A bottom sheet that offers to create a new route or cancel. Its view binding exists only between
 * onCreateView and onDestroyView. The create button sends a fragment result to the parent fragment
 * manager and then dismisses. Cancel dismisses without sending any result.
 */
package com.pridavik.mywayapp.customDialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridavik.mywayapp.databinding.FragmentCreateNewRouteSheetBinding
import unnamed.onClick

class CreateNewRouteSheet : BottomSheetDialogFragment() {
    private var _binding: FragmentCreateNewRouteSheetBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateNewRouteSheetBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createRouteBtn.onClick{
            val bundle = Bundle()
            bundle.putString("childKey","createNewRoute")
            // A listener registered for "requestKey" on the parent fragment manager receives this
            // bundle and can read "childKey" to recognise the create choice.
            parentFragmentManager.setFragmentResult("requestKey",bundle)
            dismiss()
        }

        binding.cancelRouteBtn.onClick{
            dismiss()
        }
    }
}
