/*
 * Shows a lock screen that is left by a numeric code, typed into a field or read from a QR code by
 * the camera. The presenter decides which input is visible through showPassword and hidePassword,
 * gets each code through setCode, and ends the screen through goToBackView. onCreate may finish at
 * once when the isBATInstance flag is set; otherwise it shows a stored lock message and wires the
 * listeners. The camera reader starts lazily and asks for the CAMERA permission first.
 */
package br.com.brirovio.view.ui.activity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityLockedBinding
import br.com.brirovio.presenter.LockedPresenter
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.LockedView
import br.com.brirovio.view.ui.base.BaseActivity
import com.google.android.material.snackbar.Snackbar

class LockedActivity : BaseActivity(), LockedView {

    private lateinit var presenter: LockedPresenter

    private val binding by lazy {
        ActivityLockedBinding.inflate(layoutInflater)
    }

    private fun hasPermission() = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), this::handlePermissionResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val isBatInstance = BrirovioSharedPref.isBATInstance
        // Comparing with true treats a null value the same as false.
        if (isBatInstance.get() == true) {
            goToBackView()
        }

        // A missing or blank stored message falls back to the default user_blocked text.
        val lockedMessage = BrirovioSharedPref.pref.getString("PARAM_APP_LOCKED_MESSAGE", "")
        if (lockedMessage.isNullOrBlank()) {
            binding.lockedAcitivityTextviewMessage.text = getString(R.string.user_blocked)
        } else {
            binding.lockedAcitivityTextviewMessage.text =
                lockedMessage
        }

        presenter = LockedPresenter(this, this)
        configureListeners()
    }

    override fun showPassword() {
        binding.passwordLayout.visibility = View.VISIBLE
        startQRCodeReader()
    }

    override fun hidePassword() {
        binding.passwordLayout.visibility = View.GONE
        stopQRCodeReader()
    }

    /**
     * On denial, OK calls startQRCodeReader again, which checks again and asks again; Cancel
     * leaves the reader hidden.
     */
    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            startQRCodeReader()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.camera_permission_error_title)
                .setMessage(R.string.camera_permission_error_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> startQRCodeReader() }
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .show()
        }
    }

    private fun stopQRCodeReader() {
        binding.lockedBarCodeReaderView.pauseScan()
    }

    private fun startQRCodeReader() {
        val hasPermission = hasPermission()

        // Without permission, both the reader and its QR view stay hidden.
        binding.lockedBarCodeReaderView.visibility = if (hasPermission) View.VISIBLE else View.GONE
        binding.lockedQRCode.visibility = if (hasPermission) View.VISIBLE else View.GONE

        if (hasPermission) {
            // The first start creates the preview and its callback; later starts only resume the
            // scan that hidePassword paused.
            if (!binding.lockedBarCodeReaderView.previewStarted) {
                binding.lockedBarCodeReaderView.startPreview(this) { codes ->
                    codes.firstOrNull()?.toIntOrNull()?.let { presenter.setCode(it) }
                }
            } else {
                binding.lockedBarCodeReaderView.resumeScan()
            }
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun showError(message: String) {
        Snackbar.make(binding.passwordLayout, message, Snackbar.LENGTH_LONG).show()
    }

    override fun goToBackView() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun configureListeners() {
        binding.unlockedButton.setOnClickListener {
            // The field is cleared before the presenter decides whether to show the password
            // layout.
            binding.tedPassword.setText("")
            presenter.unlockedButtonClicked()
        }

        binding.tedPassword.setOnEditorActionListener { textView, id, _ ->
            if ((id == EditorInfo.IME_NULL || id == EditorInfo.IME_ACTION_DONE) && textView != null) {
                // Empty or non-numeric text is sent as 0 rather than skipped.
                presenter.setCode(textView.text.toString().toIntOrNull() ?: 0)
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }

        binding.chatButton.setOnClickListener {
            presenter.openOccurrenceTicket()
        }
    }

    // Back navigation is disabled while the app is locked.
    override fun onBackPressed() {
    }

    /**
     * API errors reported here show nothing to the user.
     */
    override fun genericApiError() {
    }
}
