/*
 * Finishes the checkout of one route address. It reads that address's orders and jobs from the
 * local database. If any job succeeded, it loads the transition for the job type and lets
 * TransitionsBusiness collect the user's values; otherwise it only sends pending occurrences. The
 * collected values become a success PutTransitionBody, which is joined with the occurrence bodies.
 * Jobs marked SUCCESS_BY_TAG are first posted as identifiers, then the bodies are queued in
 * TransitionStatusManager and the local checkout tables are cleared. The fields filled by loadData
 * (orders, order, jobType, transitionsBusiness) are read by every later step, so start must run
 * before any transition callback arrives.
 */
package br.com.brirovio.view.ui.activity.finishjob

import android.content.Context
import android.util.Log

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.DataTransitionPut
import br.com.brirovio.model.entity.api.Identifier
import br.com.brirovio.model.entity.api.PutTransitionBody
import br.com.brirovio.model.entity.api.renew.Transition
import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.repositories.TransitionRepository
import br.com.brirovio.util.DestinationHelper
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.NetworkErrorHelper
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.ui
import br.com.brirovio.util.toBitmap
import br.com.brirovio.util.resize
import br.com.brirovio.util.toBase64
import br.com.brirovio.util.renew.TransitionHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.business.transitions.TransitionsBusiness
import br.com.brirovio.view.business.transitions.TransitionsBusinessContract
import br.com.brirovio.view.ui.activity.occurrence.OccurrencyPresenter

import com.google.gson.Gson

