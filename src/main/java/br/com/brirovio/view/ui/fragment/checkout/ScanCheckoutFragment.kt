/*
 * Runs the checkout step in which the operator scans each volume of a stop: scanned barcodes go to
 * the presenter, which calls back to store the volumes, update tab counts, beep and toggle the
 * finish button. The presenter is built in onCreate from the arguments that newInstance stores and
 * is started only in onViewCreated, after listeners and the adapter exist, because its callbacks
 * draw on both. The volume list held by the fragment is split into a not-scanned and a scanned
 * tab. Finishing opens FinishJobActivity; its result closes the host activity and may then start
 * the receipt flow. Occurrence, order-detail, lock and work-queue screens are reached from here as
 * well.
 */
package br.com.brirovio.view.ui.fragment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentScanCheckoutBinding
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.BrirovioDAO
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.PubSubHelper
import br.com.brirovio.util.REQUEST_CODE_FOR_FINISH_JOB
import br.com.brirovio.util.REQUEST_CODE_FOR_OCCURRENCY
import br.com.brirovio.util.REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW
import br.com.brirovio.util.REQUEST_CODE_ORDER_DETAIL
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.string
import br.com.brirovio.util.zxing.BeepManager
import br.com.brirovio.view.contract.ScanView
import br.com.brirovio.view.ui.activity.LOCKED_ACTIVITY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.activity.finishjob.FinishJobActivity
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.activity.orderdetail.OrderDetailActivity
import br.com.brirovio.view.ui.adapter.OrderAdapter
import br.com.brirovio.view.ui.base.BaseFragment
import br.com.brirovio.view.ui.receipt.ReceiptActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date

/**
 * The host activity is reached through listener only when it implements ScanView, so each call on
 * it is null-safe and does nothing for any other host.
 */
class ScanCheckoutFragment : BaseFragment(), ScanCheckoutContract.View {

    /**
     * Assigned in onCreateView; reading it before then, or in any method called before the view
     * exists, throws.
     */
    private lateinit var binding: FragmentScanCheckoutBinding
    /**
     * Assigned only when both a context and arguments are present in onCreate. Without arguments,
     * presenter.start() in onViewCreated throws, so the fragment must be built through
     * newInstance.
     */
    private lateinit var presenter: ScanCheckoutContract.Presenter

