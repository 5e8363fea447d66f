/*
 * Shows a chosen location's name, details and coordinate text in a closable dialog, and passes the
 * user's choice to a host listener. The arguments "locationName", "locationData" and "lat" fill
 * three text fields. Each action button calls its listener method, then onDismiss, then closes the
 * dialog.
 */
package com.pridavik.mywayapp.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.pridavik.mywayapp.databinding.FragmentLocationResponseBinding
import com.pridavik.mywayapp.geocoding.Here.GeocodingViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.onClick

@AndroidEntryPoint
// The default gives the no-argument constructor that the framework recreates the sheet with; the
// listener is then the parent fragment (or the activity) that implements DialogDismissListener.
class LocationResponseFragment(private var listener: DialogDismissListener? = null)
    : Hilt_LocationResponseFragment(){
    private var _binding: FragmentLocationResponseBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private val locationViewModel : GeocodingViewModel by viewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLocationResponseBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment is checked before the activity; if neither implements the interface,
        // the listener stays null and every button only closes the dialog.
        if (listener == null) listener = parentFragment as? DialogDismissListener ?: activity as? DialogDismissListener
        // Any missing argument, or a null arguments bundle, gives null here.
        val locationName  = arguments?.getString("locationName")
        val locationData  = arguments?.getString("locationData")
        val lat  = arguments?.getString("lat")
        binding.addressName.setText(locationName)
        binding.addressDetailText.setText(locationData)
        binding.locationText.setText(lat)

        binding.closeBtn.onClick {
            listener?.onDismiss()
            dismiss()
        }
        binding.setEndField.onClick {
            // The chosen action reaches the listener before onDismiss, so the host handles the
            // choice before the close notice.
            listener?.setEnd()
            listener?.onDismiss()
            dismiss()
        }
        binding.setHomeField.onClick {
            listener?.setStart()
            listener?.onDismiss()
            dismiss()
        }
        binding.addStopField.onClick {
            listener?.addStop()
            listener?.onDismiss()
            dismiss()
        }
    }

    interface DialogDismissListener{
        fun setEnd()
        fun setStart()
        fun addStop()
        fun onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding on to the destroyed view hierarchy.
        _binding = null
    }
}
