/*
 * Exercises the offline queues for transitions, reverse pickups, receipts and pub/sub jobs under
 * Robolectric, checking each against the backend's JSON state and the requests it recorded. Most
 * tests sign in and, where transitions or receipts are involved, store the route in progress from
 * the API so later assertions can read job states from that stored route. They then switch the
 * network with offline(), call the manager's processPendingActions() and poll shared preferences
 * until the queue drains. The WorkManager test clears WorkManager's static instances and reports a
 * validated Wi-Fi network to the registered callbacks so the constrained work can run.
 */
package br.com.brirovio.background

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import br.com.brirovio.Backend
import br.com.brirovio.app
import br.com.brirovio.model.entity.api.JobRequest
import br.com.brirovio.model.entity.api.PutTransitionBody
import br.com.brirovio.model.entity.api.internal.PendingTransition
import br.com.brirovio.model.entity.db.PubSubJobEntity
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.model.service.offline.ReceiptsUploadManager
import br.com.brirovio.model.service.offline.ReversePickupManager
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.sent
import br.com.brirovio.signIn
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.waitUntil
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The offline queues and upload managers, sent when the network is back. */
@RunWith(RobolectricTestRunner::class)
class OfflineQueuesTest {
    /**
     * JUnit runs this after every test, failing ones included, so a test that ends offline does
     * not leave the network down for the next test.
     */
    @After
    fun online() = offline(false)

    /**
     * Searches every route's destinations for the job with this id in the backend's current JSON;
     * first throws NoSuchElementException when no job has that id.
     */
    private fun job(id: Long): JsonObject = Backend.server.state().getAsJsonArray("routes").flatMap { r ->
        r.asJsonObject.getAsJsonArray("destinations").flatMap { d -> d.asJsonObject.getAsJsonArray("jobs").map { it.asJsonObject } }
    }.first { it["id"].asLong == id }

    /**
     * Blocks on the API call and stores its body in shared preferences, so assertions can read job
     * states from the stored route.
     */
    private fun routeInProgress() = BrirovioSharedPref.routeInProgress.set(runBlocking { BrirovioRestService.api.getRouteInProgress().body() })

    /**
     * Maps the queued transitions to their states in order; the result is null when nothing is
     * stored, so an empty list and a missing queue compare differently below.
     */
    private fun pendingStates() = BrirovioSharedPref.pendingTransition.get()?.entries?.map { it.state }

    @Test
    fun transitionsQueuedOfflineAreSentAndChecked() {
        signIn()
        routeInProgress()
        val tsm = TransitionStatusManager

        // With the network off, the transition must fail with a network error, yet stay queued as
        // UPDATE while the stored route already shows the first job PickedUp.
        offline(true)
        val r = runBlocking { tsm.setTransition(listOf(PutTransitionBody(listOf(7001, 7002), "pickup", listOf()))) }
        assertTrue(r.error is ApiCall.Error.Network)
        assertEquals(listOf(PendingTransition.State.UPDATE), pendingStates())
        assertEquals("PickedUp", BrirovioSharedPref.routeInProgress.get()!!.destinations[0].jobs[0].state)
        assertTrue(waitUntil { tsm.hasPending.value == true })

        offline(false)
        tsm.processPendingActions()
        // Back online, the queued UPDATE has to be sent and then checked before the queue empties,
        // so this wait is given a longer limit.
        assertTrue(waitUntil(10000) { pendingStates() == listOf<PendingTransition.State>() && tsm.hasPending.value == false })
        // The trailing newline sets the plain transition request apart from the check request,
        // whose path starts the same way.
        assertTrue(sent("POST /v3/transition\n").isNotEmpty() && sent("POST /v3/transition/check").isNotEmpty())
        assertEquals("PickedUp", job(7001)["state"].asString)
        assertEquals(false, tsm.hasError.value)

        // sent, but its check fails while offline: the error shows and the entry stays until a check succeeds
        runBlocking { tsm.setTransition(listOf(PutTransitionBody(listOf(7004), "delivery", listOf()))) }
        // Online, the delivery is sent at once and only its check is left queued, as CHECK.
        assertEquals(listOf(PendingTransition.State.CHECK), pendingStates())
        offline(true)
        tsm.processPendingActions()
        // A failed check sets hasError but keeps the CHECK entry, so a later pass can retry it.
        assertTrue(waitUntil { tsm.hasError.value == true })
        assertEquals(listOf(PendingTransition.State.CHECK), pendingStates())
        offline(false)
        tsm.processPendingActions()
        assertTrue(waitUntil(10000) { tsm.hasError.value == false && pendingStates() == listOf<PendingTransition.State>() })
    }

    @Test
    fun blockingOccurrenceWhoseStatusCannotBeReadIsLeftToTheCheckQueue() {
        signIn()
        routeInProgress()
        // The blocking occurrence is raised at the second destination, so that one becomes the
        // current destination.
        BrirovioSharedPref.currentDestination.set(BrirovioSharedPref.routeInProgress.get()!!.destinations[1])
        // the stand-in cannot number the blocked stop's orders, so it answers the status request with an error
        job(7003).addProperty("orderId", "sem número")
        val body = PutTransitionBody(listOf(7003), "CustomerNotFound", listOf()).apply { occurrenceName = "CustomerNotFound" }
        // withTimeout cancels the call with a TimeoutCancellationException after 10 seconds, so a
        // status read that never ends fails the test instead of hanging it.
        val r = runBlocking { withTimeout(10_000) { TransitionStatusManager.setTransition(listOf(body)) } }
        // The transition succeeds and its check is sent, but without a readable status the entry
        // stays queued as CHECK.
        assertTrue(r.error == null && sent("POST /v3/transition/check").isNotEmpty())
        assertEquals(listOf(PendingTransition.State.CHECK), pendingStates())
        // Written as not-equal-to-true so the assertion also passes when the flag was never
        // stored.
        assertFalse(BrirovioSharedPref.appOccurrenceLocked.get() == true)
    }

