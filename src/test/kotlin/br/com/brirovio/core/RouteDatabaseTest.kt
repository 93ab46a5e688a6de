package br.com.brirovio.core

import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity
import br.com.brirovio.model.entity.db.RouteInProgressEntity
import br.com.brirovio.util.RoomDBHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The route-in-progress flow stores a stop's orders and jobs; the checkout screens read them back. */
@RunWith(RobolectricTestRunner::class)
class RouteDatabaseTest {

    @Test
    fun storedOrdersAndJobsReadBackForCheckout() {
        val db = RoomDBHelper.appDatabase(RuntimeEnvironment.getApplication())
        val dao = db.routeCheckoutDAO()
        // Eight rows are expected before the test inserts anything, so any change to the seeded
        // bar codes changes this count.
        assertEquals(8, dao.getBarCode().size) // rows seeded when the file is created

        // As RouteCurrentPresenter/RouteInProgressPresenter: the route's JSON, then one order per invoice and customer with its jobs.
        dao.insert(RouteInProgressEntity().apply { routeId = 77L; json = """{"route":{"id":77}}""".toByteArray() })
        fun order(key: String, orderId: Long, stop: Int) = OrderEntity(key, 77L, 5L, orderId, "Delivery", "Loja").apply {
            jobType = "Delivery"; dynamicVolume = 0; customer = key; address = "Rua A"; addressNumber = "10"; partnerId = 3L; this.stop = stop
        }
        fun job(fk: Long, jobId: Long, orderId: Long, tag: String) =
            JobEntity(fk, jobId, jobId * 10, orderId, tag, "", 2, 3, "", "", "", "", "", "", "Loja", null, null, null, null)
        // Stop 2 is inserted before stop 1, so only the sortedBy below puts "NF 10 - A" first.
        // insertOrder returns the id that the jobs take as their first argument.
        val second = dao.insertOrder(order("NF 11 - B", 501L, 2))
        val first = dao.insertOrder(order("NF 10 - A", 500L, 1))
        dao.insertJob(job(first, 1L, 500L, "TAG1"))
        dao.insertJob(job(first, 2L, 500L, "TAG2"))
        dao.insertJob(job(second, 3L, 501L, "TAG3"))
        // A later route with no JSON. getLastRoute must return 78, while getRouteInProgress(77)
        // still returns route 77's bytes.
        dao.insert(RouteInProgressEntity().apply { routeId = 78L })

        // CheckoutBusiness / AppLight*Activity: the stop's orders with their jobs, sorted by stop.
        val orders = dao.getOrderByRouteAndAddress(77L, 5L).sortedBy { it.order.stop }
        assertEquals(listOf("NF 10 - A", "NF 11 - B"), orders.map { it.order.nf })
        assertEquals(listOf(listOf("TAG1", "TAG2"), listOf("TAG3")), orders.map { o -> o.jobs.map { it.identification } })
        assertEquals(JobEntity.NOT_CHECKED, orders[0].jobs[0].status)
        // Same route, another address: no orders, which shows the address id filters the result.
        assertEquals(0, dao.getOrderByRouteAndAddress(77L, 6L).size)

        // AppLight*Activity.confirmJobs(order.orderId), then the progress it reads back.
        assertEquals(listOf(500L, 501L), orders.map { it.order.id })
        // Occurrences are removed by jobId, but the status is set by the row's id; the two keys
        // are not interchangeable.
        dao.getJobsByOrderId(orders[0].order.orderId).forEach { dao.deleteOccurrencesByJobId(it.jobId); dao.setJobStatus(it.id, JobEntity.SUCCESS) }
        // Sorted by jobId 1..3: only order 500's jobs become SUCCESS (1), and job 3 of order 501
        // stays NOT_CHECKED (0).
        assertEquals(listOf(1, 1, 0), dao.getJobs().sortedBy { it.jobId }.map { it.status })
        assertEquals(listOf(JobEntity.SUCCESS, JobEntity.SUCCESS), dao.getOrderByRouteAndAddress(77L, 5L).first { it.order.orderId == 500L }.jobs.map { it.status })

        // ScanCheckoutPresenter reads the latest stored route.
        assertEquals(78L, dao.getLastRoute().routeId)
        assertEquals("""{"route":{"id":77}}""", String(dao.getRouteInProgress(77L).json!!))
        db.close()
    }
}
