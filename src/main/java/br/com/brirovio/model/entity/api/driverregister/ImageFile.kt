/*
 * Pairs an image string with its document type and a deskew flag, and nests the response type that
 * carries the resulting image URL.
 */
package br.com.brirovio.model.entity.api.driverregister

data class ImageFile(
        val return_deskew_img: Boolean,
        val document_type: Type,
        val image: String
) {
    enum class Type {
        criminal_record,
        rg_verso,
        rg_frente,
        selfie,
        residence,
        cnh,
        crlv_dut,
        facePhoto
    }

    data class Response(
            val image_url: String
    )
}
