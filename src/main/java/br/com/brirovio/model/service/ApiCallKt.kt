/*
 * Gives top-level entry points to the same error mapping as ApiCall.wrap. apiCallOf delegates to
 * it for suspending blocks. BrirovioRestAPI.wrap repeats the mapping for plain blocks that run
 * with the API as receiver. JvmName fixes the Java class name for these functions.
 */
@file:JvmName("ApiCallKt")

package br.com.brirovio.model.service

import br.com.brirovio.model.entity.api.BaseResponse

import com.google.gson.Gson

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

suspend fun <T : Any> apiCallOf(block: suspend () -> T) = ApiCall.wrap(block)

@Throws(IOException::class)
fun <T : Any> BrirovioRestAPI.wrap(block: BrirovioRestAPI.() -> T): ApiCall<T> {
    return try {
        ApiCall(block(), null)
    } catch (e: Exception) {
        return ApiCall(
            null, when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    val errorResponse = e.response()?.errorBody()?.string()
                    val baseResponse = errorResponse?.let {
                        try {
                            Gson().fromJson(it, BaseResponse::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    ApiCall.Error.Http(e.code(), baseResponse?.message ?: e.message())
                }
                else -> ApiCall.Error.Unknown(e)
            }
        )
    }
}
