package com.pridavik.mywayapp.dev

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.orhanobut.hawk.Hawk
import com.pridavik.mywayapp.R
import com.pridavik.mywayapp.auth.logIn.LogInViewModel
import com.pridavik.mywayapp.auth.logout.LogoutViewModel
import com.pridavik.mywayapp.auth.signUp.SignUpViewModel
import com.pridavik.mywayapp.databinding.FragmentDevelopmentBinding
import com.pridavik.mywayapp.models.optimizationProfile.LogInRequest
import com.pridavik.mywayapp.models.optimizationProfile.RegistrationResponse
import com.pridavik.mywayapp.models.optimizationProfile.SignUpRequest
import com.pridavik.mywayapp.utils.HawkManager
import com.pridavik.mywayapp.utils.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import unnamed.ViewExt

@AndroidEntryPoint
class DevelopmentFragment : Hilt_DevelopmentFragment<FragmentDevelopmentBinding>(R.layout.fragment_development) {
    /**
     * activityViewModels scopes these view models to the host activity, so they and their flows
     * outlive this fragment's view.
     */
    private val logoutViewModel by activityViewModels<LogoutViewModel>()
    private val signUpViewModel by activityViewModels<SignUpViewModel>()
    private val loginViewModel by activityViewModels<LogInViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.toolbarTitle.text = "Development"
        ViewExt.onClick(binding.toolbar.toolbarBackButton) {
            findNavController().navigateUp()
        }
        ViewExt.onClick(binding.logoutField) {
            logOutDialog()
        }
        ViewExt.onClick(binding.signUpField) {
            signUpDialog()
        }
        ViewExt.onClick(binding.loginField) {
            loginDialog()
        }

