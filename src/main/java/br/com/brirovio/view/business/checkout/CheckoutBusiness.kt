/*
 * Holds the shared checkout flow for one stop of a route. load() reads the orders for routeId and
 * addressId from the local database and sorts them by stop. It flattens their jobs into allJobs
 * and passes both to the CheckoutCallback before calling the subclass's start(). Set the callback
 * before load(), because every UI update goes through it and is skipped while it is null.
 * getCheckoutError() decides whether leaving a HUB destination is blocked, using SharedPreferences
 * flags so that a repeated attempt passes; it must run before getItemIds().
 */
package br.com.brirovio.view.business.checkout

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.OrderWithJobs
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.getString
import br.com.brirovio.util.string
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

abstract class CheckoutBusiness(protected val db: AppDatabase, protected var service: BrirovioRestService, protected val destination: Destination, protected val routeId: Long, protected val addressId: Long) {

    /**
     * Every job of every order in groupedVolumes, rebuilt on each load; null until a load finds
     * orders.
     */
    protected var allJobs: ArrayList<JobEntity>? = null
    protected var groupedVolumes: ArrayList<OrderWithJobs>? = null
    protected var callback: CheckoutCallback? = null

    /**
     * Item ids of FAIL jobs from the last getCheckoutError() call on a HUB destination;
     * uninitialized until then, so getItemIds() throws if called first.
     */
    private lateinit var occurrenceItemIds: ArrayList<String>

    private fun loadData() {
        // A null result refreshes nothing and skips start(); an empty list still goes through the
        // whole path.
        db.routeCheckoutDAO().getOrderByRouteAndAddress(routeId, addressId)?.let {
            groupedVolumes = ArrayList<OrderWithJobs>(
                    it.sortedWith(kotlin.Comparator { orderWithJobs1, orderWithJobs2-> compareValues(orderWithJobs1.order.stop, orderWithJobs2.order.stop) })
            )

            // Runs before showGroupedVolumes and start(), since the finish button state and the
            // subclasses read allJobs.
            fillAllJobs()

            callback?.showGroupedVolumes(groupedVolumes!!)

            start()
        }
    }

    fun setCheckoutCallback(callback: CheckoutCallback) {
        this.callback = callback
    }

    protected abstract fun start()

    fun load() {
        loadData()
    }

    private fun fillAllJobs() {
        allJobs = ArrayList()

        var hasPendingJobs = false

        // Example: statuses NOT_CHECKED and SUCCESS disable the finish button; with no jobs at all
        // the button is enabled.
        groupedVolumes?.forEach {
            it.jobs?.forEach {
                if (it.status == JobEntity.NOT_CHECKED) {
                    hasPendingJobs = true
                }
                allJobs?.add(it)
            }
        }

        callback?.enableFinishButton(hasPendingJobs == false)
    }

    /**
     * Sends the first order of the sorted list with the jobs of all orders; does nothing when
     * nothing was loaded.
     */
    fun doFinishCheckout() {
        groupedVolumes?.let {

            if (it.isNotEmpty()) {

                val orderWithJobs = it.first()

                allJobs?.let {

                    callback?.assignedJobs(orderWithJobs.order, it)
                }
            }

        }
    }

    abstract fun doCheckout(identifier: String)
    abstract fun doAssociateLabel(job: JobEntity)

    abstract fun doUndoCheckout(job: JobEntity)
    abstract fun doUndoAssociateLabel(job: JobEntity)
    abstract fun onTookPhoto(barcodeNumber: String?, photoUri: Uri, bitmap: Bitmap)

