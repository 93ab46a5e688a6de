/*
 * Runs the reverse-pickup screen: it reads the stored route, builds a checkout for the next
 * destination, forwards barcode scans to it and finishes the pickup on the server. onCreate shows
 * a tutorial with scanning paused, and the checkout is only created when the tutorial is
 * dismissed, so scans before that are dropped. The checkout reports back through
 * checkoutBusinessCallback, whose assignedJobs stores the order and jobs that every later step
 * reads. From there, failed jobs lead to sending occurrences; otherwise identification data, a
 * signature, identifiers and then the photo submit follow, and success clears the local pickup
 * tables.
 */
package br.com.brirovio.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.core.net.toFile

import br.com.brirovio.model.entity.api.DataTransitionPut
import br.com.brirovio.model.entity.api.Identifier
import br.com.brirovio.model.entity.api.JobRequest
import br.com.brirovio.model.entity.api.PutTransitionBody
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.entity.ui.Collect
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.ReversePickupManager
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.resize
import br.com.brirovio.util.toBase64
import br.com.brirovio.util.toBitmap
import br.com.brirovio.util.ui
import br.com.brirovio.util.NetworkErrorHelper
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.business.checkout.CheckoutBusiness
import br.com.brirovio.view.business.checkout.DynamicReverseVolumeCheckout
import br.com.brirovio.view.business.checkout.FixedReverseVolumeCheckout
import br.com.brirovio.view.contract.ReverseCollectionView

import com.google.gson.Gson

import java.io.File
import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.adapter.rxjava.HttpException

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * routeId and addressId are passed to whichever checkout loadFromDatabase builds.
 */
