/*
 * Hub conference screen that implements ConferenceContract.View for a ConferencePresenter built
 * over the Room database. All inputs go to the presenter: the two scanner buttons, text from the
 * editor action, and camera codes from two BarCodeReaderView instances, one for the hub QR code
 * and one for volumes. scan and stopScan share one rule: a reader's visibility marks it as wanted,
 * so resumeViews and a late camera grant restart only the visible readers. Lifecycle calls are
 * forwarded to the presenter, and an OK result from LockedActivity unlocks it.
 */
package br.com.brirovio.view.ui.activity.conference

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityConferenceBinding
import br.com.brirovio.model.entity.db.VolumeEntity
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.zxing.BeepManager
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.custom.BarCodeReaderView

/**
 * Hub conference: reads the hub QR code, then checks in each scanned volume. The presenter drives
 * every state; this screen only shows the views of the state it is told to show.
 */
class ConferenceActivity : BaseActivity(), ConferenceContract.View {

    private val binding by lazy { ActivityConferenceBinding.inflate(layoutInflater) }
    private lateinit var presenter: ConferenceContract.Presenter
    private var beepManager: BeepManager? = null
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A grant resumes the readers already made visible; a refusal does
     * nothing.
     */
    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> if (granted) resumeViews() }
    /**
     * Kept per activity instance and not saved, so a recreated screen may ask again.
     */
    private var cameraAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        beepManager = BeepManager(this)
        presenter = ConferencePresenter(RoomDBHelper.appDatabase(this), this, this)
        binding.leftScannerButton.setOnClickListener { presenter.leftScannerButtonClicked() }
        binding.rightScannerButton.setOnClickListener { presenter.rightScannerButtonClicked() }
        // Typed codes and external scanners (which type the code and press enter) both end here.
        binding.inputBarcodeEditText.setOnEditorActionListener { v, _, _ ->
            presenter.enterDataScanned(v.text.toString().trim())
            // Cleared after the text is handed over, so the next code starts from an empty field.
            // An empty field still reaches the presenter as an empty string.
            v.text = ""
            true
        }
        // start runs once per creation, while resume and pause follow the lifecycle below.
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
        // Only an OK result for LOCKED_REQUEST_CODE reaches the presenter; any other result is
        // ignored.
        if (requestCode == LOCKED_REQUEST_CODE && resultCode == Activity.RESULT_OK) presenter.unlockedScreen()
    }

    /**
     * Starts the camera the first time, later only resumes the analysis. Codes arrive on the
     * analyzer thread and are handed to the presenter on the main thread.
     */
    private fun scan(reader: BarCodeReaderView) {
        // Shown first, so a permission grant that arrives later finds this reader visible in
        // resumeViews.
        reader.visibility = View.VISIBLE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asked once per screen (a refusal is not re-prompted on every resume); a grant starts
            // the visible readers.
            if (!cameraAsked) cameraPermission.launch(Manifest.permission.CAMERA)
            // Set even when no request is launched. For example, after a denial followed by a
            // resume, there is no second prompt.
            cameraAsked = true
        } else if (reader.previewStarted) reader.resumeScan()
        else reader.startPreview(this) { codes -> runOnUiThread { presenter.dataScanned(codes.first()) } }
    }

    private fun stopScan(reader: BarCodeReaderView) {
        // Pauses the reader only if it has started; hiding it marks it as not wanted by
        // resumeViews.
        if (reader.previewStarted) reader.pauseScan()
        reader.visibility = View.GONE
    }

    /**
     * A null volume, as for a code that was not found, shows "-" in every detail field; the
     * identifier and status are shown in both cases.
     */
    private fun showVolume(identifier: String?, volume: VolumeEntity?, status: String, color: Int) {
        binding.identifierTextView.text = identifier
        binding.customerNameTextView.text = volume?.customer ?: "-"
        binding.invoiceNumberTextView.text = volume?.invoiceNumber ?: "-"
        binding.partnerNameTextView.text = volume?.partner ?: "-"
        binding.routeCodeTextView.text = volume?.code ?: "-"
        binding.routeIdTextView.text = volume?.route?.toString() ?: "-"
        binding.statusTextView.text = status
        binding.bkgStatusView.setBackgroundResource(color)
        // Each result, found or not, ends with the information panel visible.
        putViewOnVolumeInformation()
    }

    override fun showLockedScreen() {
        // The result comes back in onActivityResult under LOCKED_REQUEST_CODE.
        startActivityForResult(Intent(this, LockedActivity::class.java), LOCKED_REQUEST_CODE)
    }

    override fun putViewsOnStartState() {
        // Both readers are paused and hidden, so resumeViews restarts neither until a later state
        // shows one.
        stopScan(binding.decoratedBarcodeView)
        stopScan(binding.scanVolumeBarCodeView)
        binding.maskQrCodeImageView.visibility = View.GONE
        binding.textForQrcodeRead.visibility = View.GONE
        binding.hublayout.visibility = View.GONE
        binding.scanVolumesLayout.visibility = View.GONE
        binding.inputBarcodeLayout.visibility = View.GONE
        hideVolumeInformation()
        hideLoadingVolumeInformation()
    }

    override fun changeIconLeftButton(left: Int) = binding.leftScannerButton.setImageResource(left)

    override fun changeIconRightButton(right: Int) = binding.rightScannerButton.setImageResource(right)

    override fun changeVisibilityLeftButton(visible: Boolean) {
        binding.leftScannerButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun putViewOnInputTypeCodeState() {
        // Switching to typing stops the volume camera and focuses the field, so keyboard scanners
        // type into it.
        stopScan(binding.scanVolumeBarCodeView)
        binding.inputBarcodeLayout.visibility = View.VISIBLE
        binding.inputBarcodeEditText.requestFocus()
    }

    override fun putViewOnScanQrCode() {
        binding.maskQrCodeImageView.visibility = View.VISIBLE
        binding.textForQrcodeRead.visibility = View.VISIBLE
        scan(binding.decoratedBarcodeView)
    }

    override fun putViewOnVolumeNotFound(volumeIdentifier: String) =
        showVolume(volumeIdentifier, null, "Volume não encontrado", R.color.color_e53a4e)

    override fun putViewOnVolumeInfoFound(volume: VolumeEntity) =
        showVolume(volume.identifier, volume, "Volume conferido", R.color.color_3cba23)

    override fun putViewOnScanTypeCodeState() {
        binding.inputBarcodeLayout.visibility = View.GONE
        // The inverse of putViewOnInputTypeCodeState: it hides the typing field and starts or
        // resumes the volume camera.
        scan(binding.scanVolumeBarCodeView)
    }

    override fun putViewOnLodingVolumeInfomation() {
        binding.scanVolumeLoadingLayout.visibility = View.VISIBLE
        // The shimmer runs only while the layout is visible; hideLoadingVolumeInformation stops it
        // before hiding.
        binding.scanVolumeLoadingLayout.startShimmer()
    }

    override fun hideLoadingVolumeInformation() {
        binding.scanVolumeLoadingLayout.stopShimmer()
        binding.scanVolumeLoadingLayout.visibility = View.GONE
    }

    override fun putViewOnVolumeInformation() {
        binding.scanVolumeInformationLayout.visibility = View.VISIBLE
    }

    override fun hideVolumeInformation() {
        binding.scanVolumeInformationLayout.visibility = View.GONE
    }

    override fun setProgressOfBeepedVolumes(total: Int) {
        binding.scannedVolumesTextView.text = total.toString()
    }

    override fun pauseViews() {
        // The readers stay visible, so resumeViews can restart them.
        if (binding.decoratedBarcodeView.previewStarted) binding.decoratedBarcodeView.pauseScan()
        if (binding.scanVolumeBarCodeView.previewStarted) binding.scanVolumeBarCodeView.pauseScan()
    }

    override fun resumeViews() {
        // Visibility, not preview state, decides which readers come back. Each one goes through
        // scan, so camera permission is checked again.
        if (binding.decoratedBarcodeView.visibility == View.VISIBLE) scan(binding.decoratedBarcodeView)
        if (binding.scanVolumeBarCodeView.visibility == View.VISIBLE) scan(binding.scanVolumeBarCodeView)
    }

    override fun putViewOnShowHubState() {
        binding.hublayout.visibility = View.VISIBLE
    }

    override fun hideViewsFromShowHubState() {
        binding.hublayout.visibility = View.GONE
    }

    override fun putViewOnScanVolumesState() {
        binding.scanVolumesLayout.visibility = View.VISIBLE
    }

    override fun hideViewsFromScanQrCodeState() {
        stopScan(binding.decoratedBarcodeView)
        binding.maskQrCodeImageView.visibility = View.GONE
        binding.textForQrcodeRead.visibility = View.GONE
    }

    override fun playBeep() {
        beepManager?.playBeepSoundAndVibrate()
    }

    override fun showMessageError(messageError: String) {
        Toast.makeText(this, messageError, Toast.LENGTH_LONG).show()
    }

    override fun startQueueForSendPubSubJobs() {
        PubSubHelper.sendJobs(this, "conference-queue")
    }

    override fun setStorageName(name: String) {
        binding.storageNameTextView.text = name
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the LockedActivity result.
         */
        const val LOCKED_REQUEST_CODE = 1070
    }
}
