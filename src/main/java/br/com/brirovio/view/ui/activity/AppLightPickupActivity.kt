/*
 * Shows the jobs of one pickup stop grouped by order, split into a not-scanned tab and a scanned
 * tab, and lets the user confirm, unconfirm or record an occurrence per order or for all orders at
 * once. Job statuses and occurrences live in the local database behind the DAO. Each of these
 * actions writes there and then calls updateProgress, which re-reads everything to redraw the tab
 * counts, the finish button and the visible list. The destination comes from shared preferences,
 * or else from the stored route in progress. Finishing opens FinishJobActivity, and an OK result
 * from it closes this screen with OK as well.
 */
package br.com.brirovio.view.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityAppLightPickupBinding
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.BrirovioDAO
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.string
import br.com.brirovio.view.ui.activity.finishjob.FinishJobActivity
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.adapter.OrderAdapter
import br.com.brirovio.view.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

class AppLightPickupActivity : BaseActivity() {

    companion object {
        private const val FINISH_JOB = 1051
        private const val OCCURRENCE_JOBS = 1052
        private const val OCCURRENCE_ORDER = 1053
    }

    /**
     * Defaults to 0 when the extra is absent. It is used with addressID to look up this stop's
     * orders and is forwarded to FinishJobActivity.
     */
    private val routeID by lazy { intent?.getLongExtra("EXTRA_PARAM_ROUTE_ID", 0) ?: 0 }
    private val addressID by lazy { intent?.getLongExtra("EXTRA_PARAM_ADDRESS_ID", 0) ?: 0 }
    private val jobType by lazy { intent?.getStringExtra("EXTRA_PARAM_SCAN_JOB_TYPE") ?: "" }
    private val destinationType by lazy { intent?.getStringExtra("EXTRA_PARAM_DESTINATION_TYPE") ?: "" }
    private val db: BrirovioDAO by lazy {
        RoomDBHelper.appDatabase(this).routeCheckoutDAO()
    }
    private val orderAdapter: OrderAdapter by lazy {
        // The adapter gets the jobs of every destination in the last stored route, read once when
        // the adapter is first used. Callbacks with a null item are dropped.
        OrderAdapter(true, destinationJobs, { item, clear -> item?.let { onOccurrence(it, clear) } }, { it?.let(::onCancel) }, { it?.let(::onCheckAll) })
    }
    private val binding: ActivityAppLightPickupBinding by lazy {
        ActivityAppLightPickupBinding.inflate(layoutInflater)
    }

    private var destination: Destination? = null
    var orderID: Long = 0
    var partnerID: Long = 0

    /**
     * Job ids that have an occurrence row, kept only when the job belongs to the current
     * destination. Every read runs a new query, so the value always reflects the latest writes.
     */
    private val occurrences: List<Long>
        get() = db.occurrences
                ?.map { it.jobId }
                ?.filter { jobId -> jobs.find { it.id == jobId } != null }
                ?.distinct() ?: emptyList()

    /**
     * Same filtering as occurrences, but over job rows whose status is success.
     */
    private val confirmedIds: List<Long>
        get() = db.jobs
                ?.filter { it.isSuccess && jobs.find { j -> j.id == it.jobId } != null }
                ?.map { it.jobId }
                ?.distinct() ?: emptyList()

    /**
     * Orders for this route and address, ordered by stop. A null query result becomes an empty
     * list.
     */
    private val orderWithJobs: List<OrderWithJobs>
        get() = db.getOrderByRouteAndAddress(routeID, addressID)?.sortedBy { it.order.stop } ?: emptyList()

    /**
     * Parses the stored JSON bytes of the last route with Gson on every access. Returns null when
     * no route is stored.
     */
    private val routeInProgress: RouteInProgress?
        get() {
            val json = db.lastRoute?.json ?: return null
            val route = Gson().fromJson(String(json), Route::class.java)
            return RouteInProgress(route)
        }

    private val jobs: List<Job>
        get() = destination?.jobs ?: emptyList()

