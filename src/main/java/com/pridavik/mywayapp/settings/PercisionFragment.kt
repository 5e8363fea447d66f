/*
 * Settings screen for choosing between coordinate and address navigation precision, with the
 * choice stored through HawkManager. A tap on either field writes the new value and then calls
 * drawUi, which reads the stored value back and switches the check images and explanation texts.
 * The screen therefore shows what was stored, not what was tapped. The binding exists only between
 * onCreateView and onDestroyView, and drawUi and the click handlers need it to be non-null.
 */
package com.pridavik.mywayapp.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.databinding.FragmentPercisionBinding
import com.pridavik.mywayapp.navigation.NavigationPrecisionEnum
import com.pridavik.mywayapp.utils.HawkManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.onClick

@AndroidEntryPoint
class PercisionFragment : Hilt_PercisionFragment() {
    private var _binding: FragmentPercisionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPercisionBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any click so the first frame already matches the stored preference.
        drawUi()
        with(binding) {
            toolbar.toolbarTitle.text = getString(R.string.navigation_precision_title)
            toolbar.toolbarBackButton.onClick {
                findNavController().navigateUp()
            }
            coordinatesField.onClick {
                HawkManager.putNavigationPrecision(NavigationPrecisionEnum.COORDINATE)
                drawUi()
            }
            addressField.onClick {
                HawkManager.putNavigationPrecision(NavigationPrecisionEnum.ADDRESS)
                drawUi()
            }
        }
    }

    private fun drawUi() {

        val type = HawkManager.getNavigationPrecision()
        // Any value other than COORDINATE falls through to the address state.
        if (type == NavigationPrecisionEnum.COORDINATE) {
            with(binding) {
                // INVISIBLE keeps the image's space so the rows don't shift, while the texts use
                // GONE and drop out of the layout entirely.
                addressImage.visibility = View.INVISIBLE
                coordinatesImage.visibility = View.VISIBLE

                textForCoordinates.visibility = View.VISIBLE
                textForAddress.visibility = View.GONE
            }
        } else {
            with(binding) {
                addressImage.visibility = View.VISIBLE
                coordinatesImage.visibility = View.INVISIBLE

                textForCoordinates.visibility = View.GONE
                textForAddress.visibility = View.VISIBLE
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep destroyed views alive.
        _binding = null
    }
}
