/*
 * Maps a job to its order id as text, in the shape joinToString's transform takes.
 */
package br.com.brirovio.presenter.renew

import br.com.brirovio.model.entity.api.renew.Job

internal object JobOrderIds : (Job) -> CharSequence {
    override fun invoke(job: Job) = job.orderId.toString()
}
