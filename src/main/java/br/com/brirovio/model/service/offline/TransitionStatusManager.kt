/*
 * Keeps a queue of job state transitions, stored in shared preferences, so they can be resent and
 * their server status checked later. setTransition updates the local route, sends the transition
 * and appends a queue entry: CHECK if the send succeeded, UPDATE if it failed.
 * checkPendingTransitionsUpdate runs one pass at a time. It resends UPDATE entries, then polls the
 * status of CHECK entries, and saves each rebuilt queue through storePass so that entries appended
 * meanwhile are kept. After the queue changes, the LiveData flags are posted from it.
 */
package br.com.brirovio.model.service.offline

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.PutTransitionBody
import br.com.brirovio.model.entity.api.internal.PendingTransition
import br.com.brirovio.model.entity.api.internal.getAllJobIds
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.apiCallOf
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LOCKED_ACTIVITY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.occurrence.OcurrenceLockedActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import retrofit2.Response

// Transition Status Manager
object TransitionStatusManager : OfflineTask() {
    /**
     * These flags are set with postValue only, so observers get them asynchronously;
     * updateHasPending sets the first three and checkPendingTransitionsCheck sets hasError.
     */
    val hasPendingUpdates = MutableLiveData(false)
    val hasPendingCheck = MutableLiveData(false)
    val hasPending = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    /**
     * queueLock guards the read-modify-write of the stored queue between setTransition and
     * storePass. passLock is a coroutine Mutex because a pass suspends on network calls while
     * holding it.
     */
    private val queueLock = Any()
    private val passLock = Mutex()

    /**
     * When nothing is stored, this yields a fresh empty PendingTransition, which is saved only
     * once it is assigned back.
     */
    private var pendingTransition
        get() = BrirovioSharedPref.pendingTransition.get() ?: PendingTransition()
        set(value) {
            BrirovioSharedPref.pendingTransition.set(value)
        }

    // Adiciona transição de estado para a fila
    suspend fun setTransition(body: List<PutTransitionBody>): ApiCall<Response<Unit>> {
        logTransition(body)
        // This call's entry is added, under the queue lock, to the queue as stored after the
        // network call, so entries that a resend pass writes meanwhile are kept.
        val pending = mutableListOf<PendingTransition.Entry>()

        // The local route changes before the network call, so the screen shows the new state even
        // when the send fails and the entry is queued as UPDATE.
        updateRoute(body)

        val response = putTransition(body)

        // Success needs both no ApiCall error and no error body, so an HTTP error response is also
        // queued as UPDATE for resending.
        if (response.error == null && response.data?.errorBody() == null) {
            pending.add(PendingTransition.Entry(body, PendingTransition.State.CHECK))
            // Clearing the offline flag here also re-enables the blocking-occurrence check in
            // putTransition.
            BrirovioSharedPref.isAppOffline.set(false)
            ULog.send("PutTransition", BrirovioSharedPref.userPhone, "Success")
        } else {
            pending.add(PendingTransition.Entry(body, PendingTransition.State.UPDATE))
            ULog.send("PutTransition", BrirovioSharedPref.userPhone, "Erro: ${response.error?.toString() ?: response.data?.errorBody().toString()}")
        }

        synchronized(queueLock) {
            pendingTransition = PendingTransition((pendingTransition.entries + pending).toMutableList())
        }
        updateHasPending()
        return response
    }

    //Registrando as transições encaminhadas
    private fun logTransition(body: List<PutTransitionBody>) {
        // Expects a non-empty body, since only the first item's jobs are read for this line.
        ULog.send("PutTransition", BrirovioSharedPref.userPhone, "Enviando " + body[0].jobs)
        // Only the logged copy drops data values longer than 50 characters; the body that is sent
        // keeps them.
        val filteredBody = body.map { data ->
            PutTransitionBody(
                jobs = data.jobs,
                name = data.name,
                data = data.data.filter { it.value.length <= 50 }
            )
        }
        ULog.send("PutTransition", BrirovioSharedPref.userPhone, filteredBody.toString())
    }

    // Atualiza localmente o estado dos jobs que foram alterados
    private fun updateRoute(body: List<PutTransitionBody>) {
        body.forEach { jobBody ->
            jobBody.jobs.forEach { jobId ->
                updateJob(jobId, jobBody.name, jobBody.occurrenceName)
            }
        }
    }

