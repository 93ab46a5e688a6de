/*
 * Maps a job-type constant name to its Portuguese display label. valueOf throws
 * IllegalArgumentException unless the string exactly matches a JobTypeEnum constant name.
 */
package br.com.brirovio.util

import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum

class DestinationHelper {
    companion object {
        fun getJobName(jobType: String): String {
            val jobTypeEnum = JobTypeEnum.valueOf(jobType)
            // The when has no else branch, so every JobTypeEnum constant must appear in it.
            return when(jobTypeEnum) {
                JobTypeEnum.Pickup, JobTypeEnum.TransferPickup -> "Coleta"
                JobTypeEnum.Return, JobTypeEnum.TransferReturn -> "Retorno"
                JobTypeEnum.Delivery, JobTypeEnum.TransferDelivery -> "Entrega"
                JobTypeEnum.ReversePickup -> "Coleta Reversa"
            }
        }
    }
}
