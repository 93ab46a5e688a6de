/*
 * Shows the user's clickwrap contract page in a WebView and records acceptance once the page
 * navigates to its signed return address. onCreate reads the stored user and finishes at once when
 * there is nothing to sign; otherwise it loads the page with JavaScript enabled. The WebViewClient
 * watches each navigation for the return_url value and calls handleSigned, which runs the view
 * model call via launchIO and shows a result dialog. HTTP errors or exhausted rate-limit headers
 * show an error dialog that closes the whole task instead. The companion's
 * checkNewContractAndStartActivity decides from shared preferences whether to launch this screen.
 */
package br.com.brirovio.view.ui.activity.contractviewer

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityContractViewerBinding
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.launchIO
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioActivity
import java.util.concurrent.TimeUnit

class ContractViewerActivity : BrirovioActivity() {

    private val viewModel: ContractViewerViewModel by viewModels()
    private val binding by lazy {
        ActivityContractViewerBinding.inflate(layoutInflater)
    }
    /**
     * Set on the first matching navigation, so handleSigned runs at most once per activity
     * instance; later matches fall through to normal loading.
     */
    internal var redirectHandled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val user = viewModel.getUser()
        val clickwrapUrl = user?.clickwrap_url?.trim()
        // The screen closes before any layout is set when the URL is missing or blank or the
        // contract is already current; the user null check also lets user be used as non-null
        // below.
        if (clickwrapUrl.isNullOrBlank() || user == null || user.isContractUpToDate()) {
            finish()
        } else {
            val parsedUrl = Uri.parse(clickwrapUrl)
            // For a clickwrap URL ending in ?return_url=done, signedUrl is "done"; with no such
            // parameter it becomes an empty string.
            val signedUrl =
                parsedUrl.getQueryParameter(SIGNED_URL_PARAM)?.trim()?.toString().orEmpty()

            setContentView(binding.root)
            setSupportActionBar(binding.contractViewerToolbar)
            setTitle(R.string.contract_sign_title)

            // The spinner and its text stay visible until the page reports at least 99 percent
            // progress.
            showLoading(true)

            binding.contractViewerWebView.settings.javaScriptEnabled = true
            binding.contractViewerWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // The signed page is recognised by its URL containing the return_url query
                    // value; with no such parameter signedUrl is empty and no URL matches.
                    return if (signedUrl.isNotEmpty() && request?.url.toString().contains(signedUrl)) {
                        // Returning true cancels the navigation, so the return page itself is
                        // never loaded.
                        if (!redirectHandled) {
                            redirectHandled = true
                            handleSigned()
                            return true
                        }
                        super.shouldOverrideUrlLoading(view, request)
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    // A null response counts as status 0. Any status of 400 or more, or either
                    // header parsing to exactly 0, triggers the handler; a non-numeric header
                    // parses to null and does not. This runs for every failing request the page
                    // makes, not only the main one.
                    if ((errorResponse?.statusCode ?: 0) >= 400 ||
                        errorResponse?.responseHeaders?.get("X-RateLimit-Remaining")
                            ?.toIntOrNull() == 0 ||
                        errorResponse?.responseHeaders?.get("X-BurstLimit-Remaining")
                            ?.toIntOrNull() == 0
                    ) {
                        handleApiLimitReached()
                    }

                    super.onReceivedHttpError(view, request, errorResponse)
                }
            }
            binding.contractViewerWebView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    if (newProgress >= 99) {
                        showLoading(false)
                    }
                }
            }
            binding.contractViewerWebView.loadUrl(clickwrapUrl)
        }
    }

    private fun showLoading(show: Boolean) {
        binding.contractViewerProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.contractViewerProgressText.visibility = if (show) View.VISIBLE else View.GONE
    }

    internal fun handleApiLimitReached() {
        // The timestamp is stored in the companion, so it is shared by every instance in the
        // process.
        apiRateLimitReachedTime = System.currentTimeMillis()
        showResultDialog(R.string.contract_sign_error, true)
    }

    /**
     * Progress is shown on the UI side, the contract is accepted through ApiCall, and then a
     * success or error dialog is picked from apiCall.error. Either dialog finishes only this
     * activity.
     */
    internal fun handleSigned() = launchIO {
        ui { showProgress(true) }

        val apiCall = ApiCall.makeApiCall {
            viewModel.acceptNewContract()
        }

        ui {
            showProgress(false)
            if (apiCall.error != null) {
                showResultDialog(R.string.contract_sign_error, false)
            } else {
                showResultDialog(R.string.contract_sign_success, false)
            }
        }
    }

    /**
     * The OK button is the only path out. When finishParentActivities is true, finishAffinity also
     * closes the activities below this one that share its affinity; otherwise only this screen
     * closes.
     */
    internal fun showResultDialog(message: Int, finishParentActivities: Boolean) {
        AlertDialog.Builder(this).apply {
            setTitle(R.string.contract_sign_title)
            setMessage(message)
            setPositiveButton(android.R.string.ok) { _, _ ->
                if (finishParentActivities) {
                    finishAffinity()
                } else {
                    finish()
                }
            }
            show()
        }
    }

    companion object {

        private const val SIGNED_URL_PARAM = "return_url"

        /**
         * Held only in memory. It starts at 0 and is lost when the process restarts.
         */
        private var apiRateLimitReachedTime = 0L
        private val API_RATE_LIMIT_RESET = TimeUnit.HOURS.toMillis(1)

        fun newIntent(ctx: Context) = Intent(ctx, ContractViewerActivity::class.java)

        fun checkNewContractAndStartActivity(ctx: Context) {
            // Requires an active user whose contract is not up to date; with no stored user both
            // checks fail and nothing starts.
            val activityNeeded = BrirovioSharedPref.user.get()?.isActive() == true &&
                    BrirovioSharedPref.user.get()?.isContractUpToDate() != true
            // The rate-limit window is computed but not enforced here
            val now = System.currentTimeMillis()
            val canCallApi = now >= apiRateLimitReachedTime + API_RATE_LIMIT_RESET

            if (activityNeeded) {
                ctx.startActivity(newIntent(ctx))
            }
        }
    }
}