    /**
     * Scans every destination and job for the id, and requires a route in progress because of the
     * !!. For example, a name equal to the pickup type in any case, with a blank occurrenceName,
     * gives state PickedUp and the pickup title. A returned job with a blank occurrenceName gets a
     * blank title.
     */
    private fun updateJob(jobId: Long, name: String, occurrenceName: String) {
        val route = BrirovioSharedPref.routeInProgress.get()!!
        route.destinations.forEach { destination ->
            destination.jobs.forEach { job ->
                if (job.id == jobId) {
                    // Names that match no job type are stored as the state verbatim.
                    job.state = when (name.uppercase()) {
                        JobTypeEnum.Pickup.type.uppercase() -> Job.State.PickedUp.name
                        JobTypeEnum.Delivery.type.uppercase() -> Job.State.Delivered.name
                        JobTypeEnum.Return.type.uppercase() -> Job.State.Returned.name
                        else -> name
                    }
                    job.title =
                        if (occurrenceName.isBlank() && job.state == Job.State.PickedUp.name)
                            App.context.getString(R.string.title_pickup)
                        else if (occurrenceName.isBlank() && job.state == Job.State.Delivered.name)
                            App.context.getString(R.string.title_delivery)
                        else {
                            occurrenceName
                        }
                    // The whole destination is marked Finished as soon as any one of its jobs
                    // matches.
                    destination.state = DestinationStatusEnum.Finished.toString()
                    // "transitioning" is the same status text that the server status checks below
                    // look for.
                    job.check?.status = "transitioning"
                }
            }
        }

        BrirovioSharedPref.routeInProgress.set(route)
    }

    // Verifica transições pendentes para gravar no servidor
    suspend fun checkPendingTransitionsUpdate() {
        passLock.withLock {
        val queued = pendingTransition
        // The rebuilt list puts CHECK entries first and appends the resend results after them. For
        // example, for [U1, C1, U2], if U1 succeeds and U2 fails, the list becomes [C1, C(U1),
        // U2].
        val allStillPending = queued.getCheck().toMutableList()
        val pendingToUpdate = queued.getUpdate()

        for (data in pendingToUpdate) {
            ULog.send("PutTransition checkPendingTransitionsUpdate", BrirovioSharedPref.userPhone, "Enviando pendente")
            logTransition(data.body)

            val response = putTransition(data.body)
            if (response.error == null && response.data?.errorBody() == null) {
                allStillPending.add(PendingTransition.Entry(data.body, PendingTransition.State.CHECK))
                BrirovioSharedPref.isAppOffline.set(false)
            } else {
                allStillPending.add(data)
            }
        }

        // The count read at the start of the pass is what lets storePass keep entries that
        // setTransition appended during the resends.
        storePass(queued.entries.size, allStillPending)
        // Runs after the store, so entries promoted to CHECK in this pass are polled in the same
        // pass.
        checkPendingTransitionsCheck()
        updateHasPending()
        }
    }

    private suspend fun putTransition(body: List<PutTransitionBody>): ApiCall<Response<Unit>> {
        // Verificando se jobs tem ocorrencia de bloqueio que exija verificação do job put para "carregar" corretamente o status da tela
        // Seja para libera-la ou para bloqueá-la

        val currentDestination = BrirovioSharedPref.currentDestination.get()
        // Only the blocking list of the current destination's first job is consulted.
        val blockedOccurrences =  currentDestination?.jobs?.firstOrNull()?.block //lista de ocorrencias bloqueantes V3
        val user = BrirovioSharedPref.user.get()
        // The route's bypass value wins whenever it is non-null; the user's trusted flag is used
        // only when it is null.
        val isDefer = /*Autorização explícita do bypass da rota ou, na falta dela, usuário confiável*/
            BrirovioSharedPref.routeInProgress.get()?.bypass?.occurrenceBlocking ?: (user?.trusted == true)
        // True only outside a BAT instance, while online, without deferral and with a block list,
        // and when some body item's occurrenceName is in that list.
        val hasBlockedOccurrence = if(BrirovioSharedPref.isBATInstance.get() != true &&
                (BrirovioSharedPref.isAppOffline.get() != true) &&
                !isDefer && blockedOccurrences != null)
                blockedOccurrences.any{ occurrenceId ->
                    body.any {
                        //Compara a transição com as ocorrências bloqueantes
                        it.occurrenceName == occurrenceId
                    }
                }
            else
                false
        // The transition is sent whatever the blocking check found; the check only decides whether
        // to poll afterwards.
        val response = apiCallOf { BrirovioRestService.api.putTransitionV3(body) }

        if (response.error is ApiCall.Error.Network)
            return response.also {
                BrirovioSharedPref.currentOrderId.remove()
            }

        if (!hasBlockedOccurrence)
            return response.also {
                BrirovioSharedPref.currentOrderId.remove()
            }

        // Polls until the last job leaves "transitioning" or a status request fails; there is no
        // limit on the number of polls.
        var statusData = getTransitionsStatus(body.getAllJobIds())

        while(true) {
            if (statusData.data != null) {
                val jobStatusList = statusData.data?.jobs

                // Only the last job's status is compared, and last() needs a non-empty jobs list.
                if (jobStatusList?.last()?.status == "transitioning") {
                    // A still-transitioning status waits 500 ms before the next request; a null
                    // data with no error is requested again without waiting.
                    delay(500)
                } else {
                    statusData.data?.let { status ->

                        if (status.blocked == true) {
                            BrirovioSharedPref.currentOrderId.set(
                                BrirovioSharedPref.currentDestination.get()?.jobs?.firstOrNull()?.orderId.toString()
                            )
                            // The lock flag and the status are stored before the screen is opened.
                            BrirovioSharedPref.appOccurrenceLocked.set(true)
                            BrirovioSharedPref.appOccurrenceLockedData.set(status)

                            showOccurrenceLockedScreen()
                        }
                    }

                    // Returns the original PUT response, not the status data.
                    return response
                }
            }
            // hasBlockedOccurrence is already true at this point, so this branch never returns.
            if(!hasBlockedOccurrence){
                BrirovioSharedPref.currentOrderId.remove()
                return response
            }
            // A failed status request ends the polling, as a network failure of the send does above.
            if (statusData.error != null) return response
            statusData = getTransitionsStatus(body.getAllJobIds())
        }
    }