    fun getCheckoutError(sharedPreferences: SharedPreferences): String {

        // Destination types other than HUB (ignoring case) are never blocked and leave the lock
        // flags and occurrenceItemIds untouched.
        if (!destination.type.equals("HUB", ignoreCase = true)) return ""

        occurrenceItemIds = ArrayList()

        groupedVolumes?.forEach { orderWithJobs ->
            orderWithJobs.jobs?.forEach {
                if (it.status == JobEntity.FAIL) {
                    occurrenceItemIds.add(it.itemId.toString())
                    // With several failing orders the stored id is that of the last one visited.
                    BrirovioSharedPref.currentOrderId.set(orderWithJobs.order.id.toString())
                }
            }
        }

        //Retorno
        if (destination.jobType.equals("Return", true)) {
            // A missing route, bypass or flag counts as no bypass, so the block applies.
            val route = BrirovioSharedPref.routeInProgress.get() as? Route
            val returnWarehouse = route?.bypass?.returnWarehouse ?: false
            // Returning here skips the occurrence check below and leaves its flag as it was.
            if (BrirovioSharedPref.isBATInstance.get() != true && BrirovioSharedPref.isBATChileInstance.get() != true && !returnWarehouse) {

                // A repeated attempt while already locked clears the flag and lets the checkout through
                if (sharedPreferences.getBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN", false)) {
                    sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN", false).apply()
                    return ""
                } else {
                    sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN", true).apply()
                    return getString(R.string.blocked_return)
                }

            }
        }

        //ReversePickup
        if (destination.jobType.equals("delivery", true)){
            val route = BrirovioSharedPref.routeInProgress.get() as? Route
            val reversePickup = route?.bypass?.reversePickup ?: false

            // Delivery shares the return lock flag with the branch above, so a block set by either
            // is cleared by the next attempt through either.
            if (BrirovioSharedPref.isBATInstance.get() != true && !reversePickup){

                if (sharedPreferences.getBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN", false)) {
                    sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN", false).apply()
                    return ""
                } else {
                    sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_RETURN", true).apply()
                    return getString(R.string.block_reversePickup)
                }
            }

        }

        // Example: two FAIL jobs give the plural message with count 2 on the first attempt; the
        // second attempt clears the flag and returns an empty string.
        if (occurrenceItemIds.isNotEmpty()) {

            val route = BrirovioSharedPref.routeInProgress.get() as? Route
            val occurrenceBlockingHub = route?.bypass?.occurrenceBlockingHub ?: false

            if (BrirovioSharedPref.isBATInstance.get() != true && !occurrenceBlockingHub) {


                if (sharedPreferences.getBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE", false)) {
                    sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE", false).apply()
                    return ""
                } else {
                    sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE", true).apply()
                    return if (occurrenceItemIds.size > 1) string(R.string.blocked_n_occurrences_informed_full_plural, occurrenceItemIds.size) else getString(R.string.blocked_n_occurrences_informed_full_one)

                }


            }

        }

        // Reached when no block applies, so a leftover occurrence flag cannot let a later failing
        // attempt pass on its first try.
        sharedPreferences.edit().putBoolean("PARAM_APP_IS_ALREADY_LOCKED_BY_OCCURRENCE", false).apply()

        return ""
    }

    fun getItemIds() : String {
        // Ids in the order the jobs were visited, e.g. "12,15"; empty when no job failed.
        return occurrenceItemIds.joinToString(",")
    }

    interface CheckoutCallback {

        fun showTutorial()
        fun hideTutorial()

        fun showProgress()
        fun hideProgress()

        fun lockScreen(itemID: String, orderID: Long, message: String, identifier: String)
        fun playBeepOk()
        fun playBeepError(error: String? = null)

        fun showError(text: String)
        fun showGroupedVolumes(groupedVolumes: ArrayList<OrderWithJobs>)
        fun assignedJobs(order: OrderEntity, jobs: ArrayList<JobEntity>)

        fun goToJob(job: JobEntity)
        fun showErrorHasVolumeWithoutidentification()

        fun showLastSequenceBeeped(sequence: String)

        fun enableFinishButton(isEnabled: Boolean)
        fun connectionError()

        fun takePhoto(code: String)
        fun takePhotoCanceled()

        fun sendAttemptPickups()

        fun updateProgress(beepedCount: Int, notBeepedCount: Int)
        fun finalizeJob()
    }
}
