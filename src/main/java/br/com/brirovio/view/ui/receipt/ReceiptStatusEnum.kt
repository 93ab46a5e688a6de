/*
 * Maps each receipt status to boolean checks and a Portuguese label for display; every constant's
 * status string equals its own name, and the checks rely on that.
 */
package br.com.brirovio.view.ui.receipt

enum class ReceiptStatusEnum(val status: String) {
    Pending("Pending"),
    Denied("Denied"),
    Uploading("Uploading"),
    Validated("Validated"),
    Validating("Validating"),
    Awaiting("Awaiting");

    /**
     * valueOf looks up the constant by its status string, so a constant whose status differed from
     * its name would throw IllegalArgumentException here.
     */
    fun isPending() = ReceiptStatusEnum.valueOf(status) == ReceiptStatusEnum.Pending
    fun isDenied() = ReceiptStatusEnum.valueOf(status) == ReceiptStatusEnum.Denied
    fun isValidated() = ReceiptStatusEnum.valueOf(status) == ReceiptStatusEnum.Validated
    fun isAwaiting() = ReceiptStatusEnum.valueOf(status) == ReceiptStatusEnum.Awaiting
    fun isUploading() = ReceiptStatusEnum.valueOf(status) == ReceiptStatusEnum.Uploading
    /**
     * True for Pending, Uploading, Validating and Awaiting; only Validated and Denied count as
     * concluded.
     */
    fun isNotConcluded() = !this.isValidated() && !this.isDenied()

    /**
     * Validated has no branch of its own and falls to else, so it reads as approved.
     */
    fun translateDetail(): String {
        return when(status) {
            ReceiptStatusEnum.Denied.status -> "Nota recusada"
            ReceiptStatusEnum.Validating.status -> "Validando nota"
            ReceiptStatusEnum.Pending.status -> "Aguardando avaliação"
            ReceiptStatusEnum.Uploading.status -> "Enviando nota"
            ReceiptStatusEnum.Awaiting.status -> "Aguardando nota"
            else -> "Nota aprovada"
        }
    }

    fun translateVolumeRow(): String {
        return when(status) {
            ReceiptStatusEnum.Denied.status -> "Nota recusada"
            ReceiptStatusEnum.Validating.status -> "Validando nota"
            ReceiptStatusEnum.Pending.status -> "Aguardando avaliação"
            ReceiptStatusEnum.Uploading.status -> "Enviando nota"
            ReceiptStatusEnum.Awaiting.status -> "Aguardando nota"
            else -> "Nota aprovada"
        }
    }

}
