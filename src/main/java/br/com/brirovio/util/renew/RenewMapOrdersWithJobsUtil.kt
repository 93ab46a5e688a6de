/*
 * For the next destination of a route in progress, deletes each locally stored job with
 * NOT_CHECKED status that belongs to an order referenced by that destination's jobs, then passes
 * the same route and destination to recreateJobs.
 */
package br.com.brirovio.util.renew

import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.service.AppDatabase

class RenewMapOrdersWithJobsUtil(private val db: AppDatabase) {

    fun compareJobsSqliteToJobsApi(rp: RouteInProgress) {
        // Nothing happens when findNextDestination returns null.
        rp.findNextDestination()?.let {
            removeJobsWithNotChecked(it)
            recreateJobs(rp, it)
        }
    }

    private fun removeJobsWithNotChecked(destination: Destination) {
        findAllOrders(destination).forEach {
            // A null result from getJobsByOrderId skips that order.
            db.routeCheckoutDAO().getJobsByOrderId(it.toLong())?.forEach { job ->
                if (job.status == JobEntity.NOT_CHECKED) {
                    db.routeCheckoutDAO().deleteJobById(job.id) //Remove jobs not checked
                }
            }
        }
    }

    private fun recreateJobs(rp: RouteInProgress, destination: Destination) {
        findAllOrders(destination).forEach {
            it.toLong()
        }

        destination.jobs.forEach {
        }
    }


    /**
     * distinct keeps one id per order even when several jobs share it, so each order's jobs are
     * queried and deleted once.
     */
    private fun findAllOrders(destination: Destination): List<Long> =
        destination.jobs.map { it.orderId }.distinct()

}