    @Test
    fun reversePickupQueuedOfflineIsRetried() {
        signIn()
        offline(true)
        // Offline, the reverse pickup returns a network error and is kept as a single pending
        // entry.
        val r = runBlocking { ReversePickupManager.submit(null, listOf(JobRequest(7005, "")), "Maria Souza", "52998224725") }
        assertTrue(r.error is ApiCall.Error.Network)
        assertEquals(1, BrirovioSharedPref.pendingReversePickup.get()!!.entries.size)

        offline(false)
        ReversePickupManager.processPendingActions()
        // After the retry the entry must be gone, the job picked up on the server and the
        // customer's name present in the pickup request.
        assertTrue(waitUntil { BrirovioSharedPref.pendingReversePickup.get()!!.entries.isEmpty() })
        assertEquals("PickedUp", job(7005)["state"].asString)
        assertTrue(sent("POST /v3/transition/pickup")[0].contains("Maria Souza"))
    }

    @Test
    fun receiptIsUploadedByTheQueue() {
        signIn()
        routeInProgress()
        val file = File(app.cacheDir, "receipt.jpg")
        // Writes a small, valid JPEG so the upload has a real image file to send.
        file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        ReceiptsUploadManager.upload(file, listOf(7003L))
        // Before any request, upload maps the file's path to its job ids and marks key 5001 in
        // receiptChecks as Uploading.
        assertTrue(waitUntil { BrirovioSharedPref.receiptFileMap.get()?.get(file.absolutePath) == listOf(7003L) })
        assertEquals("Uploading", BrirovioSharedPref.receiptChecks.get()!![5001L])

        ReceiptsUploadManager.processPendingActions()
        // Processing sends the file, clears its map entry and issues the check; the file itself
        // must be deleted afterwards.
        assertTrue(waitUntil { BrirovioSharedPref.receiptFileMap.get()?.isEmpty() == true && sent("GET /v1/pods/check").isNotEmpty() })
        assertFalse(file.exists())
        assertTrue(sent("POST /v1/pods/send")[0].contains("7003"))
        // The check request moves key 5001 on to Validating.
        assertTrue(waitUntil { BrirovioSharedPref.receiptChecks.get()!![5001L] == "Validating" })
    }

    @Test
    fun pubSubJobsAreSentByWorkManager() {
        signIn()
        val dao = RoomDBHelper.appDatabase(app).routeCheckoutDAO()
        dao.insert(PubSubJobEntity(topic = "conference-queue", data = """{"route":4301}"""))

        // what WorkManager's start-up initializer does at each process start (Robolectric runs no providers)
        for (f in listOf("sDefaultInstance", "sDelegatedInstance"))
            // Both static fields are nulled because WorkManager.initialize throws
            // IllegalStateException when an instance already exists in the same JVM.
            WorkManagerImpl::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        WorkManager.initialize(app, Configuration.Builder().build())

        // sendJobs returns the work's id, which is used at the end to read its WorkInfo.
        val id = PubSubHelper.sendJobs(app, "conference-queue")
        // the work waits for a connected network; Android tells WorkManager's network callback that one is up
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Callbacks are registered only once WorkManager starts tracking the network constraint,
        // so the test waits for them before reporting a network.
        assertTrue(waitUntil { shadowOf(cm).networkCallbacks.isNotEmpty() })
        val caps = ShadowNetworkCapabilities.newInstance().also { c ->
            with(NetworkCapabilities::class.java) { // what a validated Wi-Fi network has
                // Each name is resolved by reflection as NET_CAPABILITY_<name>, so a name the
                // Robolectric SDK lacks throws NoSuchFieldException.
                listOf("INTERNET", "VALIDATED", "NOT_RESTRICTED", "TRUSTED", "NOT_VPN", "NOT_VCN_MANAGED", "NOT_SUSPENDED", "NOT_ROAMING",
                    "NOT_CONGESTED", "FOREGROUND", "NOT_METERED", "NOT_BANDWIDTH_CONSTRAINED").forEach { shadowOf(c).addCapability(getField("NET_CAPABILITY_$it").getInt(null)) }
            }
            shadowOf(c).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        // activeNetwork can be null here; a shadow network with id 1 is then built instead.
        val net = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        // Every registered callback gets the capabilities and an unblocked status, so whichever
        // one tracks the constraint sees a usable network.
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(net, caps); it.onBlockedStatusChanged(net, false) }
        assertTrue(waitUntil(10_000) { Backend.server.state().getAsJsonArray("pubsub").size() > 0 })
        val msg = Backend.server.state().getAsJsonArray("pubsub")[0].asJsonObject
        assertEquals("conference-queue", msg["topic"].asString)
        assertEquals("""{"route":4301}""", msg["data"].asString)
        // The job row must leave the database once its message is published.
        assertTrue(waitUntil { dao.getPubSubJobs().isEmpty() })
        // a pass that had jobs asks to run again
        val info = { WorkManager.getInstance(app).getWorkInfoById(id).get() }
        // ENQUEUED with runAttemptCount 1 shows that the first run ended and the work was
        // scheduled again; the WorkInfo text becomes the failure message.
        assertTrue("${info()}", waitUntil { info()?.let { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } == true })
    }
}
