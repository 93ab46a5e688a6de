/*
 * Response that carries a single file address in its file_url field.
 */
package br.com.brirovio.model.entity.api

data class DocumentFileResponse (
        val file_url : String
)
