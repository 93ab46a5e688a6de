/*
 * Holds an image string, its document type and a deskew-return flag.
 */
package br.com.brirovio.model.entity.api.renew

data class MostQI(
    var return_deskew_img: Boolean,
    var document_type: String,
    var image: String
)
