/*
 * Shows one volume group as a card: a header with sequence, id and a beeped/total counter, plus an
 * expandable area with two tabs, the volume list and the order details. Construction inflates the
 * layout once and runs bind, which wires the clicks and leaves the first tab shown and the area
 * collapsed. Callers then fill the card through setupDetails and setupJobs. setupJobs stores the
 * occurrence count in the occurrence icon's tag, and the listener from setOccurrenceClickListener
 * reads that tag on tap. setupOccurrenceStatus and hideActionButtons change the same icons and
 * status chip, so calling them after setupJobs or setupDetails overrides what those chose.
 */
package br.com.brirovio.view.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import br.com.brirovio.R
import br.com.brirovio.databinding.ItemVolumeRowJobBinding
import br.com.brirovio.databinding.ViewVolumeRowBinding
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.util.DestinationHelper
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getString
import br.com.brirovio.util.string
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum
import com.google.android.material.tabs.TabLayout

class VolumeRowView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching to this view, so init must add the root itself; the first access
     * in init is what creates the binding.
     */
    private val binding: ViewVolumeRowBinding by lazy {
        ViewVolumeRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.root)
        bind(binding)
    }

    /**
     * Public and takes the binding as an argument; each call adds another tab listener on top of
     * the earlier ones and resets the tab and collapsed state.
     */
    fun bind(binding: ViewVolumeRowBinding) = binding.run {
        // A tap anywhere on the card toggles the area, while the collapse control can only close
        // it.
        root.setOnClickListener { expandOrCollapse() }

        volumeRowCollapse.setOnClickListener { collapse() }

        volumeRowTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0, the volume list.
                showSelectedTab(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        //Partner Buttons
        volumeRowPartnerCheckIndicator.visibility = View.GONE
        // Both partner buttons stay hidden until setupJobs decides from the job counts.
        volumeRowPartnerCancelIndicator.visibility = View.GONE

        showSelectedTab()
        collapse()
    }

    /**
     * When the tab at pos is already selected, TabLayout reports a reselection, which is ignored
     * here, so the shown layout does not change.
     */
    fun selectTab(pos: Int) {
        binding.volumeRowTabLayout.getTabAt(pos)?.select()
    }

    /**
     * Only positions 0 and 1 map to a layout; any other position hides both.
     */
    private fun showSelectedTab(tabPos: Int = 0) {
        binding.run {
            volumeRowItemsLayout.visibility = if (tabPos == 0) { View.VISIBLE } else { View.GONE }
            volumeRowDetailsLayout.visibility = if (tabPos == 1) { View.VISIBLE } else { View.GONE }
        }
    }

    private fun expandOrCollapse() {
        // The visibility of the expandable layout is the only record of whether the card is open.
        if (binding.volumeRowExpandableLayout.visibility == View.VISIBLE) {
            collapse()
        } else {
            expand()
        }
    }

    fun expand() {
        binding.volumeRowExpandableLayout.visibility = View.VISIBLE
    }

    private fun collapse() {
        binding.volumeRowExpandableLayout.visibility = View.GONE
    }

    // region Click Listeners

    fun setOccurrenceClickListener(listener: (hasOccurrences: Boolean) -> Unit) {
        // The tag is expected to be an Int; a missing or non-Int tag counts as 0, so the listener
        // receives false.
        binding.volumeRowPartnerOccurrenceIndicator.setOnClickListener {
            // The tag holds the occurrence count set in setupJobs
            listener((it.tag as? Int ?: 0) > 0)
        }
    }

    fun setCheckAllClickListener(listener: OnClickListener) {
        binding.volumeRowPartnerCheckIndicator.setOnClickListener(listener)
    }

    fun setCancelClickListener(listener: OnClickListener) {
        binding.volumeRowPartnerCancelIndicator.setOnClickListener(listener)
    }

    // endregion Click Listeners

    // region Setup

    fun setupDetails(
        position: Int,
        orderId: Long,
        client: String,
        partner: String,
        address: String,
        invoiceKey: String,
        invoiceNumber: String,
        serviceType: String,
        status: Int?,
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
        deliveryWindowEnd: String?
    ) = binding.run {
        volumeRowSequence.text = position.toString()
        volumeRowId.text = orderId.toString()
        volumeRowClientValue.text = client
        volumeRowPartnerValue.text = partner

        volumeRowDetailsAddressValue.text = address
        volumeRowDetailsInvoiceKeyValue.text = invoiceKey
        volumeRowDetailsInvoiceNumberValue.text = invoiceNumber
        // The raw service type is shown through DestinationHelper.getJobName, not as passed.
        volumeRowDetailsTypeValue.text = DestinationHelper.getJobName(serviceType)
        volumeRowDetailsOrderNumberValue.text = orderNumber
        volumeRowDetailsCurrentRouteIdValue.text = currentRouteId.toString()
        volumeRowDetailsLastRouteIdValue.text = lastRoute
        volumeRowDetailsIATAValue.text = iata
        volumeRowDetailsLastBeepDateValue.text = lastBeepDate
        volumeRowDetailsLastBeepUserNameValue.text = lastBeepUserName

        // The text is set even when null; only the label and value visibility depend on the blank
        // check.
        volumeRowDetailsFancyNameValue.text = fancyName
        val hasFancyName = !fancyName.isNullOrBlank()
        volumeRowDetailsFancyNameLabel.visibility = if (hasFancyName) View.VISIBLE else View.GONE
        volumeRowDetailsFancyNameValue.visibility = if (hasFancyName) View.VISIBLE else View.GONE

        // A window is shown only when both ends are non-blank; for example a start of "08:00" with
        // a null end hides the pickup row. The value text is left unchanged while hidden.
        val hasPickupWindow = !pickupWindowStart.isNullOrBlank() && !pickupWindowEnd.isNullOrBlank()
        val hasDeliveryWindow = !deliveryWindowStart.isNullOrBlank() && !deliveryWindowEnd.isNullOrBlank()

        volumeRowDetailsPickupWindowLabel.visibility = if (hasPickupWindow) View.VISIBLE else View.GONE
        volumeRowDetailsPickupWindowValue.visibility = if (hasPickupWindow) View.VISIBLE else View.GONE
        volumeRowDetailsDeliveryWindowLabel.visibility = if (hasDeliveryWindow) View.VISIBLE else View.GONE
        volumeRowDetailsDeliveryWindowValue.visibility = if (hasDeliveryWindow) View.VISIBLE else View.GONE

        if (hasPickupWindow) {
            volumeRowDetailsPickupWindowValue.text = string(
                R.string.time_window_value,
                pickupWindowStart,
                pickupWindowEnd
            )
        }

        if (hasDeliveryWindow) {
            volumeRowDetailsDeliveryWindowValue.text = string(
                R.string.time_window_value,
                deliveryWindowStart,
                deliveryWindowEnd
            )
        }

        // Only an empty string hides the phone row; a string of spaces is still shown.
        if (phone.isEmpty()) {
            volumeRowDetailsClientPhone.visibility = View.GONE
            volumeRowDetailsPhoneLabel.visibility = View.GONE
        } else {
            volumeRowDetailsClientPhone.visibility = View.VISIBLE
            volumeRowDetailsPhoneLabel.visibility = View.VISIBLE
            volumeRowDetailsClientPhone.text = phone
            // Turns matches of Patterns.PHONE in the text into tappable tel: links.
            Linkify.addLinks(
                volumeRowDetailsClientPhone,
                Patterns.PHONE,
                "tel:",
                Linkify.sPhoneNumberMatchFilter,
                Linkify.sPhoneNumberTransformFilter
            )
        }

        // NOT_CHECKED gives "in progress", FAIL gives "occurrence", and any other value, null
        // included, gives "ok".
        if (status == JobEntity.NOT_CHECKED) {
            setupDetailsStatus(getString(R.string.status_in_progress), R.color.color_9b9b9b)
        } else if (status == JobEntity.FAIL) {
            setupDetailsStatus(getString(R.string.status_occurrence), R.color.color_e6b93b)
        } else {
            setupDetailsStatus(getString(R.string.status_ok), R.color.color_06aa48)
        }
    }

    private fun setupDetailsStatus(text: String, colorId: Int) = binding.run {
        volumeRowDetailsStatusValue.text = text
        volumeRowDetailsStatusValue.backgroundTintList = ColorStateList.valueOf(getColor(colorId))
    }

    /**
     * Rebuilds the volume list on every call; removing the old rows first keeps repeated calls
     * from stacking duplicates.
     */
    fun setupJobs(isAppLight: Boolean, jobs: List<JobWrapper>) = binding.run {
        volumeRowItemsLayout.removeAllViews()
        // Stays as the counter colour whenever at least one job has an occurrence.
        var sizeColor = R.color.color_e6b93b
        val inflater = LayoutInflater.from(context)
        for ((index, job) in jobs.withIndex()) {
            val jobBinding =
                ItemVolumeRowJobBinding.inflate(inflater, volumeRowItemsLayout, false)

            // Volumes are numbered from 1 in list order.
            jobBinding.volumeRowItemTitle.text = string(R.string.volume_number, index + 1)
            if (job.internalIdentification.isEmpty()) {
                jobBinding.volumeRowItemValue.text = "• ${job.identification}"
            } else {
                jobBinding.volumeRowItemValue.text = "• ${job.identification}\n• ${job.internalIdentification}"
            }

            // An occurrence outranks a beep: a job with both flags shows the occurrence chip; a
            // job with neither hides the chip, though its text and tint are still set.
            val hasState = job.beeped || job.occurrence
            jobBinding.volumeRowItemState.visibility = if (hasState) View.VISIBLE else View.GONE
            val beeped = job.beeped && !job.occurrence
            val stateText = if (beeped) R.string.status_beeped else R.string.status_occurrence
            val stateColor = if (beeped) R.color.color_06aa48 else R.color.color_e6b93b
            jobBinding.volumeRowItemState.setText(stateText)
            jobBinding.volumeRowItemState.backgroundTintList = ColorStateList.valueOf(getColor(stateColor))

            volumeRowItemsLayout.addView(jobBinding.root)
        }

        val size = jobs.size
        // Beeps are counted only for jobs without an occurrence, so each job is counted at most
        // once; with 5 jobs, 2 cleanly beeped and 1 with an occurrence, the header reads "3 | 5".
        val beeped = jobs.count { it.beeped && !it.occurrence }
        val occurrence = jobs.count { it.occurrence }

        volumeRowSize.text = "${beeped + occurrence} | $size"

        root.setCardBackgroundColor(getColor(if (occurrence > 0) R.color.color_FAF7E0 else R.color.white))
        // With no occurrences, all volumes beeped gives color_06aa48, e.g. 5 of 5, while 3 of 5
        // gives color_353535; an empty list has 0 == 0 and also gets color_06aa48.
        if (occurrence <= 0) {
            sizeColor = if (beeped == size) R.color.color_06aa48 else R.color.color_353535
        }
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same drawable.
        volumeRowSizeIndicator.background.mutate().setTint(getColor(sizeColor))

        volumeRowPartnerOccurrenceIndicator.setImageResource(
            if (occurrence > 0) R.drawable.ic_baseline_refresh else R.drawable.ic_round_info_36
        )
        // Read back by the listener set in setOccurrenceClickListener.
        volumeRowPartnerOccurrenceIndicator.tag = occurrence

        // The check button appears only in the isAppLight mode while some volume is not cleanly
        // beeped; cancel appears once at least one is.
        volumeRowPartnerCheckIndicator.visibility =
            if (isAppLight && beeped < size) View.VISIBLE else View.GONE
        volumeRowPartnerCancelIndicator.visibility =
            if (beeped > 0) View.VISIBLE else View.GONE

        // The stored map is keyed by receipt id; jobs with no receipt give a null contains result
        // and are skipped.
        val receiptChecks = BrirovioSharedPref.receiptChecks.get() as Map<Long, *>?
        val hasReceipt = jobs.firstOrNull { receiptChecks?.contains(it.receipt?.first) == true }
        // Picks the first job with a tracked receipt; the status row shows only if that job has
        // proofOfDelivery true and the group has no occurrences.
        val hasProof = hasReceipt?.proofOfDelivery == true
                && occurrence == 0

        volumeRowDetailsReceiptStatusLabel.visibility = if (hasProof) View.VISIBLE else View.GONE
        volumeRowDetailsReceiptStatusValue.visibility = if (hasProof) View.VISIBLE else View.GONE
        // Here visibility equals hasProof, which is only true when a matching job was found.
        if (volumeRowDetailsReceiptStatusValue.isVisible && hasReceipt != null) {
            // The receipt status name is turned into a ReceiptStatusEnum: denied uses the brirovio
            // colour, not concluded uses grey, and any other status uses color_06aa48.
            val bgColor = if (ReceiptStatusEnum.valueOf(hasReceipt.receipt?.second ?: "").isDenied()) {
                ContextCompat.getColor(context, R.color.brirovio)
            } else if (ReceiptStatusEnum.valueOf(hasReceipt.receipt?.second ?: "").isNotConcluded()) {
                ContextCompat.getColor(context, R.color.color_9b9b9b)
            } else {
                ContextCompat.getColor(context, R.color.color_06aa48)
            }

            volumeRowDetailsReceiptStatusValue.text = ReceiptStatusEnum.valueOf(hasReceipt.receipt?.second ?: "").translateVolumeRow()
            volumeRowDetailsReceiptStatusValue.background.mutate().setTint(bgColor)
        }
    }

    fun setupOccurrenceStatus(occurrence: String?) {
        binding.volumeRowPartnerOccurrenceIndicator.setImageResource(R.drawable.ic_round_info_36)
        // A non-blank occurrence shows the icon and replaces the status chip text set by
        // setupDetails; null or blank hides the icon and leaves the chip as it was.
        val isOccurrence = occurrence.isNullOrBlank() != true
        binding.volumeRowPartnerOccurrenceIndicator.visibility = if (isOccurrence) View.VISIBLE else View.GONE
        if (isOccurrence) setupDetailsStatus(occurrence!!, R.color.color_e6b93b)
    }

    /**
     * A later setupJobs sets the check and cancel visibility again, but never the occurrence
     * icon's visibility, so that icon stays hidden.
     */
    fun hideActionButtons() = binding.run {
        volumeRowPartnerCheckIndicator.visibility = View.GONE
        volumeRowPartnerCancelIndicator.visibility = View.GONE
        volumeRowPartnerOccurrenceIndicator.visibility = View.GONE
    }

    // endregion Setup

    data class JobWrapper(
        val identification: String,
        val internalIdentification: String,
        val invoice: String,
        val beeped: Boolean,
        val occurrence: Boolean,
        val proofOfDelivery: Boolean? = null,
        val receipt: Pair<Long, String>? = null
    )

}