import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.adapter.rxjava.HttpException

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FinishJobPresenter(
    private var db: AppDatabase,
    private var context: Context,
    private var service: BrirovioRestService,
    private var geolocationUtil: GeolocationUtil,
    internal var view: FinishJobContract.View,
    private var routeId: Long,
    private var addressId: Long,
    private var destinationType: String
) : FinishJobContract.Presenter {

    /**
     * Every order with its jobs for routeId and addressId; loadData appends to this list and the
     * later send steps read it.
     */
    private val ordersWithJobs = mutableListOf<OrderWithJobs>()
    /**
     * Only the first loaded order is kept here; it supplies the orderId for TransitionsBusiness.
     */
    private var order: OrderEntity? = null
    /**
     * Values the user entered during the transition; onFinish replaces this list just before
     * sendData reads it.
     */
    private var values: ArrayList<TransitionsBusiness.TransitionValue> = arrayListOf()
    private var jobType = ""
    private var transitionsBusiness: TransitionsBusiness? = null

    private var sendDataRetryTimes = 0

    /**
     * onTransitionsLoaded runs only the transition that matches jobType; if none matches, progress
     * is hidden and nothing more happens. onError turns repository error codes into message
     * strings, with a generic message for unknown codes.
     */
    private var transitionRepository = TransitionRepository(db, service, object :
        TransitionRepository.Callback {
        override fun onTransitionsLoaded(transitions: List<Transition>) {
            view.hideProgress()
            TransitionHelper.getTransitionByJobType(jobType, transitions)?.let {
                transitionsBusiness?.execute(it)
            }
        }

        override fun onError(code: Int) {
            view.hideProgress()
            val msgError = when (code) {
                TransitionRepository.ERROR_CODE_CONNECTION -> context.getString(R.string.text_connection_error)
                TransitionRepository.ERROR_CODE_CRITICAL -> context.getString(R.string.text_api_error)
                TransitionRepository.ERROR_CODE_NO_DESTINATION -> context.getString(R.string.dialog_updated_route_msg)
                else -> context.getString(R.string.text_generic_api_error)
            }
            view.showError(msgError)
        }
    })

    override fun start() {
        loadData()
        sendDataRetryTimes = 0
    }

    /**
     * Builds nothing while order is null. The view must also implement
     * TransitionsBusinessContract.View, or the cast throws ClassCastException.
     */
    private fun createTransitionsBusiness() {
        order?.let {
            transitionsBusiness = TransitionsBusiness(
                it.orderId,
                geolocationUtil,
                view as TransitionsBusinessContract.View,
                transitionsBusinessListener
            )
        }
    }

    /**
     * True if any job in any order is SUCCESS or SUCCESS_BY_TAG. It is false when there are no
     * jobs at all.
     */
    private fun hasSuccessJobs(ordersWithJobs: List<OrderWithJobs>): Boolean {
        return ordersWithJobs.flatMap {
            it.jobs
        }.any { it.status == JobEntity.SUCCESS || it.status == JobEntity.SUCCESS_BY_TAG }
    }

    private fun loadData() {
        ordersWithJobs.addAll(
            db.routeCheckoutDAO().getOrderByRouteAndAddress(
                routeId,
                addressId
            )
        )

        // With no rows, order stays null, so no TransitionsBusiness is created and the transition
        // callbacks do nothing.
        if (ordersWithJobs.isEmpty()) {
            view.showError(context.getString(R.string.error_finish_job))

            ULog.backendError(
                BrirovioSharedPref.userPhone,
                "Não foi possível finalizar o job, dados vazio, routeId=$routeId, addressId=$addressId"
            )
            return
        }

        // Only the first order sets order and jobType, but hasSuccessJobs checks the whole field;
        // the lambda parameter hides the field, so this.ordersWithJobs is needed.
        ordersWithJobs.first()?.let { ordersWithJobs ->

            order = ordersWithJobs.order
            jobType = ordersWithJobs.order.jobType ?: ""

            view.showTitleBar(DestinationHelper.getJobName(jobType))

            createTransitionsBusiness()

            if (hasSuccessJobs(this.ordersWithJobs)) {
                transitionRepository.loadTransitions(
                    jobType,
                    ordersWithJobs.order.orderId,
                    destinationType
                )
            } else {
                // With no successful job, only occurrences are sent and no transition form is
                // shown. If there are none, the view is never finished.
                val transitions = OccurrencyPresenter.createOccurrencesByTransitions()

                if (transitions.isNotEmpty()) {
                    sendTransitionsV3(transitions)
                }
            }
        }
    }

    /**
     * The values are stored before sendData, because createSuccessByTransitions reads the field
     * and not the argument.
     */
    private val transitionsBusinessListener = object :
        TransitionsBusiness.TransitionBusinessListener {
        override fun onFinish(
            transition: Transition,
            result: ArrayList<TransitionsBusiness.TransitionValue>
        ) {
            this@FinishJobPresenter.values = result
            sendData(transition)
        }
    }

    override fun goBackTransition(): Boolean {
        return transitionsBusiness?.goBackTransition() ?: false
    }

    /**
     * Builds the bodies in the background, since fileToBase64 reads and decodes image files, then
     * goes back to the UI thread to send them.
     */
    private fun sendData(transition: Transition) {
        view.showProgress()

        launchIO {

            val listAPI = arrayListOf<PutTransitionBody>()

            createSuccessByTransitions(transition)?.let {
                Log.d("####ST", "transitionPut => name=${it.name}, jobsId=${it.jobs}")
                listAPI.add(it)
            }

            // Occurrence bodies follow the success body in the same list, so both are sent
            // together.
            val transitions = OccurrencyPresenter.createOccurrencesByTransitions()

            if (transitions.isNotEmpty()) {
                listAPI.addAll(transitions)
            }

            ui {
                view.hideProgress()
                sendIdentifiers(listAPI)
            }
        }
    }

    /**
     * Collects the jobs whose status is SUCCESS_BY_TAG from all orders. When there are any, they
     * must be posted before the transitions are queued; otherwise the queuing happens at once.
     */
    internal fun sendIdentifiers(targets: ArrayList<PutTransitionBody>) {
        val identifiers: List<JobEntity> = mutableListOf<JobEntity>().apply {
            ordersWithJobs.forEach {
                it.jobs?.forEach {
                    if (it.status == JobEntity.SUCCESS_BY_TAG) {
                        add(it)
                    }
                }
            }
        }

        if (identifiers.isNotEmpty()) {
            sendIdentifiers(generateIdentifiers(identifiers), targets)
        } else {
            sendTransitionsV3(targets)
        }
    }

    private fun sendIdentifiers(
        identifiers: List<Identifier>,
        targets: ArrayList<PutTransitionBody>
    ) {

        view.showProgress()

        Log.d("####RC", "sendIdentifiers - Init")

        ULog.send(
            "job",
            BrirovioSharedPref.userPhone,
            "FinishJobPresenter::identifiers => ${Gson().toJson(identifiers)}"
        )

        // The transitions are queued only in onNext. On an error the checkout is not finished and
        // the local data stays.
        service?.api?.identifier(identifiers)
            ?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<List<Identifier>> {

                override fun onNext(identifier: List<Identifier>) {
                    Log.d("####RC", "sendIdentifiers - Success")
                    view.hideProgress()

                    sendTransitionsV3(targets)
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable) {

                    Log.d("####RC", "sendIdentifiers - fail")
                    view.hideProgress()

                    NetworkErrorHelper.sendError(
                        e,
                        "FinishJobPresenter::sendIdentifiers => ${Gson().toJson(identifiers)}"
                    )

                    // Timeouts, unknown hosts and HTTP errors call connectionError. Any other
                    // failure shows the identifier error message.
                    if (e is SocketTimeoutException || e is UnknownHostException || e is HttpException) {
                        view.connectionError()
                    } else {
                        view.showError(context.getString(R.string.error_send_identifiers))
                    }
                }
            })
    }

    /**
     * Each job becomes one Identifier holding its identification, plus its itemId, or its orderId
     * when itemId is null.
     */
    private fun generateIdentifiers(jobs: List<JobEntity>): List<Identifier> {
        return jobs.map {
            Identifier().apply {
                identifier = it.identification

                if (it.itemId != null) {
                    itemId = it.itemId
                } else {
                    orderId = it.orderId
                }
            }
        }
    }

    /**
     * setTransition is started on the IO scope, and finishCheckout runs right after on the calling
     * thread without waiting for it.
     */
    private fun sendTransitionsV3(targets: List<PutTransitionBody>) {
        launchIO {
            TransitionStatusManager.setTransition(targets)
        }

        finishCheckout()
    }

    /**
     * Deletes file occurrences, then occurrences, then jobs, then the order, and then closes the
     * screen.
     */
    private fun finishCheckout() {
        db.routeCheckoutDAO().deleteFileOccurrences()
        db.routeCheckoutDAO().deleteOccurrences()
        db.routeCheckoutDAO().deleteJobs()
        db.routeCheckoutDAO().deleteOrder()

        view.hideProgress()
        view.finishJob()
    }

    /**
     * Keeps every job that is not FAIL. For example, jobs with SUCCESS, FAIL and SUCCESS_BY_TAG
     * give two ids. It returns null when every job failed, so only occurrences are sent.
     */
    private fun createSuccessByTransitions(transition: Transition): PutTransitionBody? {
        val jobIds = ordersWithJobs.flatMap { ordersWithJobs ->
            ordersWithJobs.jobs.filter { it.status != JobEntity.FAIL }.map { it.jobId }
        }

        return if (jobIds.isNotEmpty()) {
            val dataTransitionPut = arrayListOf<DataTransitionPut>()

            values.forEach {
                // For photo and signature, the value is a file path that is sent as base64.
                // Identification values are left out, since identifiers are posted separately. Any
                // other type is sent as it is.
                val value = when (it.allowedType) {
                    "photo", "signature" -> fileToBase64(it)
                    "identification" -> null
                    else -> {
                        it.value
                    }
                }

                // Values that come out null, such as a file that could not be decoded, are skipped
                // rather than sent empty.
                if (value != null) {
                    dataTransitionPut.add(
                        DataTransitionPut(
                            field = it.name,
                            value = value
                        )
                    )
                }
            }
            PutTransitionBody(
                jobs = jobIds,
                name = transition.name,
                data = dataTransitionPut
            )
        } else {
            null
        }
    }

    /**
     * The file is deleted whether or not the conversion worked, so the image cannot be read again
     * later.
     */
    private fun fileToBase64(transitionValue: TransitionsBusiness.TransitionValue): String? {
        val file = File(transitionValue.value)
        val bitmap = file.toBitmap()?.resize()?.toBase64()
        file.delete()
        return bitmap
    }

    /**
     * Passes results from the view to the transition in progress; nothing happens if no
     * TransitionsBusiness was created.
     */
    override fun transitionArrayResult(
        sequence: Int,
        properties: ArrayList<TransitionPropertie>,
        values: ArrayList<String>
    ) {
        transitionsBusiness?.transitionArrayResult(sequence, properties, values)
    }

    override fun transitionResult(sequence: Int, value: String) {
        transitionsBusiness?.transitionResult(sequence, value)
    }
}
