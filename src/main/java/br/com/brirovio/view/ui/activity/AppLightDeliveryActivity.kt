/*
 * Shows the orders of one route stop, picked by the route and address ids in the intent, and
 * splits them into two tabs by whether every job of an order is beeped. Adapter callbacks confirm,
 * undo or record occurrences for a whole order through the DAO. Each change calls updateProgress,
 * which recounts the destination's jobs from the database, retitles the tabs, toggles the finish
 * button and refills the list. The finish button opens FinishJobActivity under one of two request
 * codes. On an OK result this screen closes and, for the receipt code, opens ReceiptActivity.
 */
package br.com.brirovio.view.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityAppLightDeliveryBinding
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.BrirovioDAO
import br.com.brirovio.util.REQUEST_CODE_FOR_FINISH_JOB
import br.com.brirovio.util.REQUEST_CODE_FOR_OCCURRENCY
import br.com.brirovio.util.REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW
import br.com.brirovio.util.REQUEST_CODE_ORDER_DETAIL
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.string
import br.com.brirovio.view.ui.activity.finishjob.FinishJobActivity
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.adapter.OrderAdapter
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.receipt.ReceiptActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlin.text.Charsets

class AppLightDeliveryActivity : BaseActivity() {

    /**
     * A missing intent or extra gives 0 for these ids and an empty string for the two types, and
     * each value is read once, on first use.
     */
    private val routeID by lazy { intent?.getLongExtra("EXTRA_PARAM_ROUTE_ID", 0L) ?: 0L }
    private val addressID by lazy { intent?.getLongExtra("EXTRA_PARAM_ADDRESS_ID", 0L) ?: 0L }
    private val jobType by lazy { intent?.getStringExtra("EXTRA_PARAM_SCAN_JOB_TYPE") ?: "" }
    private val destinationType by lazy { intent?.getStringExtra("EXTRA_PARAM_DESTINATION_TYPE") ?: "" }

    private val db: BrirovioDAO by lazy { RoomDBHelper.appDatabase(this).routeCheckoutDAO() }

    var orderID: Long = 0L

    /**
     * Built lazily on first access, which happens inside setupDetails, after destination is set.
     * Null items from the callbacks are dropped, and the second callback argument tells
     * onOccurrence whether to clear.
     */
    private val orderAdapter by lazy {
        OrderAdapter(true, this.getDestinationJobs(), { item, clear -> item?.let { onOccurrence(it, clear) } }, { it?.let(::onCancel) }, { it?.let(::onCheckAll) })
    }

    private val binding by lazy {
        ActivityAppLightDeliveryBinding.inflate(layoutInflater)
    }

    private var destination: Destination? = null

    /**
     * Collects the job ids that have an occurrence row, keeps only jobs of the current destination
     * and removes duplicates. getJobs() is evaluated again for every occurrence.
     */
    private fun getOccurrences() = db.getOccurrences()
                                                ?.asSequence()
                                                ?.map { it.jobId }
                                                ?.filter { jobID -> getJobs().any { it.id == jobID } }
                                                ?.distinct()
                                                ?.toList()
                                                .orEmpty()

    /**
     * Counts as confirmed only stored job rows with isSuccess whose jobId is one of the
     * destination's jobs, deduplicated.
     */
    private fun getConfirmedIds() = db.getJobs()
                                      ?.asSequence()
                                      ?.filter { it.isSuccess && getJobs().any { job -> job.id == it.jobId } }
                                      ?.map { it.jobId }
                                      ?.distinct()
                                      ?.toList()
                                      .orEmpty()

    /**
     * Orders for this route and address, ascending by stop. A null DAO result becomes an empty
     * list.
     */
    private fun getOrderWithJobs() = db.getOrderByRouteAndAddress(routeID, addressID)
                                          ?.sortedBy { it.order.stop }
                                          ?: emptyList()
    /**
     * The last stored route holds JSON as bytes, which are decoded as UTF-8 and parsed by Gson.
     * The result is null when no route is stored.
     */
    private fun getRouteInProgress(): RouteInProgress? = db.getLastRoute()?.json?.let {
        RouteInProgress(Gson().fromJson(it.toString(Charsets.UTF_8), Route::class.java))
    }

