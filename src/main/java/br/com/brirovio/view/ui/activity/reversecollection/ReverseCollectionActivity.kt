/*
 * Runs the barcode scanning step of a reverse pickup for one route address. Camera frames or a
 * typed number go to the presenter, which drives this view through the ReverseCollectionView
 * callbacks: volume list, progress counts, beeps, dialogs and navigation. The last volume list is
 * cached and split by the selected tab into not-beeped and beeped volumes. The camera permission
 * check enables the reader, beep sound and click listeners. The signature, confirmation,
 * occurrence and camera screens return their results to the presenter. ReversePickupManager
 * LiveData drives the pending-upload banner.
 */
package br.com.brirovio.view.ui.activity.reversecollection

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityReverseCollectionNewBinding
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.offline.ReversePickupManager
import br.com.brirovio.presenter.ReverseCollectionPresenter
import br.com.brirovio.util.DialogCallBack
import br.com.brirovio.util.PermissionCallBack
import br.com.brirovio.util.PermissionUtil
import br.com.brirovio.util.REQUEST_CODE_FOR_OCCURRENCY
import br.com.brirovio.util.REQUEST_CODE_ORDER_DETAIL
import br.com.brirovio.util.ViewWidgetHelper
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.string
import br.com.brirovio.util.zxing.BeepManager
import br.com.brirovio.view.contract.ReverseCollectionView
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.adapter.OrderAdapter
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraCaptureResult
import br.com.brirovio.view.ui.components.EnterBarcodeView
import br.com.brirovio.view.ui.signature.SignatureActivity
import br.com.brirovio.view.ui.spanWith
import br.com.brirovio.view.ui.tutorial.MainInstructionsFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import pl.tajchert.nammu.Nammu

const val OCCURRENCY_REQUEST_CODE = 1050

