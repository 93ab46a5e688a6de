/*
 * Shows one order as a collapsible card row in a RecyclerView, with a header of sequence, id,
 * client, partner and a beeped/total volume count, plus an expandable area with two tabs, one
 * listing the order's volumes and one showing details. bind fills the details from the order's
 * first job, a matching destination job and the stored current destination, then builds one row
 * per job through setupJobs. Expansion lives in the caller's expandedItems set, keyed by adapter
 * position, so it outlasts view recycling. expand and collapse write that set, and
 * updateExpandState reads it back. The three indicator clicks pass the bound order to the
 * constructor callbacks, and setupJobs and setupOccurrenceStatus can be called again after bind to
 * change the indicators and status.
 */
package br.com.brirovio.view.ui.adapter

import android.content.res.ColorStateList
import android.text.util.Linkify
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.databinding.ItemVolumeRowJobBinding
import br.com.brirovio.databinding.ViewVolumeRowBinding
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.util.DestinationHelper
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getString
import br.com.brirovio.util.string
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum
import com.google.android.material.tabs.TabLayout

/**
 * expandedItems is owned by the caller and shared by every holder, so one set holds the expanded
 * positions for the whole list; isAppLight only affects whether the check-all indicator may
 * appear.
 */
class VolumeRowViewHolder(
    val binding : ViewVolumeRowBinding,
    val isAppLight : Boolean,
    val expandedItems: MutableSet<Int>,
    val occurrenceCB: (OrderWithJobs, Boolean) -> Unit,
    val cancelCB: (OrderWithJobs) -> Unit,
    val checkAllCB: (OrderWithJobs) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val context get() = binding.root.context

    /**
     * Stays null until the first bind, so the indicator clicks do nothing before then.
     */
    private var item: OrderWithJobs? = null
    /**
     * -1 marks an unbound holder; isExpanded returns false for it even if the set contains -1.
     */
    private var itemPosition: Int = -1
    private fun isExpanded() = itemPosition != -1 && expandedItems.contains(itemPosition)

    /**
     * Flattened job data for setupJobs. proofOfDelivery and receipt are only read for the receipt
     * status lookup, and bind passes null for both, so rows built by bind never show a receipt
     * status.
     */
    data class JobWrapper(
        val identification: String,
        val internalIdentification: String,
        val invoice: String,
        val beeped: Boolean,
        val occurrence: Boolean,
        val proofOfDelivery: Boolean? = null,
        val receipt: Pair<Long, String>? = null,
    )

    init {
        // Listeners and the initial view state are set once per holder, not on every bind.
        setup()
    }

    private fun setup() {
        // A tap anywhere on the card toggles it, while the collapse control only closes it.
        binding.root.setOnClickListener { toggleExpandedState() }
        binding.volumeRowCollapse.setOnClickListener { collapse() }

        binding.volumeRowTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, the items tab.
                showSelectedTab(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.volumeRowPartnerOccurrenceIndicator.setOnClickListener {
            item?.let { item ->
                // The indicator's tag holds the number of volumes with an occurrence
                val occurrenceVolumesCount = (it.tag as? Int) ?: 0
                occurrenceCB(item, occurrenceVolumesCount > 0)
            }
        }

        binding.volumeRowPartnerCancelIndicator.setOnClickListener {
            item?.let { cancelCB(it) }
        }

        binding.volumeRowPartnerCheckIndicator.setOnClickListener {
            item?.let { checkAllCB(it) }
        }

        // Initial state is items tab, collapsed, and check and cancel indicators hidden. The
        // collapse call runs while itemPosition is still -1, so it only removes -1 from the shared
        // set.
        binding.volumeRowPartnerCheckIndicator.isVisible = false
        binding.volumeRowPartnerCancelIndicator.isVisible = false
        showSelectedTab(0)
        collapse()
    }

    /**
     * Hides all three indicators. A later setupJobs shows check and cancel again, and
     * setupOccurrenceStatus sets the occurrence indicator again, so call order decides what stays
     * visible.
     */
    fun hideActionButtons() {
        binding.volumeRowPartnerCheckIndicator.isVisible = false
        binding.volumeRowPartnerCancelIndicator.isVisible = false
        binding.volumeRowPartnerOccurrenceIndicator.isVisible = false
    }

    /**
     * Tab 0 shows the items and tab 1 the details; any other position hides both.
     */
    private fun showSelectedTab(tabPos: Int) {
        binding.volumeRowItemsLayout.isVisible = tabPos == 0
        binding.volumeRowDetailsLayout.isVisible = tabPos == 1
    }

    private fun toggleExpandedState() {
        if (isExpanded()) {
            collapse()
        } else {
            expand()
        }
    }

    private fun updateExpandState() {
        binding.volumeRowExpandableLayout.isVisible = isExpanded()
    }

    private fun expand() {
        // The set stores the position, not the order, so if the list is reordered the expanded
        // state stays with the row slot.
        expandedItems.add(itemPosition)
        updateExpandState()
    }

    private fun collapse() {
        expandedItems.remove(itemPosition)
        updateExpandState()
    }

    /**
     * Must be called for every position because the holder is reused. The details come only from
     * the first job of the order.
     */
    fun bind(item: OrderWithJobs, position: Int, destinationJobs : List<Job>?) {
        this.item = item
        itemPosition = position

        val jobs = item.jobs
        val currentJob = jobs.firstOrNull()
        // Matches by job id. A null list or no match leaves both invoice texts empty.
        val jobFromDestination = destinationJobs?.firstOrNull{ currentJob?.jobId == it.id }
        val invoice = jobFromDestination?.invoice
        val invoiceKey = invoice?.key ?: ""
        val invoiceNumber = invoice?.number ?: ""
        // The phone comes from the first job of the stored current destination, not from this
        // order, so every row shows the same phone.
        val clientPhone = BrirovioSharedPref.currentDestination
            .let { it.get() as Destination? }
            ?.jobs?.firstOrNull()?.customer_phone
        val order = item.order

        // Adapter positions are zero-based and the sequence label is one-based, so position 0
        // shows "1".
        setupDetails(
            position = position + 1,
            order.orderId,
            order.customer.orEmpty(),
            order.partner,
            order.address,
            invoice = invoiceKey,
            invoiceNumber = invoiceNumber,
            serviceType = order.jobType,
            status = currentJob?.status,
            orderNumber = order.orderId.toString(),
            currentRouteId = order.routeId,
            lastRoute = currentJob?.lastRoute ?: "",
            iata = currentJob?.iata ?: "",
            phone = clientPhone ?: "",
            lastBeepDate = currentJob?.lastBeepDate ?: "",
            lastBeepUserType = currentJob?.lastBeepUserType ?: "",
            lastBeepUserName = currentJob?.lastBeepUserName ?: "",
            fancyName = currentJob?.customerFancyName,
            pickupWindowStart = currentJob?.pickupWindowStart,
            pickupWindowEnd = currentJob?.pickupWindowEnd,
            deliveryWindowStart = currentJob?.deliveryWindowStart,
            deliveryWindowEnd = currentJob?.deliveryWindowEnd,
        )

        // Every volume gets the same invoice number, isFailed becomes the occurrence flag, and the
        // receipt fields are left null.
        setupJobs(isAppLight, jobs.map { job -> JobWrapper(job.identification, job.internalIdentification, invoiceNumber, job.isBeeped, job.isFailed, null, null) })

        // Reapplies visibility for the new position, since a recycled holder may still show
        // another row's expanded state.
        updateExpandState()
    }

    private fun setupDetails(
        position: Int,
        orderId: Long,
        client: String,
        partner: String,
        address: String,
        invoice: String,
        invoiceNumber: String,
        serviceType: String,
        status : Int?,
        orderNumber: String,
        currentRouteId: Long,
        lastRoute: String,
        iata: String,
        phone: String,
        lastBeepDate: String,
        lastBeepUserType: String,
        lastBeepUserName: String,
        fancyName: String?,
        pickupWindowStart: String?,
        pickupWindowEnd: String?,
        deliveryWindowStart: String?,
        deliveryWindowEnd: String?,
    ) {
        with(binding) {
            volumeRowSequence.text = position.toString()
            volumeRowId.text = orderId.toString()
            volumeRowClientValue.text = client
            volumeRowPartnerValue.text = partner
            volumeRowDetailsAddressValue.text = address
            volumeRowDetailsInvoiceKeyValue.text = invoice
            volumeRowDetailsInvoiceNumberValue.text = invoiceNumber
            volumeRowDetailsTypeValue.text = DestinationHelper.getJobName(serviceType)
            volumeRowDetailsOrderNumberValue.text = orderNumber
            volumeRowDetailsCurrentRouteIdValue.text = currentRouteId.toString()
            volumeRowDetailsLastRouteIdValue.text = lastRoute
            volumeRowDetailsIATAValue.text = iata
            volumeRowDetailsLastBeepDateValue.text = lastBeepDate
            volumeRowDetailsLastBeepUserNameValue.text = lastBeepUserName
            volumeRowDetailsFancyNameValue.text = fancyName
            // A blank or null fancy name hides both its label and its value.
            val hasFancyName = !fancyName.isNullOrBlank()
            volumeRowDetailsFancyNameLabel.isVisible = hasFancyName
            volumeRowDetailsFancyNameValue.isVisible = hasFancyName

            // A window is shown only when both ends are non-blank, so a start of "08:00" with an
            // empty end hides the pickup window.
            val hasPickupWindow = !pickupWindowStart.isNullOrBlank() && !pickupWindowEnd.isNullOrBlank()
            val hasDeliveryWindow = !deliveryWindowStart.isNullOrBlank() && !deliveryWindowEnd.isNullOrBlank()
            volumeRowDetailsPickupWindowLabel.isVisible = hasPickupWindow
            volumeRowDetailsPickupWindowValue.isVisible = hasPickupWindow
            volumeRowDetailsDeliveryWindowLabel.isVisible = hasDeliveryWindow
            volumeRowDetailsDeliveryWindowValue.isVisible = hasDeliveryWindow

            if (hasPickupWindow) {
                volumeRowDetailsPickupWindowValue.text =
                    string(R.string.time_window_value, pickupWindowStart, pickupWindowEnd)
            }
            if (hasDeliveryWindow) {
                volumeRowDetailsDeliveryWindowValue.text =
                    string(R.string.time_window_value, deliveryWindowStart, deliveryWindowEnd)
            }

            if (phone.isEmpty()) {
                volumeRowDetailsClientPhone.isVisible = false
                volumeRowDetailsPhoneLabel.isVisible = false
            } else {
                volumeRowDetailsClientPhone.isVisible = true
                volumeRowDetailsPhoneLabel.isVisible = true
                volumeRowDetailsClientPhone.text = phone

                // Turns the phone number into a tappable tel: link.
                Linkify.addLinks(
                    volumeRowDetailsClientPhone,
                    Patterns.PHONE,
                    "tel:",
                    Linkify.sPhoneNumberMatchFilter,
                    Linkify.sPhoneNumberTransformFilter
                )
            }

            // NOT_CHECKED shows in progress in gray and FAIL shows occurrence in yellow. Any other
            // status, including null, shows OK in green.
            when (status) {
                JobEntity.NOT_CHECKED -> setupDetailsStatus(getString(R.string.status_in_progress), R.color.color_9b9b9b)
                JobEntity.FAIL -> setupDetailsStatus(getString(R.string.status_occurrence), R.color.color_e6b93b)
                else -> setupDetailsStatus(getString(R.string.status_ok), R.color.color_06aa48)
            }
        }
    }

    private fun setupDetailsStatus(text : String?, bgColorId: Int) {
        binding.volumeRowDetailsStatusValue.text = text
        // bgColorId is a color resource id, resolved by the getColor extension.
        binding.volumeRowDetailsStatusValue.backgroundTintList = ColorStateList.valueOf(bgColorId.getColor())
    }

    fun setupJobs(isAppLight : Boolean, jobs : List<JobWrapper>) {
        with(binding) {
            // Removes the rows from any earlier bind before the job rows are built again.
            volumeRowItemsLayout.removeAllViews()

            val inflater = LayoutInflater.from(context)

            jobs.forEachIndexed { index, job ->
                val jobItemBinding = ItemVolumeRowJobBinding.inflate(inflater, volumeRowItemsLayout, false)
                jobItemBinding.volumeRowItemTitle.text = string(R.string.volume_number, index + 1)

                // An empty internal identification gives one bullet line; otherwise the row shows
                // two bullet lines.
                if (job.internalIdentification.isEmpty() ) {
                    jobItemBinding.volumeRowItemValue.text = "• ${job.identification}"
                } else {
                    jobItemBinding.volumeRowItemValue.text = "• ${job.identification}\n• ${job.internalIdentification}"
                }

                // The state chip is hidden when the job is neither beeped nor flagged. When both
                // are set, occurrence wins, so green "beeped" means beeped with no occurrence.
                val isBeepedWithoutException = (job.beeped && !job.occurrence)
                jobItemBinding.volumeRowItemState.visibility = if(job.beeped || job.occurrence) View.VISIBLE else View.GONE
                val statusText = if (isBeepedWithoutException) R.string.status_beeped else R.string.status_occurrence
                val statusBg = if (isBeepedWithoutException) R.color.color_06aa48 else R.color.color_e6b93b
                jobItemBinding.volumeRowItemState.setText(statusText)
                jobItemBinding.volumeRowItemState.backgroundTintList = ColorStateList.valueOf(statusBg.getColor())

                volumeRowItemsLayout.addView(jobItemBinding.root)
            }

            val jobsCount = jobs.size
            // Occurrence volumes include beeped ones, so the counts never overlap. With 5 jobs, 2
            // beeped cleanly, 1 beeped with an occurrence and 1 occurrence only, the header reads
            // "4 | 5".
            val beepedVolumes = jobs.count { it.beeped && !it.occurrence }
            val occurrenceVolumes = jobs.count { it.occurrence }

            volumeRowSize.text = "${beepedVolumes+occurrenceVolumes} | ${jobsCount}"

            val bgColor = if (occurrenceVolumes > 0) R.color.color_FAF7E0 else R.color.white
            root.setCardBackgroundColor(bgColor.getColor())

            // The occurrence color takes priority, green needs every volume beeped cleanly, and
            // dark is used otherwise. An empty job list gives 0 == 0 and turns green.
            val indicatorBg = when {
                occurrenceVolumes > 0 -> R.color.color_e6b93b
                beepedVolumes == jobsCount -> R.color.color_06aa48
                else -> R.color.color_353535
            }
            // mutate keeps the tint from spreading to other rows that share the same drawable.
            volumeRowSizeIndicator.background.mutate().setTint(indicatorBg.getColor())

            val indicatorResource = if (occurrenceVolumes > 0) R.drawable.ic_baseline_refresh else R.drawable.ic_round_info_36
            volumeRowPartnerOccurrenceIndicator.setImageResource(indicatorResource)
            // The click listener in setup reads this count to decide the flag it passes to
            // occurrenceCB.
            volumeRowPartnerOccurrenceIndicator.tag = occurrenceVolumes

            // In light mode, 3 clean beeps out of 4 volumes show the check-all indicator, and 4 of
            // 4 hide it.
            volumeRowPartnerCheckIndicator.isVisible = isAppLight && beepedVolumes < jobsCount

            volumeRowPartnerCancelIndicator.isVisible = beepedVolumes > 0

            // Picks the first job whose receipt id is a key in the stored receipt checks. Its own
            // proofOfDelivery and receipt status drive the label.
            val receiptChecks = BrirovioSharedPref.receiptChecks.get() as? MutableMap<Long, Pair<Long, String?>>?
            val receipt = jobs.firstOrNull{receiptChecks?.containsKey(it.receipt?.first) == true}
            val proofOfDelivery = receipt?.proofOfDelivery ?: false
            // The receipt status is shown only with proof of delivery and no occurrence volumes.
            volumeRowDetailsReceiptStatusLabel.isVisible = proofOfDelivery && occurrenceVolumes == 0
            volumeRowDetailsReceiptStatusValue.isVisible = proofOfDelivery && occurrenceVolumes == 0

            if (volumeRowDetailsReceiptStatusValue.isVisible && receipt != null) {
                // A denied receipt uses the brand color, a receipt that is not concluded uses
                // gray, and any other status uses green.
                val itemColorId =  when {
                    ReceiptStatusEnum.valueOf(receipt.receipt?.second ?: "").isDenied() -> ContextCompat.getColor(context, R.color.brirovio)
                    ReceiptStatusEnum.valueOf(receipt.receipt?.second ?: "").isNotConcluded() -> ContextCompat.getColor(context, R.color.color_9b9b9b)
                    else -> ContextCompat.getColor(context, R.color.color_06aa48)
                }
                volumeRowDetailsReceiptStatusValue.text = ReceiptStatusEnum.valueOf(receipt.receipt?.second ?: "").translateVolumeRow()
                volumeRowDetailsReceiptStatusValue.background.mutate().setTint(itemColorId)
            }

        }
    }

    /**
     * Resets the icon to info, which replaces the refresh icon that setupJobs sets for
     * occurrences. Non-blank text shows the indicator and overwrites the details status with that
     * text in yellow. Blank text hides the indicator and keeps the status from bind.
     */
    fun setupOccurrenceStatus(occurrence: String?) {
        binding.volumeRowPartnerOccurrenceIndicator.setImageResource(R.drawable.ic_round_info_36)
        binding.volumeRowPartnerOccurrenceIndicator.isVisible = !occurrence.isNullOrBlank()

        if (!occurrence.isNullOrBlank()) {
            setupDetailsStatus(occurrence, R.color.color_e6b93b)
        }
    }
}