        binding.accessTokenText.text = HawkManager.getAccessToken()
        binding.authKeyText.text = Hawk.get("authKey", "")
        // When no userId is stored, the default 0 is shown as "0".
        binding.userIdText.text = Hawk.get<Int>("userId", 0).toString()
        binding.nameText.text = Hawk.get("userName", "")
        binding.emailText.text = Hawk.get("email", "")
    }
    private fun logoutObserver() {
        launchOnMain {
            // collectLatest cancels the block for an earlier event when a newer one arrives. No
            // branch here suspends, so each one finishes before the next event is handled.
            logoutViewModel.logoutObserver.collectLatest {
                when (it) {
                    is UiEvent.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UiEvent.Success -> {
                        binding.progressBar.visibility = View.GONE
                        Log.d(TAG, "Logout:  ${it.data}")
                        Toast.makeText(requireContext(), "LogOut", Toast.LENGTH_SHORT)
                            .show()
                        // These are the same keys that onViewCreated reads and sign-up writes. A
                        // key renamed in only one of these places would survive logout.
                        Hawk.delete("accessToken")
                        Hawk.delete("authKey")
                        Hawk.delete("userId")
                        Hawk.delete("userName")
                        Hawk.delete("email")
                        findNavController().navigateUp()
                    }
                    is UiEvent.Error -> {
                        binding.progressBar.visibility = View.GONE
                        Log.d(TAG, "Logout: error ${it.code}")
                        Log.d(TAG, "Logout: error message ${it.message}")
                    }
                    is UiEvent.Empty -> {}

                }
            }
        }
    }

    private fun logOutDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("Are you sure\nYou want to logout?")
            .setPositiveButton("Logout") { dialog, which ->
                logoutViewModel.logout(HawkManager.getAccessToken())
                // Collection starts only after the request is sent from the confirm button. The
                // Cancel path never subscribes.
                logoutObserver()
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            .show()

    }

    private fun signUpDialog() {
        // The parent is null because setView on the dialog attaches this view. It must not be
        // added to another container here.
        val view: View = layoutInflater.inflate(R.layout.sign_up_layout, null)
        val emailField = view.findViewById<EditText>(R.id.email)
        val nameField = view.findViewById<EditText>(R.id.name)
        val passwordField = view.findViewById<EditText>(R.id.password)
        val repeatPasswordField = view.findViewById<EditText>(R.id.repeatPassword)
        MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton("Sign Up") { dialog, which ->
                Log.d(TAG, "signUpDialog: ${emailField.text}  ${nameField.text}")
                // The argument order is name, email, password, repeat password, then the device
                // model from Build.MODEL.
                signUpViewModel.signUp(SignUpRequest(nameField.text.toString(), emailField.text.toString(), passwordField.text.toString(), repeatPasswordField.text.toString(), Build.MODEL))
                signUpObserver()
                // This toast appears as soon as the request is issued, before any Loading or
                // Success event arrives.
                Toast.makeText(requireContext(), "In Progress", Toast.LENGTH_SHORT)
                    .show()
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            .show()

    }

    private fun loginDialog() {
        val view: View = layoutInflater.inflate(R.layout.login_layout, null)
        val emailLoginField = view.findViewById<EditText>(R.id.emailLogin)
        val passwordLoginField = view.findViewById<EditText>(R.id.passwordLogin)
        MaterialAlertDialogBuilder(requireContext())
            .setView(view)
            .setPositiveButton("Login") { dialog, which ->
                loginViewModel.login(LogInRequest(emailLoginField.text.toString(), passwordLoginField.text.toString(), Build.MODEL))
                loginObserver()
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            .show()

    }
    private fun loginObserver() {
        launchOnMain {
            loginViewModel.loginObserver.collectLatest {
                when (it) {
                    is UiEvent.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UiEvent.Success -> {
                        binding.progressBar.visibility = View.GONE
                        (it.data as? RegistrationResponse)?.apply {
                            HawkManager.saveAccessToken(access_token)
                            HawkManager.putAuthKey(auth_key)
                            HawkManager.putProfileId(profile.id)
                            HawkManager.putProfileName(profile.name)
                            HawkManager.putProfileEmail(profile.email)
                            findNavController().navigateUp()
                        }
                    }
                    is UiEvent.Error -> {
                        binding.progressBar.visibility = View.GONE
                        Log.d(TAG, "Login: error ${it.code}")
                        when (it.code) {
                            // Only 401 is treated as wrong credentials and shown as a snackbar.
                            // Every other code shows the error's own message in a toast.
                            401 -> {
                                    val snackbarColor = ContextCompat.getColor(requireContext(), R.color.snacebarColor)
                                    val textColor = ContextCompat.getColor(requireContext(), R.color.white)
                                    Snackbar.make(binding.root, "Email or Password incorrect", Snackbar.LENGTH_SHORT)
                                        .setBackgroundTint(snackbarColor)
                                        .setTextColor(textColor).show()
                            }
                            else -> {
                                Toast.makeText(
                                    requireContext(),
                                    it.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                    is UiEvent.Empty -> {}
                }
            }
        }
    }
    private fun signUpObserver() {
        launchOnMain {
            signUpViewModel.signUpObserver.collectLatest {
                when (it) {
                    is UiEvent.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    is UiEvent.Success -> {
                        binding.progressBar.visibility = View.GONE
                        (it.data as? RegistrationResponse).apply {
                            Hawk.put("accessToken", this?.access_token)
                            Hawk.put("authKey", this?.auth_key)
                            // profile is reached through ?. as well, so a missing profile puts
                            // null under the three profile keys.
                            Hawk.put("userId", this?.profile?.id)
                            Hawk.put("userName", this?.profile?.name)
                            Hawk.put("email", this?.profile?.email)
                            Log.d(TAG, "RegistrationResponse:  $this")
                            findNavController().navigateUp()
                        }
                    }
                    is UiEvent.Error -> {
                        binding.progressBar.visibility = View.GONE
                        // A sign-up error only hides the progress bar and logs the code. Unlike
                        // login, nothing is shown to the user.
                        Log.d(TAG, "signUpObserver: error ${it.code}")
                    }
                    is UiEvent.Empty -> {}
                }
            }
        }
    }
}