    /**
     * Null when there is no route in progress.
     */
    private val destinationJobs: List<Job>?
        get() = routeInProgress?.route?.destinations
            ?.flatMap { e -> e.jobs }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val destination = BrirovioSharedPref.currentDestination.get()
        // Built only when no current destination is stored; throws if the route in progress is
        // also missing.
        val progress by lazy { RouteInProgress(BrirovioSharedPref.routeInProgress.get()!!) }

        // A stored destination wins. The route in progress is consulted only when none is stored.
        this.destination = destination ?: progress.findNextDestination()
        setupDetails()
        binding.applightPickupFinish.setListener {
            finalizeJob(routeID, addressID, destinationType)
        }

        binding.appLightPickupTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                filterItemsList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) { }

            override fun onTabReselected(tab: TabLayout.Tab) { }
        })

        binding.appLightPickupTitle.setOnClickListener {
            finish()
        }

        binding.applightPickupItemsRecyclerView.adapter = orderAdapter
        binding.appLightCheckAllOrders.setOnClickListener {
            orderWithJobs.forEach { order -> confirmJobs(order.order.orderId) }
        }
        binding.appLightUncheckAllOrders.setOnClickListener {
            orderWithJobs.forEach { order -> undoJobsConfirmation(order.order.orderId) }
        }
        // Sets the initial tab labels and button state. This is needed because setupDetails only
        // filtered the list.
        updateProgress()
    }

    private fun setupDetails() {
        binding.appLightPickupTitle.setText(R.string.pickup_overview_next)
        filterItemsList()
    }

    fun onOccurrence(item: OrderWithJobs, clear: Boolean) {
        if (clear) {
            undoOccurrence(item.order.orderId)
        } else {
            setOccurrence(item.order)
        }
    }

    fun onCancel(item: OrderWithJobs) {
        undoJobsConfirmation(item.order.orderId)
    }

    fun onCheckAll(item: OrderWithJobs) {
        confirmJobs(item.order.orderId)
    }

    private fun setOccurrence(order: OrderEntity) {
        showOccurrenceActivity(order.orderId, order.partnerId ?: 0L, order.jobType, destinationType)
    }

    private fun undoOccurrence(orderId: Long) {
        db.getJobsByOrderId(orderId)
            .orEmpty()
            .forEach {
                // Resets the job through a full entity update and drops its occurrences, so the
                // job counts as open again.
                it.status = JobEntity.NOT_CHECKED
                db.updateJob(it)
                db.deleteOccurrencesByJobId(it.jobId)
        }
        updateProgress()
    }

    private fun confirmJobs(orderId: Long) {
        db.getJobsByOrderId(orderId)
            .orEmpty()
            .forEach {
                // Occurrences are cleared first so the order ends up only confirmed. Status is set
                // by row id, while occurrences are keyed by jobId.
                db.deleteOccurrencesByJobId(it.jobId)
                db.setJobStatus(it.id, JobEntity.SUCCESS)
            }
        updateProgress()
    }

    private fun undoJobsConfirmation(orderId: Long) {
        db.getJobsByOrderId(orderId).orEmpty().forEach {
            db.deleteOccurrencesByJobId(it.jobId)
            db.setJobStatus(it.id, JobEntity.NOT_CHECKED)
        }
        updateProgress()
    }

    private fun updateOccurrences() {
        updateProgress()
    }

    /**
     * A job counts as handled if it was either confirmed or given an occurrence.
     */
    private fun isJobFinished(job: Job): Boolean =
        confirmedIds.contains(job.id) || occurrences.contains(job.id)


    /**
     * Example: a destination has 5 jobs and 1 of them isDone, so notBippedCount is 4. If 3 jobs
     * are handled, the scanned tab shows 3, the open tab shows 1, and finish stays disabled until
     * all 4 are handled.
     */
    private fun updateProgress() {
        val jobs = jobs
        val notBippedCount = jobs.size - jobs.count{ it.isDone }
        val bippedCount = jobs.count { isJobFinished(it) }
        val openCount = notBippedCount - bippedCount

        binding.appLightPickupTabLayout.getTabAt(0)
            ?.text = string(R.string.scan_tab_not_biped, openCount)

        binding.appLightPickupTabLayout.getTabAt(1)
            ?.text = string(R.string.scan_tab_biped, bippedCount)
        enableFinishButton(bippedCount == notBippedCount)
        // Runs before the two visibility assignments below, so the rules here override the ones
        // set by the show methods.
        filterItemsList()
        // Check-all appears only on the first tab and only while some job is still unhandled.
        binding.appLightCheckAllOrders.visibility =
            if (bippedCount == notBippedCount || binding.appLightPickupTabLayout.selectedTabPosition != 0) {
                View.GONE
            } else {
                View.VISIBLE
            }

        binding.appLightUncheckAllOrders.visibility =
            if (bippedCount > 0 && binding.appLightPickupTabLayout.selectedTabPosition == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * When disabled, the button's label asks the user to check everything instead of offering to
     * finish.
     */
    private fun enableFinishButton(isEnabled: Boolean) {
        val textId = if (isEnabled) {
            R.string.pickup_finish
        } else {
            R.string.pickup_check_all
        }
        binding.applightPickupFinish.setText(getString(textId))
        binding.applightPickupFinish.isEnabled = isEnabled
    }

    /**
     * Positions other than 0 and 1 leave the adapter's items unchanged.
     */
    private fun filterItemsList(){
        when (binding.appLightPickupTabLayout.selectedTabPosition) {
            0 -> showNotBipedItems()
            1 -> showBipedItems()
        }
    }

    private fun showBipedItems() {
        val jobs = jobs
        val bipped = jobs.count { isJobFinished(it) }
        // An order appears here only when all of its jobs are beeped. An order with no jobs passes
        // this test too.
        orderAdapter.items = (
            orderWithJobs
                .filter {
                    it.jobs.all { j -> j.isBeeped }
                })
        binding.appLightCheckAllOrders.visibility = View.GONE
        binding.appLightUncheckAllOrders.visibility =
            if (bipped > 0) View.VISIBLE else View.GONE
    }

    private fun showNotBipedItems() {
        val jobs = jobs
        val bipped = jobs.count { isJobFinished(it) }
        val open = jobs.size - jobs.count { it.isDone }
        // An order with at least one unbeeped job stays in this tab, so a partly scanned order
        // shows here and not under the scanned tab.
        orderAdapter.items = (orderWithJobs.filter { it.jobs.any { j -> !j.isBeeped } })
        binding.appLightCheckAllOrders.visibility =
            if (bipped == open) View.GONE else View.VISIBLE
        binding.appLightUncheckAllOrders.visibility = View.GONE
    }

    /**
     * Sends a single order id, with the send-occurrences flag off. The result comes back as
     * OCCURRENCE_JOBS.
     */
    private fun showOccurrenceActivity(orderId: Long, partnerId: Long, jobType: String?, destinationType: String) {
        val intent = Intent(applicationContext, OccurrenceActivity::class.java)
        intent.putExtra("EXTRA_PARAM_PARTNER_ID", partnerId)
        intent.putExtra("EXTRA_PARAM_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        intent.putExtra("EXTRA_PARAM_ORDERS_ID", arrayListOf(orderId))
        intent.putExtra("EXTRA_PARAM_SEND_OCCURRENCIES", false)
        startActivityForResult(intent, OCCURRENCE_JOBS)
    }

    /**
     * The route, address and destination type passed here identify the stop for FinishJobActivity.
     * Its result is handled under FINISH_JOB.
     */
    private fun finalizeJob(routeId: Long, addressId: Long, destinationType: String) {
        val intent = Intent(this, FinishJobActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, FINISH_JOB)
    }

    private fun haveAllJobsWithOccurrences(): Boolean {
        orderWithJobs.forEach {
                it.jobs.forEach { j ->
                    if (!occurrences.contains(j.jobId)) {
                        return false
                    }
                }
            }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("####SOV", "AppLightActivity::onActivityResult - requestCode=$requestCode")
        when (requestCode) {
            FINISH_JOB -> {
                // Any other result from the finish screen leaves the user on this screen.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            // Refreshes whatever the result code, since the occurrence screen may have written
            // rows before being cancelled.
            OCCURRENCE_JOBS, OCCURRENCE_ORDER -> {
                updateOccurrences()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
