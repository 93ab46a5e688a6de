/*
 * Shows the orders of one stop: onCreate reads the order ids, the optional destination and the
 * sequence number from the intent, builds the presenter and starts it, and the presenter then
 * calls the show methods and takePhotoButtonSetting here. showOrderDetails rebuilds one row per
 * order, and the status label can offer undoing an occurrence. The order ids kept in a field are
 * shared with takePhotoButtonSetting, which limits the photo resend to these orders.
 */
package br.com.brirovio.view.ui.activity.orderdetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityOrderDetailBinding
import br.com.brirovio.databinding.ItemOrderDetailBinding
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Job
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.TextUtil
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.receipt.ReceiptActivity
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum

/**
 * Details of the orders of one stop (extras EXTRA_PARAM_ORDER_ID_LIST, EXTRA_PARAM_JOB_SEQUENCE_NUMBER
 * and optionally EXTRA_PARAM_DESTINATION). RESULT_OK tells the caller that occurrences were undone.
 */
class OrderDetailActivity : BaseActivity(), OrderDetailContract.View {

    private val binding by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }
    private lateinit var presenter: OrderDetailContract.Presenter
    /**
     * Assigned in onCreate before the presenter starts, since takePhotoButtonSetting filters by
     * it.
     */
    private lateinit var orderIds: List<Long>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener { finish() }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        orderIds = (intent.getSerializableExtra("EXTRA_PARAM_ORDER_ID_LIST") as? List<Long>).orEmpty()
        // An absent destination extra reaches the presenter as null; a missing sequence number
        // becomes 0.
        @Suppress("DEPRECATION")
        presenter = OrderDetailPresenter(
            RoomDBHelper.appDatabase(this),
            this,
            intent.getParcelableExtra("EXTRA_PARAM_DESTINATION"),
            orderIds,
            intent.getIntExtra("EXTRA_PARAM_JOB_SEQUENCE_NUMBER", 0)
        )
        presenter.start()
    }

    override fun showSequenceNumber(seqNumber: Int) {
        binding.sequenceText.text = seqNumber.toString()
    }

    override fun showAddress(address: String) {
        binding.addressText.text = address
    }

    override fun showReference(reference: String) {
        binding.referencePointText.text = reference
        binding.referencePointText.visibility = if (reference.isBlank()) View.GONE else View.VISIBLE
    }

    override fun showOrderDetails(jobs: Map<Long, List<Job>>?, route: Route?, destination: Destination?, orderStatus: Int) {
        // The partner name comes from the first job of the first order, or stays blank when there
        // are no jobs.
        binding.partnerNameText.text = jobs?.values?.firstOrNull()?.firstOrNull()?.partner ?: ""
        // Old rows are removed so a repeated call does not stack duplicates.
        binding.itemsLayout.removeAllViews()
        jobs?.forEach { (orderId, orderJobs) ->
            val job = orderJobs.first()
            ItemOrderDetailBinding.inflate(layoutInflater, binding.itemsLayout, true).run {
                orderNumberText.text = orderId.toString()
                // The job type comes from the destination and stays blank without one.
                jobTypeText.text = destination?.let { TextUtil.jobTypeTranslate(it.jobType, this@OrderDetailActivity) } ?: ""
                // The customer's fancy name wins over the customer name; both null leaves the
                // field blank.
                detailOrderText.text = job.customer_fancy_name ?: job.customer ?: ""
                invoiceNumberText.text = job.invoice.number
                invoiceKeyText.text = job.invoice.key ?: ""
                val receipt = job.getReceiptMapEntryByJob()?.value
                // The receipt label shows only for jobs that need proof of delivery and already
                // have a receipt status.
                detailOrderStatus.visibility = if (job.proof_of_delivery && receipt != null) View.VISIBLE else View.GONE
                receipt?.let { detailOrderStatus.text = ReceiptStatusEnum.valueOf(it).translateDetail() }
                val phone = job.customer_phone
                // A null or empty phone hides the call button; otherwise it opens the dialer with
                // the number filled in, which needs no call permission.
                detailOrderCall.visibility = if (phone.isNullOrEmpty()) View.GONE else View.VISIBLE
                detailOrderCall.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
            }
        }
        // An order with an occurrence can have it undone from the status label.
        binding.statusText.setOnClickListener(if (orderStatus != JobEntity.FAIL) null else View.OnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.order_detail_general_status_occurrence)
                .setMessage("Deseja desfazer a ocorrência?")
                .setPositiveButton("SIM") { _, _ ->
                    presenter.rollbackOccurrence()
                    // Set only when the driver confirms, so choosing NÃO leaves the caller's
                    // result as it was.
                    setResult(Activity.RESULT_OK)
                }
                .setNegativeButton("NÃO", null)
                .show()
        })
    }

    /**
     * The photo button re-sends the proof of delivery of a finished normal stop whose receipt is
     * missing (unknown, or Awaiting at the server) or was denied.
     */
    override fun takePhotoButtonSetting(destination: Destination) {
        // Only proof-of-delivery jobs of the orders shown here count for the resend.
        val jobs = destination.jobs.filter { orderIds.contains(it.orderId) && it.proof_of_delivery }
        // Example: a Finished NORMAL stop without occurrence where one such job has no receipt
        // entry shows the button; a stop with an occurrence hides it whatever its receipts.
        val needsPhoto = destination.stateEnum == DestinationStatusEnum.Finished &&
                destination.type == DestinationTypeEnum.NORMAL.type && !destination.hasOccurrence &&
                jobs.any { it.getReceiptMapEntryByJob()?.value.let { s -> s == null || s == ReceiptStatusEnum.Awaiting.status || s == ReceiptStatusEnum.Denied.status } }
        binding.orderDetailTakePhotoButton.visibility = if (needsPhoto) View.VISIBLE else View.GONE
        // The listener is set even when the button is hidden; job ids and order ids are
        // de-duplicated before going to ReceiptActivity.
        binding.orderDetailTakePhotoButton.setOnClickListener {
            startActivity(
                ReceiptActivity.newIntent(
                    this,
                    ArrayList(jobs.map { it.id }.distinct()),
                    ArrayList(jobs.map { it.orderId }.distinct())
                )
            )
        }
    }

    override fun showStatus(text: String, textColor: Int, bg: Int) {
        binding.statusText.text = text
        binding.statusText.setTextColor(ContextCompat.getColor(this, textColor))
        // textColor and bg are color resource ids; bg is applied as a tint over the existing
        // background instead of replacing it.
        binding.statusText.backgroundTintList = ContextCompat.getColorStateList(this, bg)
    }

    override fun showProblemsWithJob() {
        Toast.makeText(this, R.string.error_loading_details, Toast.LENGTH_LONG).show()
    }
}
