/*
 * Drives the occurrence screen. It loads the transitions for a job through TransitionRepository
 * and shows their labels after a leading prompt entry. When the user picks one, it hands that
 * transition to TransitionsBusiness to collect field values. When TransitionsBusiness finishes,
 * save marks the jobs of the current and extra orders as FAIL in the Room database, stores one
 * OccurrenceEntity per collected value, and returns to the route screen. The companion rebuilds
 * PutTransitionBody requests from those stored rows. The private send path pushes them through
 * TransitionStatusManager and then clears the checkout tables. The constructor disables sending
 * and wires both collaborators, and loadOcurrences must run before a selection can resolve to a
 * transition.
 */
package br.com.brirovio.view.ui.activity.occurrence

import android.content.Context
import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.DataTransitionPut
import br.com.brirovio.model.entity.api.PutTransitionBody
import br.com.brirovio.model.entity.api.renew.Transition
import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OccurrenceEntity
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.repositories.TransitionRepository
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.mediaStoreToBase64
import br.com.brirovio.util.renew.TransitionHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.business.transitions.TransitionsBusiness
import br.com.brirovio.view.business.transitions.TransitionsBusinessContract
import br.com.brirovio.model.service.ApiCall
import java.io.File

/**
 * ordersId holds extra orders whose jobs are marked together with orderId. The view must also
 * implement TransitionsBusinessContract.View, because createTransitionsBusiness casts it.
 */