class ReverseCollectionActivity : BaseActivity(),
    ReverseCollectionView {

    companion object {
        const val EXTRA_PARAM_ROUTE_ID = "EXTRA_PARAM_ROUTE_ID"
        const val EXTRA_PARAM_ADDRESS_ID = "EXTRA_PARAM_ADDRESS_ID"
        const val EXTRA_PARAM_JOB_TYPE = "EXTRA_PARAM_JOB_TYPE"

        /**
         * These three keys must equal the literal extra names that ConfirmReverseCollectActivity
         * puts in its result intent.
         */
        const val EXTRA_PARAM_NAME = "EXTRA_PARAM_NAME"
        const val EXTRA_PARAM_DOCUMENT = "EXTRA_PARAM_DOCUMENT"
        const val EXTRA_PARAM_RELATIONSHIPT = "EXTRA_PARAM_RELATIONSHIPT"
    }

    private val binding by lazy { ActivityReverseCollectionNewBinding.inflate(layoutInflater) }

    internal var presenter: ReverseCollectionPresenter? = null

    private var beepManager: BeepManager? = null

    /**
     * The full unfiltered list from the last showCollects call. The tab filters and progress
     * counts are always derived from it, never from the adapter's items.
     */
    private var allVolumes: List<OrderWithJobs> = listOf()

    /**
     * Assigned only in createPresenter when the intent has extras. Reading it before then, as
     * onOccurrence does, throws UninitializedPropertyAccessException.
     */
    private lateinit var destinationType: String

    /**
     * Flattens the jobs of every destination of the route in progress into one list, keeping
     * destination order. For example, destinations with 2 and 3 jobs give a list of 5. It returns
     * null if the presenter or any link in the chain is null.
     */
    private fun getDestinationJobs(): List<Job>? {
        return presenter
            ?.routeInProgress
            ?.route
            ?.destinations
            ?.fold(mutableListOf()) { list, destination ->
                list.apply { addAll(destination.jobs) }
            }
    }

    /**
     * Built lazily on first access in onCreate, after createPresenter, so destinationJobs is taken
     * from the presenter's route once at that moment. Null items passed to the occurrence callback
     * are ignored.
     */
    private val orderAdapter by lazy {
        OrderAdapter(
            isAppLight = false,
            destinationJobs = getDestinationJobs(),
            occurrenceCB = { item, clear -> item?.let { onOccurrence(it, clear) } },
            cancelCB = {},
            checkAllCB = {}
        )
    }

    //Parte inicial em que a câmera ainda não foi aberta.
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: the presenter must exist before saved state is restored into it and
        // before the adapter reads its route.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Nammu.init(applicationContext)
        createPresenter()
        configureTextTutorialFullScreen()

        savedInstanceState?.let { presenter?.restoreSavedInstance(it) }

        // A change to either flag recomputes the banner from both current values.
        ReversePickupManager.hasError.observe(this) { updatePendingMessage() }
        ReversePickupManager.hasPending.observe(this) { updatePendingMessage() }

        binding.layoutReverseCollection.ordersRecyclerView.adapter = orderAdapter

        // Switching tabs re-filters allVolumes. Reselecting the current tab does nothing.
        binding.layoutReverseCollection.scanTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                filterItemsList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        barcodeResume()
        presenter?.onResume()
        // Posting defers the relayout until after the current message, when the resumed views are
        // attached and measured.
        Handler().post { binding.orientationContent.requestLayout() }
    }

    override fun onPause() {
        super.onPause()
        barcodePause()
        presenter?.onPause()
    }

    /**
     * The presenter writes its state before super, so that state is saved with the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter?.fillBundleForSaveInstance(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter?.restoreSavedInstance(savedInstanceState)
    }

    private fun updatePendingMessage() {
        // Comparing with true treats a LiveData value that has not been set yet as false.
        val hasError = ReversePickupManager.hasError.value == true
        val hasPending = ReversePickupManager.hasPending.value == true

        binding.pendingPickupMessage.visibility =
            if (hasError || hasPending) View.VISIBLE
            else View.GONE

        // When both flags are set, the error text wins over the finishing text.
        binding.pendingPickupMessage.setText(
            if (hasError) R.string.reverse_pickup_finishing_error
            else R.string.reverse_pickup_finishing
        )
    }

    override fun barcodePause() {
        binding.barcodeScanner.pauseScan()
    }

    override fun barcodeResume() {
        binding.barcodeScanner.resumeScan()
    }

    /**
     * Without extras nothing is created, so the presenter stays null and destinationType stays
     * uninitialized. The string templates turn a missing job type or destination type into the
     * text "null".
     */
    private fun createPresenter() {
        intent?.extras?.let { extras ->
            val routeId = extras.getLong(EXTRA_PARAM_ROUTE_ID)
            val addressId = extras.getLong(EXTRA_PARAM_ADDRESS_ID)
            val jobType = extras.getString(EXTRA_PARAM_JOB_TYPE)
            destinationType = "${extras.getString("EXTRA_PARAM_DESTINATION_TYPE")}"
            presenter = ReverseCollectionPresenter(
                context = this,
                view = this,
                routeId = routeId,
                addressId = addressId,
                jobType = "$jobType",
                destinationType = destinationType
            )

            presenter?.onCreate()
        }
    }

    /**
     * Called by the presenter. Only a granted permission starts the reader, beep manager and click
     * listeners, so until then scanning, manual entry and confirm clicks do nothing. A refusal
     * closes the screen.
     */
    override fun checkPermissions() {
        PermissionUtil.checkPermission(
            this,
            Manifest.permission.CAMERA,
            object : PermissionCallBack {
                override fun permissionGranted() {
                    configureReader()
                    configureBeepManager()
                    configureListeners()
                }

                override fun permissionRefused() {
                    finish()
                }

                override fun showDialog() {
                    PermissionUtil.openDialog(
                        this@ReverseCollectionActivity,
                        R.drawable.baseline_perm_device_information_black_36,
                        this@ReverseCollectionActivity.getString(R.string.perm_camera_text),
                        this@ReverseCollectionActivity.getString(R.string.perm_camera_title),
                        object : DialogCallBack {
                            override fun navigateToSettings() {
                                presenter?.callAskForPermission(Manifest.permission.CAMERA)
                            }
                        }
                    ).show()
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nammu gets every permission result as well, so its pending requests are completed.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner sees key events first. The default handling runs only when the scanner
        // returns false.
        return binding.barcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun putViewOnTutorialState() {
        binding.layoutReverseCollection.root.visibility = View.INVISIBLE
        binding.layoutReverseCollection.confirmButton.visibility = View.INVISIBLE
        binding.orientationContent.visibility = View.VISIBLE
    }

    override fun putViewOnCollectsState() {
        binding.layoutReverseCollection.root.visibility = View.VISIBLE
        binding.layoutReverseCollection.confirmButton.visibility = View.VISIBLE
        binding.orientationContent.visibility = View.INVISIBLE
    }

    /**
     * The label and the enabled state always change together, so a disabled button shows the
     * waiting text.
     */
    override fun enableConfirmButton(isEnabled: Boolean) {
        binding.layoutReverseCollection.confirmButton.setText(if (isEnabled) {
            getString(R.string.text_push_to_confirm)
        } else {
            getString(R.string.text_waiting_beep)
        })
        binding.layoutReverseCollection.confirmButton.isEnabled = isEnabled
    }

    override fun showTutorial() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.orientationContent, MainInstructionsFragment())
            .commit()
    }

    /**
     * Caches the list, then updateProgress recomputes the tab counts and re-filters. The filter
     * then runs once more here.
     */
    override fun showCollects(volumes: List<OrderWithJobs>) {
        allVolumes = volumes
        updateProgress()
        filterItemsList()
    }

    /**
     * Every order is kept even when its filtered job list is empty, so the adapter gets one entry
     * per order on both tabs.
     */
    private fun showFiltered(volumes: List<Pair<OrderEntity, List<JobEntity>>>) {
        orderAdapter.items = (volumes.map { (order, jobs) ->
            OrderWithJobs().apply {
                this.order = order
                this.jobs = jobs
            }
        })
    }

    /**
     * Counts are over jobs, not orders. For example, 3 orders with 2 jobs each and 4 beeped give
     * updateProgress(4, 2).
     */
    private fun updateProgress() {
        val all = allVolumes.flatMap { it.jobs }
        val total = all.size
        val sent = all.count { it.isBeeped }
        updateProgress(sent, total - sent)
    }

    /**
     * clear undoes a recorded occurrence for the order. Otherwise the occurrence screen opens,
     * with a null partner id sent as 0.
     */
    internal fun onOccurrence(item: OrderWithJobs, clear: Boolean) {
        with(item.order) {
            if (clear) {
                presenter?.rollbackOccurrence(orderId)
            } else {
                showOccurrenceActivity(orderId, partnerId ?: 0L, jobType, destinationType)
            }
        }
    }

    private fun showOccurrenceActivity(
        orderId: Long,
        partnerId: Long,
        jobType: String?,
        destinationType: String
    ) {
        val intent = Intent(applicationContext, OccurrenceActivity::class.java)
        intent.run {
            putExtra("EXTRA_PARAM_ORDER_ID", orderId)
            putExtra("EXTRA_PARAM_PARTNER_ID", partnerId)
            putExtra(EXTRA_PARAM_JOB_TYPE, jobType)
            putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        }
        startActivityForResult(intent, REQUEST_CODE_FOR_OCCURRENCY)
    }

    /**
     * Only the first code of each detected batch is passed to the presenter.
     */
    private fun configureReader() {
        binding.barcodeScanner.startPreview(
            lifecycleOwner = this,
            listener = { codes ->
                codes.firstOrNull()?.let {
                    presenter?.barcodeScanned(it)
                }
            }
        )
    }

    private fun configureBeepManager() {
        beepManager = BeepManager(this)
    }

    /**
     * Called only after the camera permission is granted, so the keyboard entry and buttons are
     * wired only from then on.
     */
    private fun configureListeners() {
        binding.barcodeKeyboard.setOnClickListener {
            binding.enterBarcodeView.show()
        }

        binding.enterBarcodeView.setListener(object : EnterBarcodeView.OnEnterBarcodeListener {
            override fun onBarcodeNumberTextWrite(number: String) {
                presenter?.barcodeEntered(number)
            }
        })

        binding.layoutReverseCollection.confirmButton.setListener {
            presenter?.confirmPickupButtonClicked()
        }

        binding.fullScreenTutorial.fullScreenTutorialButton.setListener {
            presenter?.fullScreenTutorialButtonClicked()
        }
    }

    private fun configureTextTutorialFullScreen() {
        val subTitle = SpannableString(getString(R.string.text_scan_each_package))
        // Colours the part of the resource text that matches the given literal. spanWith is
        // project code, so what happens when the literal is missing is not shown here.
        subTitle.spanWith("CADA UM") {
            what = ForegroundColorSpan(
                    ContextCompat.getColor(this@ReverseCollectionActivity, R.color.color_e63b4f)
                )
            flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        binding.fullScreenTutorial.subTitleText.setText(subTitle)
    }

    override fun playBeep() {
        beepManager?.playBeepSoundAndVibrate()
    }

    /**
     * Always plays the error sound and vibration. A toast appears only when a message is given.
     */
    override fun playBeepError(error: String?) {
        beepManager?.playBeepErrorSoundAndVibrate()
        error?.let {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The barcode goes into the camera intent so handleAttachment can read it back from the
     * result. takePicture is registered as a property initializer, which meets the Activity Result
     * API rule that launchers are registered before the activity starts.
     */
    override fun takePhoto(barcodeNumber: String) {
        val intent = CameraActivity.newIntent(this, "")
        intent.putExtra("EXTRA_PARAM_IDENTIFICATION", barcodeNumber)
        takePicture.launch(intent)
    }

    //Método responsável pelo recebimento do retorno da câmera
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleAttachment)

    /**
     * With RESULT_OK, the progress indicator is shown and the presenter gets the identification, a
     * fixed attachment name and the photo path inside launchIO. This happens only when both the
     * file and the identification are present. Any other result code tells the presenter the photo
     * was cancelled.
     */
    private fun handleAttachment(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val identification = result.data?.getStringExtra("EXTRA_PARAM_IDENTIFICATION")
            val resultCamera: CameraCaptureResult? = CameraActivity.getResult(result.data)
            val file = resultCamera?.file

            showProgress()
            launchIO {
                file?.run {
                    val name = "HANDLE_ATTACHMENT_REVERSE_COLLECTION"

                    if (identification != null) {
                        presenter?.pickupAttachmentResult(identification, name, file.path)
                    }
                }
            }
        } else {
            presenter?.takePhotoCanceled()
        }
    }

    /**
     * Dispatches by request code. Codes not listed go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {

            SignatureActivity.REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {

                        it.extras?.run {
                            // The signature screen must return this Uri: the !! below throws if it
                            // is missing, and the bitmap is decoded from it before the presenter
                            // is called.
                            val fileUri = getParcelable<Uri>("RESULT_EXTRA_PARAM_FILE")
                            val bitmap = MediaStore.Images.Media.getBitmap(
                                contentResolver,
                                fileUri
                            )
                            presenter?.signatureResult(signatureFileUri = fileUri!!, bitmap = bitmap)
                        }
                    }
                }
            }

            ConfirmReverseCollectActivity.REQUEST_CONFIRM_COLLECT -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        it.extras?.run {
                            val name = getString(EXTRA_PARAM_NAME)
                            val document = getString(EXTRA_PARAM_DOCUMENT)
                            val relationship = getString(EXTRA_PARAM_RELATIONSHIPT)
                            // Templates turn a missing extra into the text "null" rather than
                            // passing null to the presenter.
                            presenter?.dataConfirmedResult("$name", "$document", "$relationship")
                        }
                    }
                }
            }

            REQUEST_CODE_ORDER_DETAIL -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A successful order detail result makes the presenter reload its data from
                    // the local database.
                    presenter?.loadFromDatabase()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun goToConfirmReverseCollects(orderId: Long) {
        val intent = Intent(this, ConfirmReverseCollectActivity::class.java)
        // Literal key equal to ConfirmReverseCollectActivity.EXTRA_PARAM_ORDER_ID.
        intent.putExtra("EXTRA_PARAM_ORDER_ID", orderId)
        startActivityForResult(intent, ConfirmReverseCollectActivity.REQUEST_CONFIRM_COLLECT)
    }

    override fun goToPickupSignature() {
        startActivityForResult(Intent(this, SignatureActivity::class.java), SignatureActivity.REQUEST_CODE)
    }

    /**
     * RESULT_OK tells the caller that the pickup was completed.
     */
    override fun finishCollect() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Scanning is paused while the full-screen tutorial covers the camera, and resumed when it is
     * hidden.
     */
    override fun showFullScreenTutorial(isShow: Boolean) {
        if (isShow) {
            binding.fullScreenTutorial.root.visibility = View.VISIBLE
            barcodePause()
        } else {
            binding.fullScreenTutorial.root.visibility = View.GONE
            barcodeResume()
        }
    }

    /**
     * Scanning stays paused while the dialog is open. Only the negative button resumes it, and the
     * positive button hands control to the presenter.
     */
    override fun showAlertToConfirmCollect() {
        binding.barcodeScanner.pauseScan()

        val builder =
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
        builder.setTitle("Tudo pronto?")
        builder.setMessage("Você terminou de escanear todos os volumes dessa entrega?")

        builder.setPositiveButton("SIM, TERMINEI") { _, _ ->
            presenter?.confirmButtonClicked()
        }

        builder.setNegativeButton("NÃO") { _, _ ->
            binding.barcodeScanner.resumeScan()
        }

        builder.create().show()
    }

    /**
     * The confirm button starts disabled. With a 6000 ms timer and 1000 ms ticks, the label counts
     * down from 5 and is enabled only in onFinish. Cancel stops the timer, resumes scanning and
     * closes the popup. Confirm closes the popup and calls the presenter without resuming
     * scanning.
     */
    override fun showAlertAboutOnePackageCollect() {
        binding.barcodeScanner.pauseScan()

        val popupWindow =
            ViewWidgetHelper.createPopupWindow(this, R.layout.dialog_alert_one_package_collect)

        val popupView = popupWindow.contentView
        val cancelButton = popupView.findViewById<MaterialButton>(R.id.cancelButton)
        val confirmButton = popupView.findViewById<MaterialButton>(R.id.confirmButton)
        var seconds = 5
        confirmButton.isEnabled = false

        val timer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                confirmButton.text = "Está certo! (${seconds--})"
            }

            override fun onFinish() {
                confirmButton.text = "Está certo!"
                confirmButton.isEnabled = true
            }
        }.start()

        cancelButton.setOnClickListener {
            timer.cancel()
            binding.barcodeScanner.resumeScan()
            popupWindow.dismiss()
        }

        confirmButton.setOnClickListener {
            popupWindow.dismiss()
            presenter?.confirmOnePackageCollectButtonClicked()
        }
    }

    /**
     * The snackbar stays until its action is tapped, and the action does nothing besides
     * dismissing it.
     */
    override fun genericApiError() {
        Snackbar.make(
            binding.layoutReverseCollection.confirmButton,
            R.string.text_generic_api_error,
            Snackbar.LENGTH_INDEFINITE
        ).setAction("Entendi") {

        }.show()
    }

    /**
     * Deletion happens only through the positive button. The negative button just closes the
     * dialog.
     */
    private fun showAlertToAskDeleteVolume(item: JobEntity) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
        builder.setTitle("Remover volume?")
        builder.setMessage("Você deseja remover o volume ${item.identification} ?")

        builder.setPositiveButton("REMOVER") { _, _ ->
            presenter?.deleteVolume(item)
        }

        builder.setNegativeButton("NÃO") { _, _ -> }
        builder.create().show()
    }

    /**
     * Tab 0 lists not-beeped volumes and tab 1 beeped ones. Any other position, such as -1 with no
     * tab selected, leaves the adapter unchanged.
     */
    private fun filterItemsList() {
        when (binding.layoutReverseCollection.scanTabLayout.selectedTabPosition) {
            0 -> showNotBipedItems()
            1 -> showBipedItems()
        }
    }

    private fun showBipedItems() {
        showFiltered(allVolumes.map {
            it.order to it.jobs.filter { volume -> volume.isBeeped }
        })
    }

    private fun showNotBipedItems() {
        showFiltered(allVolumes.map {
            it.order to it.jobs.filter { volume -> !volume.isBeeped }
        })
    }

    /**
     * Tab titles come from format resources with the counts, so tab 0 shows the not-beeped count
     * and tab 1 the beeped count. The list is then re-filtered for the current tab.
     */
    override fun updateProgress(beepedCount: Int, notBeepedCount: Int) {
        binding.layoutReverseCollection.scanTabLayout.getTabAt(0)?.text =
            string(R.string.scan_tab_not_biped, notBeepedCount)

        binding.layoutReverseCollection.scanTabLayout.getTabAt(1)?.text =
            string(R.string.scan_tab_biped, beepedCount)

        filterItemsList()
    }

    /**
     * Shows the given text until the user taps the action.
     */
    override fun showError(text: String) {
        Snackbar.make(
            binding.layoutReverseCollection.confirmButton,
            text,
            Snackbar.LENGTH_INDEFINITE
        ).setAction("Entendi") {

        }.show()
    }
}
