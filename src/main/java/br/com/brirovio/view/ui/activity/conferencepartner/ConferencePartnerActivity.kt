/*
 * Runs the partner pre-conference screen: codes read by the camera reader or typed into the input
 * field go to the presenter, which calls back the View methods here to switch layouts, show each
 * volume's result and update the count. Lifecycle events are forwarded to the presenter, while
 * pauseViews and resumeViews act only on the camera reader. The reader's visibility is the shared
 * state that decides scanning: scan shows it, stopScan hides it, and resumeViews restarts scanning
 * only while it is visible. Unlocking comes back through onActivityResult from LockedActivity.
 */
package br.com.brirovio.view.ui.activity.conferencepartner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityConferencePartnerBinding
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.view.ui.activity.LOCKED_ACTIVITY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.base.BaseActivity

/**
 * Partner pre-conference: every scanned or typed identifier is queued as a conference job. The
 * presenter drives the states; this screen only applies the views of each state.
 */
class ConferencePartnerActivity : BaseActivity(), ConferencePartnerContract.View {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, once the layout
     * inflater is available.
     */
    private val binding by lazy { ActivityConferencePartnerBinding.inflate(layoutInflater) }
    private lateinit var presenter: ConferencePartnerPresenter
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; a grant goes through resumeViews, so the reader starts only if it is
     * still visible.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) resumeViews() }
    private var cameraAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Created before the listeners below so every click and editor action has a presenter to
        // reach.
        presenter = ConferencePartnerPresenter(RoomDBHelper.appDatabase(this), this, this)
        binding.activityConferencePartnerBtnNext.setOnClickListener { presenter.nextButtonClicked() }
        binding.leftScannerButton.setOnClickListener { presenter.leftScannerButtonClicked() }
        binding.rightScannerButton.setOnClickListener { presenter.rightScannerButtonClicked() }
        // The trimmed text goes to the presenter, the field is cleared for the next code, and
        // returning true consumes the keyboard action.
        binding.inputBarcodeEditText.setOnEditorActionListener { v, _, _ ->
            presenter.enterDataScanned(v.text.toString().trim())
            v.text = ""
            true
        }
        // The state machine must leave its start state before the first pause reaches it.
        presenter.start()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result, such as a lock screen closed without RESULT_OK, leaves the
        // presenter untouched.
        if (requestCode == LOCKED_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) presenter.unlockedScreen()
    }

    private fun scan() {
        val reader = binding.scanVolumeBarCodeView
        // Made visible before the permission check, so after a grant resumeViews still finds a
        // visible reader and calls scan again.
        reader.visibility = View.VISIBLE
        // With permission, a started preview is only resumed; otherwise the preview is started
        // with a callback that runs on the UI thread and gives the presenter just the first of the
        // reported codes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asked once per screen (a refusal is not re-prompted on every resume); a grant starts
            // the visible readers.
            if (!cameraAsked) cameraPermission.launch(Manifest.permission.CAMERA)
            cameraAsked = true
        } else if (reader.previewStarted) reader.resumeScan()
        else reader.startPreview(this) { codes -> runOnUiThread { presenter.dataScanned(codes.first()) } }
    }

    private fun stopScan() {
        // Only a started preview is paused; hiding the reader then makes later resumeViews calls
        // skip scanning until scan runs again.
        if (binding.scanVolumeBarCodeView.previewStarted) binding.scanVolumeBarCodeView.pauseScan()
        binding.scanVolumeBarCodeView.visibility = View.GONE
    }

    override fun pauseViews() {
        // Unlike stopScan this keeps the reader visible, which is what lets resumeViews restart
        // it.
        if (binding.scanVolumeBarCodeView.previewStarted) binding.scanVolumeBarCodeView.pauseScan()
    }

    override fun resumeViews() {
        if (binding.scanVolumeBarCodeView.visibility == View.VISIBLE) scan()
    }

    override fun showLockedScreen() {
        startActivityForResult(Intent(this, LockedActivity::class.java), LOCKED_ACTIVITY_REQUEST_CODE)
    }

    override fun putViewsOnStartState() {
        // Both volume panels and the input field are cleared before scanning, so the screen starts
        // with only the reader.
        hideVolumeInformation()
        hideLoadingVolumeInformation()
        binding.inputBarcodeLayout.visibility = View.GONE
        scan()
    }

    override fun putViewOnScanTypeCodeState() {
        binding.inputBarcodeLayout.visibility = View.GONE
        scan()
    }

    override fun putViewOnInputTypeCodeState() {
        // The camera is paused and hidden before the field takes focus, so typing and camera
        // scanning are never active together.
        stopScan()
        binding.inputBarcodeLayout.visibility = View.VISIBLE
        binding.inputBarcodeEditText.requestFocus()
    }

    override fun changeVisibilityLeftButton(isVisible: Boolean) {
        binding.leftScannerButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun hideVolumeInformation() {
        binding.scanVolumeInformationLayout.visibility = View.GONE
    }

    override fun setProgressOfBeepedVolumes(amount: Int) {
        binding.scannedVolumesTextView.text = amount.toString()
    }

    override fun startQueueForSendPubSubJobs() {
        PubSubHelper.sendJobs(this, "driver-pre-conference")
    }

    override fun putViewOnScanVolumesState() {
        binding.scanVolumesLayout.visibility = View.VISIBLE
    }

    /**
     * The count received excludes this volume, which the presenter adds right after. Once shown,
     * the presenter is sent back to volume scanning so the next code is looked at.
     */
    override fun putViewOnVolumeInfoFound(identifier: String, numberOfBeepedVolumes: Int) {
        showVolume(identifier, "Volume conferido", R.color.color_3cba23)
        setProgressOfBeepedVolumes(numberOfBeepedVolumes + 1)
        // Posted so it runs after this callback returns, not inside the presenter call that
        // reached this method.
        binding.root.post { presenter.unlockedScreen() }
    }

    override fun putViewOnVolumeNotFound(identifier: String) =
        showVolume(identifier, "Volume não encontrado", R.color.color_e53a4e)

    /**
     * The found and not found cases differ only in status text and background color resource.
     */
    private fun showVolume(identifier: String, status: String, color: Int) {
        binding.identifierTextView.text = identifier
        binding.statusTextView.text = status
        binding.bkgStatusView.setBackgroundResource(color)
        putViewOnVolumeInformation()
    }

    override fun putViewOnVolumeInformation() {
        binding.scanVolumeInformationLayout.visibility = View.VISIBLE
    }

    override fun putViewOnLodingVolumeInfomation() {
        binding.scanVolumeLoadingLayout.visibility = View.VISIBLE
        binding.scanVolumeLoadingLayout.startShimmer()
    }

    override fun hideLoadingVolumeInformation() {
        binding.scanVolumeLoadingLayout.stopShimmer()
        binding.scanVolumeLoadingLayout.visibility = View.GONE
    }

    override fun changeIconLeftButton(icon: Int) = binding.leftScannerButton.setImageResource(icon)

    override fun changeIconRightButton(icon: Int) = binding.rightScannerButton.setImageResource(icon)
}
