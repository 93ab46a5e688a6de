/*
 * Holds the result of an API call as data or an Error, built by wrap, which catches exceptions
 * from the block. Timeouts and unknown hosts become Network (code -1), Retrofit HTTP failures
 * become Http with the status code, and anything else becomes Unknown (code -2). For HTTP failures
 * the error body is parsed as a BaseResponse so that its message can replace the status text.
 * Callers then chain onSuccess and onError.
 */
package br.com.brirovio.model.service

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.util.getString

import com.google.gson.Gson

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

data class ApiCall<out T : Any>(
    val data: T? = null,
    val error: Error? = null
) {
    /**
     * Both return this ApiCall, so calls chain as onSuccess { }.onError { }, and each block runs
     * only when its value is non-null.
     */
    fun onSuccess(f: (T) -> Unit) = apply { data?.let(f) }
    fun onError(f: (Error) -> Unit) = apply { error?.let(f) }

    /**
     * Network and Unknown use -1 and -2, so isNotFound, isForbidden and serverError can be true
     * only for Http errors; for example, 503 sets serverError.
     */
    sealed class Error(val code: Int, val e: Exception) {
        val isNotFound: Boolean get() = code == 404
        val isForbidden: Boolean get() = code == 403
        val serverError: Boolean get() = code in 500..599

        /**
         * Falls back to a generic string resource when the exception carries no message.
         */
        val message: String get() = e.message ?: getString(R.string.text_generic_api_error)

        class Network(e: Exception) : Error(-1, e)
        class Http(code: Int, message: String) : Error(code, Exception(message))
        class Unknown(e: Exception) : Error(-2, e)
    }

    companion object {

        /**
         * Unlike wrap, this is not suspending and keeps the raw exception: it returns (value,
         * null), or (null, exception) after printing the stack trace; a block that returns null
         * gives (null, null).
         */
        fun <T> safe(block: () -> T): Pair<T?, Exception?> {
            return try {
                Pair(block(), null)
            } catch (e: Exception) {
                e.printStackTrace()
                Pair(null, e)
            }
        }

        @Throws(IOException::class)
        suspend fun <T : Any> wrap(block: suspend () -> T): ApiCall<T> {
            return try {
                ApiCall(block(), null)
            } catch (e: Exception) {
                return ApiCall(
                    null, when (e) {
                        is SocketTimeoutException, is UnknownHostException -> Error.Network(e)
                        is HttpException -> {
                            // An IOException thrown while reading the body is not caught here and
                            // leaves wrap, as @Throws declares.
                            val errorResponse = e.response()?.errorBody()?.string()
                            val baseResponse = errorResponse?.let {
                                try {
                                    // A body that is not valid BaseResponse JSON yields null here,
                                    // so Retrofit's HTTP status message is used.
                                    Gson().fromJson(it, BaseResponse::class.java)
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            Error.Http(e.code(), baseResponse?.message ?: e.message())
                        }
                        else -> Error.Unknown(e)
                    }
                )
            }
        }

        // Other names callers use for wrap.
        suspend operator fun <T : Any> invoke(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> api(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> apiCall(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> call(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> callApi(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> create(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> execute(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> makeApiCall(block: suspend () -> T) = wrap(block)
        suspend fun <T : Any> safeRequest(block: suspend () -> T) = wrap(block)
    }
}
