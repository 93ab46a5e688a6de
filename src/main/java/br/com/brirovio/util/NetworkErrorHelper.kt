/*
 * Reports network failures by sorting a Throwable into timeout, unknown host, HTTP or generic.
 * Each case builds a message prefixed with the exception kind, appends the caller's data string
 * and sends it through ULog.send under the "NetworkError" tag. The user's phone from
 * BrirovioSharedPref is passed along and is read again on every call.
 */
package br.com.brirovio.util

import android.annotation.SuppressLint

import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class NetworkErrorHelper {
    companion object {
        /**
         * Checks run in order and the first match wins; any other Throwable falls through to the
         * generic message.
         */
        fun sendError(t: Throwable, data: String){
            if (t is SocketTimeoutException)
                sendSocketTimeoutExceptionError(BrirovioSharedPref.userPhone, t, data)

            else if (t is UnknownHostException)
                sendUnknownHostExceptionError(BrirovioSharedPref.userPhone, t, data)

            else if (t is HttpException)
                sendHttpExceptionError(BrirovioSharedPref.userPhone, t, data)

            else
                sendGenericError(BrirovioSharedPref.userPhone, t, data)
        }

        @SuppressLint("NewApi")
        private fun sendSocketTimeoutExceptionError(phoneNumber: String, t: Throwable, data: String){
            val msg = "SocketTimeoutException - error(${t.message}) data => $data"
            ULog.send("NetworkError", phoneNumber, msg)
        }

        @SuppressLint("NewApi")
        private fun sendUnknownHostExceptionError(phoneNumber: String, t: Throwable, data: String){
            val msg = "UnknownHostException - error(${t.message}) data => $data"
            ULog.send("NetworkError", phoneNumber, msg)
        }

        @SuppressLint("NewApi")
        private fun sendHttpExceptionError(phoneNumber: String, t: Throwable, data: String){
            with(t as HttpException){
                // Reads the error body through OkHttp's ResponseBody.string(), which consumes the
                // stream, so it can be read only once.
                val errorBody = response()?.errorBody()?.string()
                // The error body is added to the message only when one was read.
                val msg = if (errorBody != null)
                    "HttpException - error(${this.message}), errorBody($errorBody) data => $data"
                else
                    "HttpException - error(${this.message}) data => $data"

                ULog.send("NetworkError", phoneNumber, msg)
            }
        }

        @SuppressLint("NewApi")
        private fun sendGenericError(phoneNumber: String, t: Throwable, data: String){
            val msg = "GenericError - error(${t.message}) data => $data"
            ULog.send("NetworkError", phoneNumber, msg)
        }

    }
}