    /**
     * Stays empty until onCreate assigns destination.
     */
    private fun getJobs(): List<Job> {
        return destination?.jobs.orEmpty()
    }

    /**
     * Flattens the jobs of every destination in the route, not only the current one, and is null
     * when no route is stored.
     */
    private fun getDestinationJobs() = getRouteInProgress()?.route?.destinations?.flatMap { it.jobs }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val currentDestination = BrirovioSharedPref.currentDestination.get()
        val current by lazy { RouteInProgress(BrirovioSharedPref.routeInProgress.get()!!) }
        // A destination saved in shared preferences wins over the next one computed from the route
        // in progress. Without a saved destination that route must be present, or the !! on the
        // line above throws.
        destination = currentDestination ?: current.findNextDestination()

        setupDetails()

        binding.applightDeliveryFinish.setListener {
            finalizeJob(routeID, addressID, destinationType)
        }

        // Switching tabs queries the database again and refilters.
        binding.appLightDeliveryTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                filterItemsList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.appLightDeliveryTitle.setOnClickListener { finish() }
        binding.applightDeliveryItemsRecyclerView.adapter = orderAdapter

        // Sets the initial tab counts and button state, and fills the list a second time.
        updateProgress()
    }

    private fun setupDetails() {
        binding.appLightDeliveryTitle.setText(R.string.delivery_overview_next)
        filterItemsList()
    }

    /**
     * A clear request rolls back at once. Otherwise the occurrence screen opens, and its result
     * comes back in onActivityResult under REQUEST_CODE_FOR_OCCURRENCY.
     */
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
        // A missing partnerId is sent as 0.
        showOccurrenceActivity(order.orderId, order.partnerId ?: 0L, order.jobType, destinationType)
    }

    /**
     * Every job of the order goes back to NOT_CHECKED through updateJob, and its occurrences are
     * deleted.
     */
    private fun undoOccurrence(orderId: Long) {
        db.getJobsByOrderId(orderId)?.forEach {
            it.status = JobEntity.NOT_CHECKED
            db.updateJob(it)
            db.deleteOccurrencesByJobId(it.jobId)
        }
        updateProgress()
    }

    /**
     * Earlier occurrences are removed so that a confirmed job holds no occurrence. The status is
     * set by the row id, while occurrences are deleted by jobId.
     */
    private fun confirmJobs(orderId: Long) {
        db.getJobsByOrderId(orderId)?.forEach {
            db.deleteOccurrencesByJobId(it.jobId)
            db.setJobStatus(it.id, JobEntity.SUCCESS)
        }
        updateProgress()
    }

    private fun undoJobsConfirmation(orderId: Long) {
        db.getJobsByOrderId(orderId)?.forEach {
            db.deleteOccurrencesByJobId(it.jobId)
            db.setJobStatus(it.id, JobEntity.NOT_CHECKED)
        }
        updateProgress()
    }

    private fun updateOccurrences() {
        updateProgress()
    }

    /**
     * A job counts as finished if it is confirmed or has an occurrence. Both lists are queried
     * again on every call.
     */
    private fun isJobFinished(job: Job) = getConfirmedIds().any { it == job.id } || getOccurrences().any { it == job.id }

    /**
     * Example: 5 destination jobs, 1 of them isDone, gives notBipedItems 4. With 3 finished, the
     * first tab shows 1, the second shows 3 and the button stays disabled. With 4 finished, it is
     * enabled.
     */
    private fun updateProgress() {
        val destinationJobs = getJobs()
        val deliveredJobs = destinationJobs.count { it.isDone }
        val notBipedItems = destinationJobs.size - deliveredJobs
        val bipedItems = destinationJobs.count { isJobFinished(it) }

        binding.appLightDeliveryTabLayout.getTabAt(0)?.text = string(R.string.scan_tab_not_biped, notBipedItems - bipedItems)
        binding.appLightDeliveryTabLayout.getTabAt(1)?.text = string(R.string.scan_tab_biped, bipedItems)

        // Requires exact equality, so a count above notBipedItems also leaves the button disabled.
        val isFinished = bipedItems == notBipedItems
        enableFinishButton(isFinished)
        filterItemsList()
    }

    /**
     * While disabled, the button shows the check-all label instead of the finish label.
     */
    private fun enableFinishButton(isEnabled: Boolean) {
        val textId = if (isEnabled) R.string.delivery_finish else R.string.delivery_check_all
        binding.applightDeliveryFinish.setText(getString(textId))
        binding.applightDeliveryFinish.isEnabled = isEnabled
    }

    private fun filterItemsList() {
        // Any other position, such as -1 when no tab is selected, leaves the list as it is.
        when (binding.appLightDeliveryTabLayout.selectedTabPosition) {
            0 -> showNotBipedItems()
            1 -> showBipedItems()
        }
    }

    /**
     * An order with no jobs lands in this tab, because all() on an empty list is true.
     */
    private fun showBipedItems() {
        val items = getOrderWithJobs()
                        .filter { it.jobs.all { item -> item.isBeeped } }

        orderAdapter.items = items
    }

    /**
     * This tab shows an order once any of its jobs is not beeped.
     */
    private fun showNotBipedItems() {
        val items = getOrderWithJobs()
                .filter { it.jobs.any { item -> !item.isBeeped } }

        orderAdapter.items = items
    }

    /**
     * The single order id is wrapped in a list, and the occurrence screen is told not to send
     * occurrences.
     */
    private fun showOccurrenceActivity(orderId: Long, partnerId: Long, jobType: String?, destinationType: String){
        val intent = Intent(applicationContext, OccurrenceActivity::class.java)
                .putExtra("EXTRA_PARAM_PARTNER_ID", partnerId)
                .putExtra("EXTRA_PARAM_JOB_TYPE", jobType)
                .putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
                .putExtra("EXTRA_PARAM_ORDERS_ID", arrayListOf(orderId))
                .putExtra("EXTRA_PARAM_SEND_OCCURRENCIES", false)
        startActivityForResult(intent, REQUEST_CODE_FOR_OCCURRENCY)
    }

    /**
     * Example: the saved destination has 2 proof-of-delivery jobs and one order job has no
     * occurrence, so the receipt code is used. If every job has an occurrence, the plain finish
     * code is used. Both codes open the same screen and differ only in how onActivityResult
     * reacts.
     */
    private fun finalizeJob(routeId: Long, addressId: Long, destinationType: String) {
        var requestCode = REQUEST_CODE_FOR_FINISH_JOB
        if (jobsWithProofOfDelivery().isNotEmpty() && !haveAllJobsWithOccurrences()) {
            requestCode = REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW
        }

        val intent = Intent(this, FinishJobActivity::class.java)
                .putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
                .putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
                .putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, requestCode)
    }

    /**
     * True when every job of every order has an occurrence, and also when there are no orders.
     */
    private fun haveAllJobsWithOccurrences() = getOrderWithJobs()
            .none { orderWithJobs -> orderWithJobs.jobs
                    .any { !getOccurrences().contains(it.jobId) }
            }

    /**
     * Reads the destination saved in shared preferences, not the destination field. It returns an
     * empty list when nothing is saved.
     */
    private fun jobsWithProofOfDelivery(): List<Job> {
        return BrirovioSharedPref.currentDestination.get()
                ?.jobs
                ?.filter { it.proof_of_delivery }
                ?: listOf()
    }

    /**
     * Occurrence and order-detail results refresh the screen whatever the resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("####SOV", "AppLightActivity::onActivityResult - requestCode=${requestCode}")
        when (requestCode) {
            REQUEST_CODE_FOR_FINISH_JOB,
            REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW -> {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK)
                    // finish() does not stop this method, so openReceiptActivity still runs
                    // afterwards.
                    finish()

                    if (requestCode == REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW) {
                        openReceiptActivity()
                    }
                }
            }
            REQUEST_CODE_FOR_OCCURRENCY,
            REQUEST_CODE_ORDER_DETAIL -> updateOccurrences()

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Job and order ids come from the proof-of-delivery jobs, are deduplicated and are copied into
     * ArrayLists for ReceiptActivity.newIntent.
     */
    private fun openReceiptActivity() {
        val jobsList = jobsWithProofOfDelivery()
        val jobsID = jobsList.map { it.id }.distinct()
        val ordersID = jobsList.map { it.orderId }.distinct()
        startActivity(ReceiptActivity.newIntent(this, ArrayList(jobsID), ArrayList(ordersID)))
    }
}