    /**
     * Set in onAttach and cleared in onDetach, so scan and sequence calls made while detached are
     * dropped.
     */
    private var listener: ScanView? = null
    private var beepManager: BeepManager? = null
    /**
     * Replaced whole by showVolumesByPartner. The tab filters, occurrence check and finish
     * decision all read from this list.
     */
    private var allVolumes: List<OrderWithJobs> = emptyList()
    /**
     * Last destination type sent by the presenter; passed on to the occurrence screen.
     */
    private var destinationType: String = ""
    /**
     * Resolved once in onCreate and read later by the jobs getter, which limits occurrences to
     * this destination.
     */
    private var destination: Destination? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var activity: Activity? = requireActivity()
        beepManager = BeepManager(activity)
        context?.let { context ->
            arguments?.let { args ->
                presenter =
                    ScanCheckoutPresenter(
                        requireContext(),
                        RoomDBHelper.appDatabase(context),
                        this,
                        args.getLong("EXTRA_PARAM_ROUTE_ID"),
                        args.getLong("EXTRA_PARAM_ADDRESS_ID"),
                        args.getString("EXTRA_PARAM_DESTINATION_TYPE").toString()
                    )
            }

            // The destination saved in preferences wins; otherwise the next destination of the
            // route in progress is used. The route in progress is asserted non-null, so this
            // throws if neither is stored.
            val destinationActive = BrirovioSharedPref.currentDestination.get()
            // Being lazy, the route in progress is read and asserted only when no current
            // destination is stored.
            val routeInProgress by lazy { RouteInProgress(BrirovioSharedPref.routeInProgress.get()!!) }
            destination = destinationActive ?: routeInProgress.findNextDestination()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentScanCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureListeners()
        // First access of the lazy adapter happens here, so destinationJobs is read from the
        // presenter at this moment.
        binding.volumesRecyclerView.adapter = orderAdapter
        presenter.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An empty string is sent to the host as the initial last-scanned sequence.
        if(context is ScanView) {
            listener = context
            (listener as ScanView).showLastSequence("")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun barcodeScanned(code: String) {
        presenter.barcodeScanned(code)
    }

    private fun configureListeners() {
        binding.finishButton.setListener {
            presenter.finishButtonClicked()
        }

        binding.seeInstructions.setOnClickListener {
            presenter.seeInstructionsButtonClicked()
        }

        // Only selection triggers refiltering; reselecting the current tab leaves the list as it
        // is.
        binding.scanTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                filterItemsList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Only stores the data and draws nothing. The list is redrawn when updateProgress or a tab
     * change calls filterItemsList.
     */
    override fun showVolumesByPartner(
        sequenceNumber: Int,
        destinationType: String,
        volumesByPartner: ArrayList<OrderWithJobs>
    ) {
        allVolumes = volumesByPartner
        this.destinationType = destinationType
    }

    private fun filterItemsList() {
        // Tab 0 lists the volumes still to be scanned, tab 1 the scanned ones
        when (binding.scanTabLayout.selectedTabPosition) {
            0 -> showNotBipedItems()
            1 -> showBipedItems()
        }
    }

    private fun showBipedItems() {
        // An order counts as scanned if at least one job is beeped, while the other tab holds
        // orders with any job not beeped. An order with jobs [beeped, not beeped] therefore
        // appears in both tabs.
        val list: List<OrderWithJobs> = allVolumes.filter { it.jobs.any { it.isBeeped } }
        Log.d(">>>", "showBipedItems ${list.size}")
        orderAdapter.items = list
    }

    private fun showNotBipedItems() {
        val list: List<OrderWithJobs> = allVolumes.filter { !it.jobs.all { it.isBeeped } }
        Log.d(">>>", "showNotBipedItems ${list.size}")
        orderAdapter.items = list
    }

    /**
     * Tab titles carry the counts (e.g. 3 not scanned, 2 scanned), then the visible tab is
     * refiltered against the current allVolumes.
     */
    override fun updateProgress(beepedCount: Int, notBeepedCount: Int) {
        binding.scanTabLayout.getTabAt(0)?.text =
            string(R.string.scan_tab_not_biped, notBeepedCount)
        binding.scanTabLayout.getTabAt(1)?.text =
            string(R.string.scan_tab_biped, beepedCount)
        filterItemsList()
    }

    /**
     * Scanning is re-enabled on the host after each good read.
     */
    override fun playBeepOk() {
        beepManager?.playBeepSoundAndVibrate()
        listener?.enableScan()
    }

    override fun playBeepError(error: String?) {
        beepManager?.playBeepErrorSoundAndVibrate()
        listener?.enableScan()
        // A toast is shown only when the presenter supplies a message; a null error gives only the
        // error beep.
        error?.let { message -> Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
    }

    override fun enableFinishButton(isEnabled: Boolean) {
        binding.finishButton?.setText(if (isEnabled) getString(R.string.text_push_to_confirm) else  "ESCANEIE TODOS OS VOLUMES ACIMA")
        binding.finishButton.isEnabled = isEnabled
    }

    override fun finalizeJob(routeId: Long, addressId: Long, destinationType: String) {
        context?.let {
            // The receipt flow is chosen when the stored destination has at least one
            // proof-of-delivery job and some job still lacks an occurrence. For example, with job
            // ids 5 and 6 and an occurrence only for 5, the check returns false, so
            // REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW is used.
            val requestCode =
                if (jobsWithProofOfDelivery().isNotEmpty() && !haveAllJobsWithOccurrences()) {
                    REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW
                } else {
                    REQUEST_CODE_FOR_FINISH_JOB
                }
            val intent = Intent(it, FinishJobActivity::class.java)
            intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
            intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
            intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
            startActivityForResult(intent, requestCode)

        }
    }

    /**
     * Returns false at the first job whose id is missing from occurrences, and true when
     * allVolumes is empty. Since occurrences is a computed property, it is evaluated again for
     * each job checked.
     */
    private fun haveAllJobsWithOccurrences(): Boolean {
        allVolumes.forEach { order ->
            order.jobs.forEach { job ->
                if (!occurrences.contains(job.jobId)) {
                    return false
                }
            }
        }
        return true
    }

    override fun connectionError() {
    }

    override fun errorSendTransition(jobType: String) {
    }

    override fun genericApiError() {
    }

    override fun scrollToJob(job: JobEntity) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("####SOV", "ScanCheckoutFragment::onActivityResult - requestCode=${requestCode}")
        // 1051/1054: job finished (1054 also opens the receipt); 1052/1053: occurrence or order detail
        if (requestCode == REQUEST_CODE_FOR_FINISH_JOB || requestCode == REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW) {
            if (resultCode == Activity.RESULT_OK) {
                // The OK result is passed up before finishing the host. finish() only schedules
                // the end of the activity, so the receipt screen can still be started from it in
                // the next step.
                lifecycleActivity?.setResult(Activity.RESULT_OK)
                lifecycleActivity?.finish()
                if (requestCode == REQUEST_CODE_FOR_OPEN_RECEIPT_FLOW) {
                    openReceiptActivity()
                }
            }
        } else if (requestCode == REQUEST_CODE_ORDER_DETAIL || requestCode == REQUEST_CODE_FOR_OCCURRENCY) {
            // A confirmed occurrence or order-detail change makes the presenter reload volumes and
            // counts.
            if (resultCode == Activity.RESULT_OK) {presenter.reload()}
        } else
            super.onActivityResult(requestCode, resultCode, data)

    }

    private fun openReceiptActivity() {
        // Ids come from the proof-of-delivery jobs of the destination stored in preferences, each
        // list reduced to distinct values.
        val jobIds = ArrayList(jobsWithProofOfDelivery().map { it.id }.distinct())
        val orderIds = ArrayList(jobsWithProofOfDelivery().map { it.orderId }.distinct())

        val intent = ReceiptActivity.newIntent(
            requireContext(),
            jobIds,
            orderIds
        )
        requireActivity().startActivity(intent)
    }

    /**
     * Scanning is stopped and the dialog cannot be dismissed; its single button closes the host
     * activity.
     */
    override fun showMessageForContactSupport() {
        listener?.disableScan()
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialogTheme)).apply {
            setTitle("Atenção")
            setMessage("Existem volumes que estão sem identificação, por favor chame o pessoal da operação!!!")
            setCancelable(false)
            setPositiveButton("ENTENDI") { dialog, which ->
                lifecycleActivity?.finish()
            }
        }.create().show()
    }

    override fun showLastSequenceBeeped(sequence: String) {
        listener?.showLastSequence(sequence)
    }

    /**
     * With clear set, the order's occurrence is undone through the presenter. Otherwise an
     * analytics event with order id, route id and device model is logged, then the occurrence
     * screen opens.
     */
    fun onOccurrence(item: OrderWithJobs, clear: Boolean) {
        if (clear) {
            presenter.undoOccurrency(item.order.orderId)
        } else {
            val params = Bundle()
            params.putString("orderID", item.order.orderId.toString())
            params.putString("routeID", item.order.routeId.toString())
            params.putString("modelName", Build.MODEL.toString())
            FirebaseAnalytics.getInstance(requireContext()).logEvent("ocurrence_clicked", params)
            showOccurrence(
                item.order.orderId,
                item.order.partnerId,
                item.order.jobType,
                destinationType
            )
        }
    }

    /**
     * Undoes the checkout of every job in the order, one presenter call per job.
     */
    fun onCancel(item: OrderWithJobs) {
        item.jobs.forEach {
            presenter.undoCheckoutJob(it, item.order)
        }
    }

    private fun showOrderDetail(orderId: Long, seqNumber: Int) {
        context?.let {
            val intent = Intent(it, OrderDetailActivity::class.java)
            intent.putExtra("EXTRA_PARAM_ORDER_ID_LIST", arrayListOf(orderId))
            intent.putExtra("EXTRA_PARAM_JOB_SEQUENCE_NUMBER", seqNumber)
            startActivityForResult(intent, REQUEST_CODE_ORDER_DETAIL)
        }
    }

    /**
     * Launched for a result so that a confirmed occurrence triggers presenter.reload() in
     * onActivityResult.
     */
    private fun showOccurrence(
        orderId: Long,
        partnerId: Long?,
        jobType: String?,
        destinationType: String
    ) {
        context?.let {
            val intent = Intent(it, OccurrenceActivity::class.java)
            intent.putExtra("EXTRA_PARAM_ORDER_ID", orderId)
            intent.putExtra("EXTRA_PARAM_PARTNER_ID", partnerId)
            intent.putExtra("EXTRA_PARAM_JOB_TYPE", jobType)
            intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
            startActivityForResult(intent, REQUEST_CODE_FOR_OCCURRENCY)
        }
    }

    override fun showError(text: String) {
        // The snackbar stays until its action is tapped; the empty action only dismisses it.
        Snackbar.make(binding.finishButton, text, Snackbar.LENGTH_INDEFINITE)
                .setAction("Entendi"){}
                .show()
    }

    override fun lockScreen(itemID: String, orderID: Long, message: String, identifier: String) {
        // A null flag counts as unlocked. Each lock detail is written with its own apply to the
        // "brirovio" preferences, plus a formatted timestamp. The appLocked flag is set after the
        // details, and LockedActivity is started last.
        if (BrirovioSharedPref.appLocked.get() != true) {
            context?.let {
                val sharedPreferences = it.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
                sharedPreferences
                    .edit()
                    .putLong("PARAM_APP_LOCKED_ORDER_ID", orderID)
                    .apply()
                sharedPreferences
                    .edit()
                    .putString("PARAM_APP_LOCKED_ITEM_ID", itemID)
                    .apply()
                sharedPreferences
                    .edit()
                    .putString("PARAM_APP_LOCKED_IDENTIFIER", identifier)
                    .apply()
                sharedPreferences
                    .edit()
                    .putString("PARAM_APP_LOCKED_MESSAGE", message)
                    .apply()

                BrirovioSharedPref.currentOrderId.set(orderID.toString())
                sharedPreferences
                    .edit()
                    .putString("PARAM_APP_LOCKED_DATE", DateUtil.format(Date(), "yyyy-MM-dd HH:mm:ss"))
                    .apply()

                BrirovioSharedPref.appLocked.set(true)
                val intent = Intent(it, LockedActivity::class.java)
                startActivityForResult(intent, LOCKED_ACTIVITY_REQUEST_CODE)
            }
        }
    }

    override fun sendAttemptPickups() {
        context?.let { context ->
            val workerId = PubSubHelper.sendJobs(context, "conference-queue")

            workerId?.let {
                WorkManager
                    .getInstance(context)
                    .getWorkInfoByIdLiveData(it)
                    .observe(
                        this as LifecycleOwner,
                        Observer<WorkInfo?> { workInfo ->
                            workInfo?.let { it ->
                                Log.d(
                                    "####PSW",
                                    "WorkerId: ${it.id}, state: ${it.state}"
                                )
                            }
                        }
                    )
            }
        }
    }

    /**
     * Shows or hides the host's instructions button and routes its tap to the same presenter
     * action as seeInstructions.
     */
    override fun enableInstructionsButton(enabled: Boolean) {
        listener?.showIntructionsButton(enabled)
        listener?.setInstructionsCallback{ presenter.seeInstructionsButtonClicked() }
    }

    /**
     * Built on first access, in onViewCreated, which is after the presenter is assigned in
     * onCreate. Row callbacks with a null item are ignored.
     */
    private val orderAdapter: OrderAdapter by lazy {
        OrderAdapter(
            isAppLight = false,
            destinationJobs = destinationJobs,
            occurrenceCB = { item, clear -> item?.let { onOccurrence(it, clear) } },
            cancelCB = { item -> item?.let { onCancel(it) } },
        ) {
        }
    }

    /**
     * Jobs of every destination on the presenter's route in progress, flattened into one list. It
     * is null if the presenter is another implementation or any link in the chain is null.
     */
    private val destinationJobs: List<Job>?
        get() = (presenter as? ScanCheckoutPresenter)?.routeInProgress?.route?.destinations?.map {
            it.jobs
        }?.flatten()

    /**
     * Job ids of stored occurrences, kept only for jobs of this destination, without duplicates; a
     * null result from the DAO gives an empty list. Example: occurrence job ids [3, 3, 9, null]
     * with destination job ids {3, 4} give [3].
     */
    private val occurrences: List<Long>
        get() {
            return db
                .getOccurrences()
                ?.mapNotNull { occurrenceEntity -> occurrenceEntity.jobId }
                ?.filter { jobId -> jobs.any { it.id == jobId } }
                ?.distinct()
                ?: listOf()
        }

    private val jobs: List<Job>
        get() {
            return destination?.jobs ?: listOf()
        }

    /**
     * Opened on first use. requireContext makes that first use throw if the fragment is detached.
     */
    private val db: BrirovioDAO by lazy {
        RoomDBHelper.appDatabase(requireContext()).routeCheckoutDAO()
    }

    /**
     * Reads the destination from preferences on every call, not the destination field, and returns
     * an empty list when none is stored.
     */
    private fun jobsWithProofOfDelivery(): List<Job> {
        return BrirovioSharedPref.currentDestination.get()?.jobs?.filter { it.proof_of_delivery } ?: emptyList()
    }

    companion object {
        /**
         * Stores the three arguments under the keys onCreate reads to build the presenter.
         */
        @JvmStatic
        fun newInstance(routeId: Long, addressId: Long, destinationType: String) =
            ScanCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putLong("EXTRA_PARAM_ROUTE_ID", routeId)
                    putLong("EXTRA_PARAM_ADDRESS_ID", addressId)
                    putString("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
                }
            }
    }
}