    //Abrindo a activity de tela de ocorrencias bloqueantes
    private fun showOccurrenceLockedScreen() {
        val intent = Intent(App.getCurrentActivity(), OcurrenceLockedActivity::class.java)
        // The result comes back to the activity that is current at this moment, under
        // LOCKED_ACTIVITY_REQUEST_CODE.
        App.getCurrentActivity().startActivityForResult(intent, LOCKED_ACTIVITY_REQUEST_CODE)
    }

    // Verifica transições pendentes que não completaram para reenvio
    private suspend fun checkPendingTransitionsCheck() {
        val queued = pendingTransition
        // UPDATE entries are kept as they are. A CHECK entry is kept only if its status request
        // fails or any of its jobs is still transitioning. For example, [done, error] drops the
        // entry but sets hasError.
        val allStillPending = queued.getUpdate().toMutableList()
        val pendingToCheck = queued.getCheck()

        var currentHasError = false
        for (data in pendingToCheck) {
            val response = getTransitionsStatus(data.allJobIds)
            // hasError covers every CHECK entry in this pass, including those being dropped.
            currentHasError = currentHasError || response.error != null || (response.data?.jobs?.any { job -> job.status == "error" } == true)
            if (response.error != null || response.data?.jobs?.any { job -> job.status == "transitioning" } == true) {
                allStillPending.add(data)
            }
        }

        // The next pass replaces this value, so a pass with no errors clears it.
        hasError.postValue(currentHasError)
        storePass(queued.entries.size, allStillPending)
    }

    // setTransition only appends, so the entries past those a pass read were queued while it ran.
    private fun storePass(readCount: Int, rebuilt: List<PendingTransition.Entry>) = synchronized(queueLock) {
        // For example, if a pass read 3 entries and setTransition appended one more meanwhile,
        // drop(3) keeps that new entry after the rebuilt ones.
        pendingTransition = PendingTransition((rebuilt + pendingTransition.entries.drop(readCount)).toMutableList())
    }

    // Verifica se algum job teve erro no servidor
    private suspend fun getTransitionsStatus(jobIds: List<Long>): ApiCall<TransitionStatusResponse> {
        // Uses the same apiCallOf wrapper as the send, so callers inspect error and data rather
        // than the raw response.
        return apiCallOf { BrirovioRestService.api.getTransitionsStatus(jobIds) }
    }

    private fun updateHasPending() {
        // The queue is read once, so all three flags describe the same snapshot.
        val entries = pendingTransition.entries
        // The flag is true while UPDATE entries remain;
        // same for hasPendingCheck below.
        hasPendingUpdates.postValue(entries.any { it.state == PendingTransition.State.UPDATE })
        hasPendingCheck.postValue(entries.any { it.state == PendingTransition.State.CHECK })
        hasPending.postValue(entries.isNotEmpty())
    }

    override fun processPendingActions() {
        // This check is not under queueLock. Passes launched one after another wait on passLock in
        // turn, and each re-reads the queue when it starts.
        if (BrirovioSharedPref.isLoggedIn && pendingTransition.entries.isNotEmpty()) {
            launchIO { checkPendingTransitionsUpdate() }
        }
    }
}
