/*
 * Generic envelope pairing a success flag and optional message with a typed payload.
 */
package br.com.brirovio.model.entity.api

data class BaseResponse<T>(val success: Boolean, val message: String?, val data: T)
