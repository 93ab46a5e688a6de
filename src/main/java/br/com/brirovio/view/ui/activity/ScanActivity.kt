/*
 * Wires three code sources into ScanPresenter.barcodeScanned: the camera reader once permission is
 * granted, the EnterBarcodeView entry, and key events gathered by dispatchKeyEvent. The presenter
 * calls back through the ScanView methods to beep, show the last sequence, swap fragments into
 * jobContent, and pause or resume scanning. onBarcodeScanned then passes each accepted code to the
 * fragment currently in jobContent. scanEnabled gates only camera results, so typed and keyboard
 * codes still reach the presenter while scanning is disabled.
 */
package br.com.brirovio.view.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityScanNewBinding
import br.com.brirovio.presenter.ScanPresenter
import br.com.brirovio.util.DialogCallBack
import br.com.brirovio.util.PermissionCallBack
import br.com.brirovio.util.PermissionUtil
import br.com.brirovio.util.zxing.BeepManager
import br.com.brirovio.view.contract.ScanView
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.components.EnterBarcodeView
import br.com.brirovio.view.ui.fragment.checkout.ScanCheckoutContract
import pl.tajchert.nammu.Nammu

/**
 * Checkout host started for result (10500): reads codes from the camera reader, the typed entry
 * and an external scanner acting as a keyboard, and hands them to the hosted ScanCheckoutFragment,
 * which sets the result and finishes this screen.
 */
class ScanActivity : BaseActivity(), ScanView {

    private val binding by lazy { ActivityScanNewBinding.inflate(layoutInflater) }
    private lateinit var presenter: ScanPresenter
    private var beepManager: BeepManager? = null
    /**
     * Cleared by disableScan and set by enableScan; it is read only in the camera callback.
     */
    private var scanEnabled = true
    /**
     * Holds the characters typed outside an EditText since the last Enter.
     */
    private val keyBuffer = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set up here, before checkPermissions runs at the end of onCreate;
        // onRequestPermissionsResult feeds it the results.
        Nammu.init(applicationContext)
        beepManager = BeepManager(this)
        // Missing extras fall back to 0 for the ids and to an empty string for the types.
        presenter = ScanPresenter(
            this, this,
            intent.getLongExtra("EXTRA_PARAM_ROUTE_ID", 0L),
            intent.getLongExtra("EXTRA_PARAM_ADDRESS_ID", 0L),
            intent.getStringExtra("EXTRA_PARAM_SCAN_JOB_TYPE") ?: "",
            intent.getStringExtra("EXTRA_PARAM_DESTINATION_TYPE") ?: ""
        )
        binding.arrowBackButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The typed entry starts hidden, and the keyboard button reveals it.
        binding.enterBarcodeView.hide()
        binding.barcodeKeyboard.setOnClickListener { binding.enterBarcodeView.show() }
        binding.enterBarcodeView.setListener(object : EnterBarcodeView.OnEnterBarcodeListener {
            override fun onBarcodeNumberTextWrite(number: String) {
                presenter.barcodeScanned(number)
            }
        })
        // The instructions button stays hidden until showIntructionsButton(true) is called.
        showIntructionsButton(false)
        // The fragment is restored by the system on recreation, so it is only added once.
        if (savedInstanceState == null) presenter.onCreate()
        // Runs on every creation, including recreation, so the camera preview is started again
        // each time permission is held.
        checkPermissions()
    }

    override fun checkPermissions() {
        PermissionUtil.checkPermission(this, Manifest.permission.CAMERA, object : PermissionCallBack {
            override fun permissionGranted() {
                // Only the first code of each batch is used. An empty batch is ignored, and so is
                // any batch that arrives while scanning is disabled.
                binding.barcodeScanner.startPreview(this@ScanActivity) { codes ->
                    codes.firstOrNull()?.let { if (scanEnabled) presenter.barcodeScanned(it) }
                }
            }

            // Without the camera the typed entry and an external scanner still work.
            override fun permissionRefused() {}

            override fun showDialog() {
                PermissionUtil.openDialog(
                    this@ScanActivity,
                    R.drawable.baseline_perm_device_information_black_36,
                    getString(R.string.perm_camera_text),
                    getString(R.string.perm_camera_title),
                    object : DialogCallBack {
                        override fun navigateToSettings() {
                            startActivity(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                            )
                        }
                    }
                ).show()
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to Nammu in addition to the default handling.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * An external scanner types the code as keys followed by Enter; the characters are collected
     * until Enter and then scanned as one code.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Keys aimed at an EditText are left alone, so typing in a field is not swallowed into the
        // buffer. Only key-down events are buffered, so each key counts once.
        if (currentFocus !is EditText && event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter with an empty buffer falls through to the default handling.
                if (keyBuffer.isNotEmpty()) {
                    presenter.barcodeScanned(keyBuffer.toString())
                    // Cleared so the next code starts fresh. For example, the keys 1, 2, 3 and
                    // Enter scan "123".
                    keyBuffer.setLength(0)
                    return true
                }
            } else if (event.unicodeChar != 0) {
                // Keys without a character, such as Shift or the arrows, give unicodeChar 0 and
                // pass to the default handling.
                keyBuffer.append(event.unicodeChar.toChar())
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun showFragment(fragment: Fragment) {
        // Uses replace, so the fragment already in jobContent is swapped out rather than stacked.
        supportFragmentManager.beginTransaction().replace(R.id.jobContent, fragment).commit()
    }

    override fun disableScan() {
        scanEnabled = false
        binding.barcodeScanner.pauseScan()
    }

    override fun enableScan() {
        scanEnabled = true
        // Resuming is skipped until startPreview has run, for example while camera permission is
        // refused.
        if (binding.barcodeScanner.previewStarted) binding.barcodeScanner.resumeScan()
    }

    override fun showJobType(message: String) {
        title = message
    }

    override fun setInstructionsCallback(entity: View.OnClickListener) {
        binding.barcodeInstructions.setOnClickListener(entity)
    }

    override fun showIntructionsButton(show: Boolean) {
        binding.barcodeInstructions.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun playBeep() {
        beepManager?.playBeepSoundAndVibrate()
    }

    /**
     * If jobContent holds no ScanCheckoutContract.View, the code is dropped and scanning is
     * re-enabled so the reader is not left paused.
     */
    override fun onBarcodeScanned(barcode: String) {
        (supportFragmentManager.findFragmentById(R.id.jobContent) as? ScanCheckoutContract.View)
            ?.barcodeScanned(barcode) ?: enableScan()
    }

    override fun showLastSequence(sequence: String) {
        binding.ultSeqBeepText.text = sequence
        // An empty sequence hides the whole row rather than showing blank text.
        binding.ultSeqBeepLayout.visibility = if (sequence.isEmpty()) View.GONE else View.VISIBLE
    }
}
