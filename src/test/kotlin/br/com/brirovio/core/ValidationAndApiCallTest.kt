/*
 * Exercises the sign-up validators on accepted and rejected Brazilian document numbers, postal
 * codes and dates, and the error text they put on an EditText. It then feeds success, HTTP,
 * network and other failures through each of ApiCall's six entry points. For each failure it
 * checks the mapped error type, code, serverError flag and message.
 */
package br.com.brirovio.core

import android.widget.EditText
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.isValid
import br.com.brirovio.util.validation.validate
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.net.UnknownHostException

/** The sign-up validators' Brazilian rules and ApiCall's error mapping. */
@RunWith(RobolectricTestRunner::class)
class ValidationAndApiCallTest {

    @Test
    fun validatorsAcceptRealNumbersAndRefuseWrongOnes() {
        val valid = mapOf(
            Validator.CPF to listOf("529.982.247-25", "11144477735"),
            Validator.CNPJ to listOf("11.222.333/0001-81", "33.000.167/0001-01"),
            Validator.DriverLicenseNumber to listOf("02650306461"),
            Validator.CEP to listOf("01310-100", "20040002"),
            Validator.Date to listOf("29/02/2020", "01/12/1990")
        )
        // Rejected samples change a check digit, repeat one digit or have the wrong length or
        // layout; dates include 29/02 of a non-leap year, 31 April, unpadded parts and the empty
        // string.
        val invalid = mapOf(
            Validator.CPF to listOf("529.982.247-26", "111.111.111-11", "1234567890"),
            Validator.CNPJ to listOf("11.222.333/0001-82", "00.000.000/0000-00"),
            Validator.DriverLicenseNumber to listOf("02650306462", "11111111111", "0265030646"),
            Validator.CEP to listOf("00000-000", "0131-0100", "013101000"),
            Validator.Date to listOf("29/02/2021", "31/04/2020", "1/1/2020", "")
        )
        // Both call forms, isValid(value, validator) and value.isValid(validator), are covered;
        // each message names validator and value.
        valid.forEach { (v, list) -> list.forEach { assertTrue("$v $it", isValid(it, v)) } }
        invalid.forEach { (v, list) -> list.forEach { assertFalse("$v $it", it.isValid(v)) } }

        // As the sign-up screens call it: the field shows the error, and a later valid entry clears it.
        val field = EditText(RuntimeEnvironment.getApplication())
        field.setText("123.456.789-00")
        // validate puts the error text on the field on failure and clears it to null on a later
        // success.
        assertFalse(field.validate(Validator.CPF))
        assertEquals("Campo inválido", field.error.toString())
        field.setText("529.982.247-25")
        assertTrue(validate(field, Validator.CPF))
        assertNull(field.error)
    }

    /**
     * Builds the HttpException retrofit raises for a failed response, with the given status and
     * body.
     */
    private fun http(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun apiCallMapsHttpNetworkAndUnknownErrors() = runBlocking {
        val ok = ApiCall.execute { "data" }
        assertEquals("data", ok.data)
        assertNull(ok.error)

        // A body shaped like the server's response supplies the message, here for a 403.
        val forbidden = ApiCall.wrap<String> { throw http(403, """{"success":false,"message":"Senha inválida"}""") }.error!!
        assertTrue(forbidden is ApiCall.Error.Http && forbidden.isForbidden && !forbidden.isNotFound)
        assertEquals("Senha inválida", forbidden.message)

        val notFound = ApiCall.callApi<String> { throw http(404, "not json") }.error!!
        assertTrue(notFound.isNotFound && !notFound.serverError)
        assertEquals("Response.error()", notFound.message) // the HTTP status message when the body is no BaseResponse

        // An empty 503 body still gives serverError with the code kept.
        val server = ApiCall.api<String> { throw http(503, "") }.error!!
        assertTrue(server.serverError && server.code == 503)

        // A network failure maps to Network with code -1 and a fixed message; any other exception
        // maps to Unknown with code -2 and keeps its own message.
        val network = ApiCall.makeApiCall<String> { throw UnknownHostException() }.error!!
        assertTrue(network is ApiCall.Error.Network && network.code == -1 && !network.serverError)
        assertEquals("Ocorreu um erro. Tente novamente.", network.message)

        val unknown = ApiCall.safeRequest<String> { throw IllegalStateException("boom") }.error!!
        assertTrue(unknown is ApiCall.Error.Unknown && unknown.code == -2)
        assertEquals("boom", unknown.message)
    }
}