class OccurrencyPresenter(private val context: Context,
                          val view: OccurrenceContract.View,
                          private val orderId: Long,
                          private val partnerId: Long,
                          private val jobType: String,
                          private val destinationType: String,
                          private val ordersId: ArrayList<Long>,
                          private val sendOccurrences: Boolean) : OccurrenceContract.Presenter {

    /**
     * The same database handle is used by save, which writes jobs and occurrences, and by
     * finishCheckout, which clears them.
     */
    private val db: AppDatabase = RoomDBHelper.appDatabase(context)
    private val service = BrirovioRestService
    private var transitionRepository: TransitionRepository? = null
    /**
     * This stays null until the repository callback delivers results, and
     * sendOccurrencyButtonClicked does nothing while it is null.
     */
    private var transitions: List<Transition>? = null
    private var transitionsBusiness: TransitionsBusiness? = null
    private var commentText = ""
    /**
     * The send button is disabled before anything is loaded, and both collaborators exist before
     * the view can trigger any presenter method.
     */
    init {
        view.enableSendButton(false)
        createTransitionRepository()
        createTransitionsBusiness()
    }

    private fun createTransitionRepository() {
        transitionRepository = TransitionRepository(db, service, object : TransitionRepository.Callback {
            override fun onTransitionsLoaded(transitions: List<Transition>) {
                processOccurrencyLoaded(transitions)
            }

            // onError also hides the shimmer, so a failed load does not leave the loading
            // indicator running.
            override fun onError(code: Int) {
                view.hideShimmerProgress()
                // ERROR_CODE_CONNECTION and ERROR_CODE_CRITICAL get their own texts, and any other
                // code falls back to the generic API error text.
                val errorMsg = when (code) {
                    TransitionRepository.ERROR_CODE_CONNECTION -> context.getString(R.string.text_connection_error)
                    TransitionRepository.ERROR_CODE_CRITICAL -> context.getString(R.string.text_api_error)
                    else -> context.getString(R.string.text_generic_api_error)
                }
                view.showError(errorMsg)
            }
        })
    }

    private fun createTransitionsBusiness() {
        // The cast throws ClassCastException if the view lacks the
        // TransitionsBusinessContract.View interface. onFinish hands the chosen transition and its
        // collected values to save.
        transitionsBusiness = TransitionsBusiness(orderId, GeolocationUtil(), view as TransitionsBusinessContract.View, object : TransitionsBusiness.TransitionBusinessListener {
            override fun onFinish(transition: Transition, result: ArrayList<TransitionsBusiness.TransitionValue>) {
                save(transition, result)
            }
        })
    }

    /**
     * The target ids are ordersId plus orderId, with zeros removed and duplicates dropped. For
     * example, ordersId [5, 0, 7] with orderId 5 gives [5, 7]. Each job of those orders becomes
     * FAIL and gets one row per collected value, so 2 jobs with 3 values give 6 rows. Each value
     * is stored as UTF-8 bytes in the image column, and createOccurrencesByTransitions decodes it
     * back.
     */
    private fun save(transition: Transition, result: ArrayList<TransitionsBusiness.TransitionValue>) {
        (ordersId + orderId).filter { it != 0L }.distinct().forEach { id ->
            db.routeCheckoutDAO().getJobsByOrderId(id).onEach {
                it.status = JobEntity.FAIL
                db.routeCheckoutDAO().updateJob(it)

                result.forEach { value ->
                    db.routeCheckoutDAO().insertOccurrence(OccurrenceEntity(
                            it.jobId,
                            transition.name,
                            value.name,
                            value.allowedType,
                            value.value.toByteArray(Charsets.UTF_8)
                    ))
                }
            }
        }
        // Navigation happens after all writes, even when no job matched the ids.
        view.goBackToRouteInProgress()
    }

    private fun sendOccurrences() {
        // The list is rebuilt from every stored job. When it is empty, no request is made and no
        // progress is shown.
        val occurrenceList = createOccurrencesByTransitions()
        if (occurrenceList.isNotEmpty()) {
            val listPutTransition = ArrayList<PutTransitionBody>()
            listPutTransition.addAll(occurrenceList)
            sendOccurrences(listPutTransition)
        }
    }

    /**
     * launchIO runs the request off the main thread, and each ui block switches back before
     * touching the view.
     */
    private fun sendOccurrences(list: List<PutTransitionBody>) = launchIO {
        ui { view.showProgress() }
        val callback = TransitionStatusManager.setTransition(list)
        ui {
            view.hideProgress()
            // No error, or a network error, finishes the checkout. Any other error shows its
            // message and keeps the local rows so they can be sent again.
            when(callback.error) {
                null -> finishCheckout(null)
                is ApiCall.Error.Network -> {
                    finishCheckout(null) // sem acesso a internet, finaliza o checkout mesmo assim
                }
                else -> {
                    view.showError(callback.error!!.message)
                }
            }
        }
    }

    /**
     * The checkout tables are cleared before the view is told to finish. The send path passes
     * null, so finishCollect receives no response there.
     */
    internal fun finishCheckout(response: TransitionStatusResponse?) {
        db.routeCheckoutDAO().deleteFileOccurrences()
        db.routeCheckoutDAO().deleteOccurrences()
        db.routeCheckoutDAO().deleteJobs()
        db.routeCheckoutDAO().deleteOrder()
        view.finishCollect(response)
    }

    override fun loadOcurrences() {
        view.showOccurenciesLayout(true)
        view.showShimmerProgress()
        // The shimmer stays visible until the repository answers through processOccurrencyLoaded
        // or onError.
        transitionRepository?.loadTransitions(jobType, orderId, destinationType)
    }

    private fun processOccurrencyLoaded(transitions: List<Transition>?) {
        view.hideShimmerProgress()
        this.transitions = transitions
        transitions?.let {
            // The prompt is inserted at index 0, so list position n maps to transition n-1. A null
            // list only hides the shimmer.
            val labels = ArrayList(TransitionHelper.getLabelsFromTransitions(transitions))
            labels.add(0, context.getString(R.string.choose_one_option))
            view.showTransitions(labels)
        }
    }

    override fun occurrencySelected(position: Int) {
        // Position 0 is the prompt, so only a real choice enables sending.
        view.enableSendButton(position > 0)
    }

    override fun commentTextChanged(text: String) {
        commentText = text
        // A blank comment disables the button even after a valid selection; whichever of the two
        // events came last decides.
        view.enableSendButton(!text.isBlank())
    }

    /**
     * item is the displayed label, matched back to a transition by title. An unknown title changes
     * nothing. A match switches from the list layout to the transition layout before execution
     * starts.
     */
    override fun sendOccurrencyButtonClicked(item: String) {
        transitions?.let {
            TransitionHelper.getTransitionByTitle(item, it)?.let {
                view.showOccurenciesLayout(false)
                view.showTransitionsLayout(true)
                transitionsBusiness?.execute(it)
            }
        }
    }

    override fun transitionResult(sequence: Int, value: String) {
        // Results are keyed by the step's sequence number and forwarded unchanged to the running
        // TransitionsBusiness.
        transitionsBusiness?.transitionResult(sequence, value)
    }

    override fun transitionArrayResult(sequence: Int,
                                       properties: java.util.ArrayList<TransitionPropertie>,
                                       values: java.util.ArrayList<String>) {
        transitionsBusiness?.transitionArrayResult(sequence, properties, values)
    }

    companion object {
        /**
         * The companion reads the database through App.context, so it works without a presenter
         * instance. Each job with stored occurrences yields one body for that job alone, and its
         * transition name is taken from the first occurrence. Jobs with no rows or a blank name
         * are skipped. Grouping by orderId only sets the iteration order.
         */
        fun createOccurrencesByTransitions(): List<PutTransitionBody> {
            val appDatabase = RoomDBHelper.appDatabase(App.context)
            val listRet = arrayListOf<PutTransitionBody>()

            val allJobs = appDatabase.routeCheckoutDAO().jobs
            val groupedJobs = allJobs.groupBy { it.orderId }

            groupedJobs.forEach { groupJobs ->
                groupJobs.value.forEach { job ->
                    val occurrences = appDatabase.routeCheckoutDAO().getByJob(job.jobId)
                    val transitionName = occurrences.firstOrNull()?.transitionName
                    if (!transitionName.isNullOrBlank()) {
                        val data = occurrences.map {
                            // The value column holds the allowed type saved by save.
                            // identification is sent as empty text. For signature and photo, the
                            // stored bytes are read as a media path and converted to Base64. Any
                            // other type sends the stored bytes decoded as text.
                            DataTransitionPut(it.label, when (it.value) {
                                "identification" -> ""
                                "signature",
                                "photo" -> {
                                    val photoAsBase64 = mediaStoreToBase64(it.image.toString(Charsets.UTF_8))
                                    File(it.value).delete()
                                    photoAsBase64
                                }
                                else -> {
                                    it.image.toString(Charsets.UTF_8)
                                }
                            })
                        }
                        val putTransitionBody = PutTransitionBody(listOf(job.jobId), transitionName, data)
                        var name = ""
                        // The occurrence name prefers the value of a statusName field. If there is
                        // none, or it is empty, the name falls back to the title of the current
                        // destination's transition with the same name, and otherwise to empty
                        // text.
                        val statusField = putTransitionBody.data.find {
                            it.field == "statusName"
                        }
                        if (statusField != null) {
                            name = statusField.value
                        }

                        if (name.isEmpty()) {
                            name = BrirovioSharedPref.currentDestination.get()?.transitions?.find { it.name == transitionName }?.title ?: ""
                        }
                        putTransitionBody.occurrenceName = name
                        listRet.add(putTransitionBody)
                    }
                }
            }
            return listRet

        }
    }

}