class ReverseCollectionPresenter(
    val context: Context,
    val view: ReverseCollectionView,
    val routeId: Long, val addressId: Long, val jobType: String,
    val destinationType: String
) {

    private var db: AppDatabase = RoomDBHelper.appDatabase(context)
    private val service: BrirovioRestService = BrirovioRestService
    /**
     * Reset to zero and empty whenever a photo is cancelled; savePackageCollect also clears
     * lastBarcodeNumberReader.
     */
    private var barcodeReaderCount: Int = 0
    private var lastBarcodeNumberReader: String = ""
    /**
     * Only written to and read back from the saved-instance Bundle; onCreate starts it as an empty
     * list.
     */
    private var packages: ArrayList<Collect>? = null
    private var sendDataRetryTimes: Int = 0
    private var checkoutBusiness: CheckoutBusiness? = null

    /**
     * Set by dataConfirmedResult; name and document are later passed to
     * ReversePickupManager.submit, so identification data must be confirmed before the signature
     * step.
     */
    private var name = ""
    private var document = ""
    private var relationship = ""

    /**
     * Both are filled only by assignedJobs, and the confirm, signature and submit paths do nothing
     * while either is null.
     */
    private var jobs: ArrayList<JobEntity>? = null
    private var order: OrderEntity? = null
    /**
     * Built by fetchRoute from the stored route JSON; stays null when no route is stored.
     */
    var routeInProgress: RouteInProgress? = null

    /**
     * True while the full-screen tutorial is up; fullScreenTutorialButtonClicked sets it back to
     * false.
     */
    private var isShowTutorial: Boolean = false

    companion object {
        /**
         * Bundle key under which the packages list is saved and restored.
         */
        var STATE_COLLECTS = "STATE_COLLECTS"
    }

    /**
     * Receives events from the checkout business and mostly forwards them to the view; the empty
     * overrides make those events no-ops on this screen.
     */
    private val checkoutBusinessCallback = object : CheckoutBusiness.CheckoutCallback {
        override fun showTutorial() {
            view.putViewOnTutorialState()
            view.showTutorial()
        }

        override fun lockScreen(itemID: String, orderID: Long, message: String, identifier: String) {

        }

        override fun hideTutorial() {
            view.putViewOnCollectsState()
        }

        override fun enableFinishButton(isEnabled: Boolean) {
            view.enableConfirmButton(isEnabled)
        }

        override fun playBeepOk() {
            view.playBeep()
        }

        override fun playBeepError(error: String?) {
            view.playBeepError(error)
        }

        override fun updateProgress(beepedCount: Int, notBeepedCount: Int) {
            view.updateProgress(beepedCount, notBeepedCount)
        }

        // An empty list does not call showCollects, so the view keeps showing whatever it last
        // received.
        override fun showGroupedVolumes(groupedVolumes: ArrayList<OrderWithJobs>) {
            if (groupedVolumes.isNotEmpty()) {
                view.showCollects(groupedVolumes)
            }
        }

        override fun takePhoto(code: String) {
            view.takePhoto(code)
        }

        override fun showError(text: String) {
            view.showError(text)
        }

        override fun showProgress() {}

        override fun hideProgress() {}
        // Delegates to the presenter so a cancelled photo resets the barcode tracking fields.
        override fun takePhotoCanceled() = this@ReverseCollectionPresenter.takePhotoCanceled()
        override fun showErrorHasVolumeWithoutidentification() {}
        override fun showLastSequenceBeeped(sequence: String) {}

        override fun connectionError() {}
        override fun finalizeJob() {}
        override fun sendAttemptPickups() {
            ULog.send("Bipagem", BrirovioSharedPref.userPhone, "Caiu em um sendAttemptPickups sem nada implementado!")
        }

        override fun goToJob(job: JobEntity) {}

        // Stores the order and jobs for the confirm and submit steps. When the order's
        // dynamicVolume is 1 the driver must confirm first through an alert; with any other value
        // the flow goes straight to confirmReverseCollects.
        override fun assignedJobs(order: OrderEntity, jobs: ArrayList<JobEntity>) {
            this@ReverseCollectionPresenter.order = order
            this@ReverseCollectionPresenter.jobs = jobs
            if (order.dynamicVolume == 1) {
                view.showAlertToConfirmCollect()
            } else {
                confirmReverseCollects()
            }
        }
    }

    /**
     * Order matters: permissions are requested, packages is reset and the route is parsed. Then
     * scanning is paused behind the tutorial, and no checkout exists until the tutorial button
     * calls loadFromDatabase.
     */
    fun onCreate() {
        view.checkPermissions()

        packages = arrayListOf()
        fetchRoute()

        isShowTutorial = true
        view.barcodePause()
        view.showFullScreenTutorial(true)
        sendDataRetryTimes = 0
    }

    private fun fetchRoute() {
        // Decodes the stored route bytes as JSON with Gson; a missing route or JSON leaves
        // routeInProgress untouched.
        db.routeCheckoutDAO().lastRoute?.json?.let {
            val routeJson = String(it)
            val route = Gson().fromJson(routeJson, Route::class.java)
            routeInProgress = RouteInProgress(route)
        }
    }

    fun loadFromDatabase() {
        // Like fetchRoute, this null-checks lastRoute, so nothing is loaded when no route is
        // stored. When there is no next destination, no checkout is created and scans are ignored.
        db.routeCheckoutDAO().lastRoute?.json?.let { json ->
            val routeJson = String(json)
            val route = Gson().fromJson(routeJson, Route::class.java)
            val destination = RouteInProgress(route).findNextDestination()
            destination?.let {

                // The destination's dynamicVolume flag picks the implementation, and both get the
                // same arguments. For example, a destination with dynamicVolume true gets
                // DynamicReverseVolumeCheckout.
                checkoutBusiness = if (it.dynamicVolume) {
                    DynamicReverseVolumeCheckout(
                        db, service,
                        it, routeId, addressId
                    )
                } else {
                    FixedReverseVolumeCheckout(db, service, it, routeId, addressId)
                }

                // The callback is attached before load() runs, so the checkout has somewhere to
                // report from the start.
                checkoutBusiness?.run {
                    setCheckoutCallback(checkoutBusinessCallback)
                    load()
                }
            }
        }
    }

    /**
     * Camera scans and typed codes, in barcodeEntered, take the same path into doCheckout and
     * differ only in the log line.
     */
    fun barcodeScanned(barcode: String) {
        ULog.send("ReverseCollection", BrirovioSharedPref.userPhone, "Barcode Scanned: $barcode")
        checkoutBusiness?.doCheckout(barcode)
    }

    fun barcodeEntered(barcode: String) {
        ULog.send("ScanCheckout", BrirovioSharedPref.userPhone, "Barcode Entered: $barcode")
        checkoutBusiness?.doCheckout(barcode)
    }

    fun takePhotoCanceled() {
        barcodeReaderCount = 0
        lastBarcodeNumberReader = ""
    }

    /**
     * A null barcode skips handing the photo to the checkout, but the last-read barcode is still
     * cleared.
     */
    fun savePackageCollect(barcodeNumber: String?, photoUri: Uri, bitmap: Bitmap) {
        barcodeNumber?.let { barcode ->
            checkoutBusiness?.onTookPhoto(barcode, photoUri, bitmap)
        }
        lastBarcodeNumberReader = ""
    }

    /**
     * Runs off the main thread: decodes the camera file, then saves it on the main thread through
     * savePackageCollect. A file that cannot be decoded counts as a cancelled photo.
     */
    suspend fun pickupAttachmentResult(identification: String, name: String, path: String) {
        val file = File(path)
        val bitmap = file.toBitmap()
        ULog.send(name, BrirovioSharedPref.userPhone, "Photo for $identification: $path")
        ui {
            view.hideProgress()
            if (bitmap != null) savePackageCollect(identification, Uri.fromFile(file), bitmap) else takePhotoCanceled()
        }
    }

    /**
     * Asks again for a permission the driver refused; when the system no longer shows the prompt
     * the app's settings page is opened so it can be granted there.
     */
    fun callAskForPermission(permission: String) {
        // Requires context to be an Activity; any other Context makes this cast throw.
        val activity = context as Activity
        Nammu.askForPermission(activity, permission, object : PermissionCallback {
            override fun permissionGranted() = view.checkPermissions()
            override fun permissionRefused() = activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        })
    }

    /**
     * Stores packages as a Serializable under STATE_COLLECTS; restoreSavedInstance reads it back.
     */
    fun fillBundleForSaveInstance(savedInstance: Bundle) {
        savedInstance.putSerializable(STATE_COLLECTS, packages)
    }

    fun restoreSavedInstance(savedInstanceState: Bundle) {
        // packages is replaced only when the key exists, so a Bundle without it keeps the current
        // list.
        savedInstanceState.getSerializable(STATE_COLLECTS)?.let {
            packages = it as ArrayList<Collect>
        }

    }

    fun onPause() {

    }

    fun onResume() {
    }

    private fun checkSendButtonState() {

    }

    /**
     * With a dynamic-volume order and a single job, the driver is asked to confirm a one-package
     * pickup, and confirmOnePackageCollectButtonClicked continues from there. For example, two
     * jobs, or an order with dynamicVolume 0, skip that alert.
     */
    fun confirmButtonClicked() {
        order?.let {
            jobs?.let { jobs ->
                if (jobs.size > 1 || it.dynamicVolume == 0) {
                    confirmReverseCollects()
                } else {
                    view.showAlertAboutOnePackageCollect()
                }
            }
        }
    }

    /**
     * Any job in FAIL status sends the flow down the occurrence path and skips identification and
     * signature. For example, three jobs with one FAIL send occurrences and then finish. orderId
     * must be non-null on the success path.
     */
    private fun confirmReverseCollects() {
        order?.let { order ->
            jobs?.let { jobs ->
                val errorJobs = jobs.filter { job -> job.status == JobEntity.FAIL }

                if (errorJobs.isEmpty()) {
                    view.goToConfirmReverseCollects(order.orderId!!)
                } else {
                    sendOccurrences()
                }
            }
        }
    }

    /**
     * When no stored occurrence produces a body, nothing is sent and the checkout is not finished.
     */
    private fun sendOccurrences() {
        val transitionPutList = createOccurrencesByTransitions()

        if (transitionPutList.isNotEmpty()) {
            var transitions: ArrayList<PutTransitionBody> = ArrayList()
            transitions.addAll(transitionPutList)

            sendOccurrences(transitions)
        }
    }


    /**
     * Groups stored occurrences by transitionName, and each group becomes one PutTransitionBody
     * with its distinct job ids and data entries. For example, occurrences (A, job 1, photo), (A,
     * job 2, text) and (B, job 1, identification) give A with jobs [1, 2] and two entries. They
     * also give B with jobs [1] and no entries, since identification yields no image.
     */
    private fun createOccurrencesByTransitions(): ArrayList<PutTransitionBody> {
        val listTransitiOrders = ArrayList<PutTransitionBody>()

        val occurrences = db.routeCheckoutDAO().occurrences
        occurrences?.let {
            val occurs = it.groupBy { occurrence -> occurrence.transitionName }

            occurs.forEach { item ->
                val transitionName = item.key;
                var jobsId = ArrayList<Long>()
                var occurrencesRequest = ArrayList<DataTransitionPut>()

                item.value.forEach { occurrence ->
                    if (!jobsId.contains(occurrence.jobId)) {
                        // Several occurrences of the same job in one transition add its id once.
                        jobsId.add(occurrence.jobId)
                    }

                    // photo and signature hold a file path; identification data is not sent
                    val image = when (occurrence.value) {
                        "identification" -> {

                            null
                        }

                        "photo",
                        "signature" ->

                            String(occurrence.image).fileToBase64()
                        else ->
                            String(occurrence.image)
                    }

                    // A null image, from identification or from a photo file that failed to
                    // decode, adds no data entry, but the job id is still listed.
                    image?.run {
                        occurrencesRequest.add(
                            DataTransitionPut(occurrence.label, this)
                        )
                    }
                }

                listTransitiOrders.add(
                    PutTransitionBody(
                        jobsId,
                        transitionName,
                        occurrencesRequest
                    )
                )
            }
        }

        return listTransitiOrders
    }


    /**
     * Decodes the file at this path, resizes it and Base64-encodes it. The file is deleted whether
     * or not decoding worked, so a failed decode returns null and the file is gone.
     */
    private fun String.fileToBase64(): String? {
        val file = File(this)
        val bitmap = file.toBitmap()
        val base64 = bitmap?.resize()?.toBase64()

        file.delete()

        return base64
    }

    /**
     * Passes the job to the checkout to undo its scan.
     */
    fun deleteVolume(job: JobEntity) {
        checkoutBusiness?.doUndoCheckout(job)
    }

    /**
     * Keeps the identification data for submit and then moves to the signature screen.
     */
    fun dataConfirmedResult(name: String, document: String, relationship: String) {
        this.name = name
        this.document = document
        this.relationship = relationship
        this.view.goToPickupSignature()
    }

    /**
     * When at least one job is SUCCESS or SUCCESS_BY_TAG, identifiers for all jobs go to the
     * server before submit; otherwise submit runs directly. If jobs is null, neither branch runs
     * and the progress shown here is not hidden.
     */
    fun signatureResult(signatureFileUri: Uri, bitmap: Bitmap) {
        this.view.showProgress()

        jobs?.filter { job ->
            job.status == JobEntity.SUCCESS || job.status == JobEntity.SUCCESS_BY_TAG
        }
            ?.run {
                if (isNotEmpty()) {
                    val identifiers = generateIdentifiers()
                    this@ReverseCollectionPresenter.sendIdentifiers(identifiers, signatureFileUri, bitmap)
                } else {
                    this@ReverseCollectionPresenter.submit(signatureFileUri, bitmap)
                }
            }
    }

    /**
     * Each Identifier carries the job's identification plus its itemId when present, otherwise its
     * orderId. Returns null only when jobs is null, which signatureResult already rules out.
     */
    private fun generateIdentifiers(): List<Identifier>? {
        return jobs?.map {
            val identifier = Identifier()
            identifier.identifier = it.identification

            if (it.itemId != null) {
                identifier.itemId = it.itemId
            } else {
                identifier.orderId = it.orderId
            }

            identifier
        }
    }

    /**
     * The request runs on a new thread and its callbacks arrive on the main thread. On failure
     * submit is never reached, so the pickup stays unsent.
     */
    private fun sendIdentifiers(identifiers: List<Identifier>?, signatureFileUri: Uri, bitmap: Bitmap) {
        Log.d("####RC", "ReverseCollectionPresenter::sendIdentifiers - Init")
        ULog.send("job", BrirovioSharedPref.userPhone, "ReverseCollectionPresenter::identifiers => ${Gson().toJson(identifiers)}")
        val call = service.api?.identifier(identifiers!!)

        call?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<List<Identifier>> {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    Log.d("####RC", "sendIdentifiers - fail")
                    view.hideProgress()

                    NetworkErrorHelper.sendError(e, "ReverseCollectionPresenter::sendIdentifiers => [${Gson().toJson(identifiers)}]")
                    NetworkErrorHelper.sendError(e, "ReverseCollectionPresenter::sendIdentifiers - jobs => ${jobs?.map { "[id: ${it.id}," + "jobId: ${it.jobId}, " + "itemId: ${it.itemId}, " + "orderId: ${it.orderId}, " + "status: ${it.status}, " + "jobOccurrenceType: ${it.jobOccurrenceType}, " + "identification: ${it.identification}, " + "isAlreadyProcessed: ${it.isAlreadyProcessed}, " + "fkOrderId: ${it.fkOrderId}, " + "isCanBeDeleted: ${it.isCanBeDeleted}]" }}")

                    // Timeouts, unknown hosts and HTTP errors show the connection-error state; any
                    // other failure shows a generic message.
                    if (e is SocketTimeoutException
                        || e is UnknownHostException
                        || e is HttpException
                    ) {
                        this@ReverseCollectionPresenter.view.connectionError()
                    } else {
                        this@ReverseCollectionPresenter.view.showError("Ops!!!, Falha para enviar identifiers, acione o pessoal do suporte !!!")
                    }
                }

                // Updates local jobs from the server reply, then submits. Submit also runs when
                // the reply is null, in which case the jobs are left as they were.
                override fun onNext(result: List<Identifier>?) {
                    Log.d("####RC", "sendIdentifiers - Success")

                    result?.run {
                        identifiers?.let { cpNotNullIdentifiers ->
                            this@ReverseCollectionPresenter.updateJobs(cpNotNullIdentifiers.map { it.identifier!! }, this)
                        }
                    }
                    this@ReverseCollectionPresenter.submit(signatureFileUri, bitmap)
                }
            })
    }

    /**
     * For each sent identification, the first local job with that identification is marked
     * SENT_TO_SERVER and saved. It takes the jobId of the first matching server identifier, and
     * takes that identifier's itemId only when the job has none. A job with no match in the reply
     * is still marked as sent.
     */
    private fun updateJobs(request: List<String>, identifiers: List<Identifier>) {
        request.forEach { identification ->
            val matchingIdentifiers = identifiers.filter { it.identifier == identification }
            val matchingJobs = jobs?.filter { it.identification == identification }

            matchingJobs?.firstOrNull()?.let {
                it.status = JobEntity.SENT_TO_SERVER

                if (matchingIdentifiers.isNotEmpty()) {
                    it.jobId = matchingIdentifiers.first().jobId

                    it.itemId ?: run { it.itemId = matchingIdentifiers.first().itemId }
                }

                db.routeCheckoutDAO().updateJob(it)
            }
        }
    }

    /**
     * Runs the transition request off the main thread and switches to the UI thread for progress
     * and the result.
     */
    private fun sendOccurrences(targets: ArrayList<PutTransitionBody>) {
        launchIO {
            ui { view.showProgress() }

            val call = TransitionStatusManager.setTransition(targets)

            ui {
                view.hideProgress()

                // An ApiCall.Error.Network result is handled like success and finishes the
                // checkout; any other error shows its message and keeps the local data. The
                // error's message must be non-null here.
                if (call.error != null && call.error !is ApiCall.Error.Network) {
                    view.showError(call.error?.message!!)
                } else {
                    finishCheckout()
                }
            }
        }
    }

    /**
     * A single job with a null or empty photo blocks the whole submit and names that volume in the
     * error. Otherwise each job's photo is Base64-encoded and sent with the signature bitmap, name
     * and document.
     */
    private fun submit(signatureFileUri: Uri, bitmap: Bitmap) {
        Log.d("####RC", "submit - init")
        jobs?.firstOrNull { job -> job.photo == null || job.photo.isEmpty() }?.run {
            ULog.backendError(BrirovioSharedPref.userPhone, "Job photo is null, orderId=${this.orderId}, jobId=${this.jobId}, itemId=${this.itemId}")
            view.hideProgress()
            view.showError("Ops!!!, Houve um erro na imagem tirada do volume ${this.identification}, por favor refaça a coleta!!!")
        } ?: run {
            launchIO {
                val jobsList = jobs?.map {
                    JobRequest(it.jobId, it.photo.toBase64())
                } ?: emptyList()


                val call = ReversePickupManager.submit(bitmap, jobsList, name, document)
                // The signature file is deleted after the call whatever its result; toFile
                // requires a file-scheme Uri.
                signatureFileUri.toFile().delete()

                ui {
                    view.hideProgress()

                    if (call.error != null && call.error !is ApiCall.Error.Network) {
                        view.showError(call.error?.message!!)
                    } else {
                        finishCheckout()
                    }
                }
            }
        }
    }

    /**
     * Clears file occurrences, occurrences, jobs and the order from the local database, then
     * closes the collect screen. It is called from the UI-thread result handlers.
     */
    internal fun finishCheckout() {
        db.routeCheckoutDAO().deleteFileOccurrences()
        db.routeCheckoutDAO().deleteOccurrences()
        db.routeCheckoutDAO().deleteJobs()
        db.routeCheckoutDAO().deleteOrder()
        view.finishCollect()
    }

    /**
     * Ends the tutorial state and resumes scanning. The checkout is only loaded at this point, so
     * scanning depends on this having run.
     */
    fun fullScreenTutorialButtonClicked() {
        isShowTutorial = false
        view.barcodeResume()
        view.showFullScreenTutorial(false)
        loadFromDatabase()
    }

    /**
     * Hands finishing to the checkout business.
     */
    fun confirmPickupButtonClicked() {
        checkoutBusiness?.doFinishCheckout()
    }

    fun confirmOnePackageCollectButtonClicked() {
        confirmReverseCollects()
    }

    /**
     * Deletes every stored occurrence and file occurrence, not only this order's, and sets all
     * jobs of the given order back to NOT_CHECKED so they can be scanned again.
     */
    fun rollbackOccurrence(orderId: Long) {
        db.routeCheckoutDAO().deleteOccurrences()
        db.routeCheckoutDAO().deleteFileOccurrences()

        val jobs = db.routeCheckoutDAO().getJobsByOrderId(orderId)
        jobs?.forEach {
            it.status = JobEntity.NOT_CHECKED
            db.routeCheckoutDAO().updateJob(it)
        }

        onResume()
    }

}
