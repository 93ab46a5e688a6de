/*
 * Drives the contract flow end to end in Robolectric. A stored token sends SignInActivity to
 * MainActivity, which must start ContractViewerActivity. The WebViewClient callbacks are then
 * called directly with hand-made requests. A 429 response on the contract page shows an error
 * dialog, closes the activity and sends no contract PUT. On a second viewer, only the signed
 * return URL is intercepted; that URL makes the app PUT the acceptance, and the server state and
 * the stored user are then checked.
 */
package br.com.brirovio.signin

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import br.com.brirovio.R
import br.com.brirovio.freshApp
import br.com.brirovio.idle
import br.com.brirovio.sent
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.contractviewer.ContractViewerActivity
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContractViewerTest {
    /**
     * Builds a main-frame GET request for a given URL, with a gesture and no headers, so the
     * WebViewClient's error and URL-loading callbacks can be called without a real page load.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    // A driver with an old contract signs in -> MainActivity opens the contract; the WebView's return to
    // the signed URL accepts it at the server. A rate-limited page closes the app instead.
    @Test
    fun newContractIsAcceptedWhenTheWebViewReturns() {
        freshApp()
        BrirovioSharedPref.authToken.set(BrirovioSharedPref.encodeAuthToken("11955554444", "senha789"))
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        assertTrue(waitUntil { shadowOf(signIn).peekNextStartedActivity() != null })
        val main = nextStarted(signIn)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val m = Robolectric.buildActivity(MainActivity::class.java, main).setup().get().also { idle() }
        // Drains every intent MainActivity started until the queue is empty, because the contract
        // viewer need not be the first one started; the list is also put in the failure message.
        val opened = generateSequence { shadowOf(m).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), ContractViewerActivity::class.java.name in opened)

        // the page reports the rate limit: error, and the whole task closes
        var c = Robolectric.buildActivity(ContractViewerActivity::class.java).setup().get().also { idle() }
        var web = c.findViewById<WebView>(R.id.contractViewerWebView)
        // The viewer must have loaded the clickwrap page with a return URL, and that URL is reused
        // as the failing request below.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("/clickwrap?return_url="))
        // A 429 on the main frame counts as a signing failure, so no acceptance may reach the
        // server afterwards.
        shadowOf(web).webViewClient.onReceivedHttpError(web, request(shadowOf(web).lastLoadedUrl),
            WebResourceResponse("text/html", "utf-8", 429, "Too Many Requests", emptyMap(), null))
        var d = latestDialog() as AlertDialog
        assertEquals(c.getString(R.string.contract_sign_error), dialogText(d))
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(c.isFinishing)
        assertTrue(sent("PUT /v2/drivers/contract").isEmpty())

        // another page is left to the WebView; the return URL accepts the contract
        c = Robolectric.buildActivity(ContractViewerActivity::class.java).setup().get().also { idle() }
        web = c.findViewById(R.id.contractViewerWebView)
        // false leaves an unrelated page to the WebView, while true means the client took over the
        // signed return URL, which triggers the contract PUT.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://brirovio.example/ajuda")))
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://brirovio.example/contrato/assinado?envelope=1")))
        assertTrue(waitUntil { (latestDialog() as? AlertDialog)?.let(::dialogText) == c.getString(R.string.contract_sign_success) })
        assertEquals(1, sent("PUT /v2/drivers/contract").size)
        // The server now holds contract version "3" for this driver, and the cached user reports
        // its contract as current.
        assertEquals("3", driverState("11955554444").getAsJsonObject("user").getAsJsonObject("personal_info")["contract_version"].asString)
        assertTrue(BrirovioSharedPref.user.get()!!.isContractUpToDate())
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(c.isFinishing)
    }
}
