/*
 * Shows an instructions web page in a WebView and lets the page close it through a JavaScript
 * bridge. The URL and the route, address and job values come from Intent extras. The page loads
 * with the stored auth token as an Authorization header, and the activity is exposed to page
 * scripts as "Android". When the page calls closeInstruction, the activity either just finishes or
 * forwards those values to ScanActivity or AppLightDeliveryActivity and then finishes.
 */
package br.com.brirovio.view.ui.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityInstructionsBinding
import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum
import br.com.brirovio.util.REQUEST_CODE_FOR_SCAN
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

class InstructionsActivity : AppCompatActivity() {
    /**
     * Each lazy value reads its extra on first use and falls back to 0, an empty string or false
     * when the extra is missing.
     */
    private val routeId: Long by lazy {
        intent?.getLongExtra("routeId", 0) ?: 0
    }

    private val addressId: Long by lazy {
        intent?.getLongExtra("addressId", 0) ?: 0
    }

    private val jobType: String by lazy {
        intent?.getStringExtra("jobType") ?: ""
    }

    private val destinationType: String by lazy {
        intent?.getStringExtra("destinationType") ?: ""
    }

    private val jobIdentifier: String by lazy {
        intent?.getStringExtra("jobIdentifier") ?: ""
    }

    private val url: String by lazy {
        intent?.getStringExtra("url") ?: ""
    }

    private val skipAction: Boolean by lazy {
        intent?.getBooleanExtra("skipAction", false) ?: false
    }

    private val binding: ActivityInstructionsBinding by lazy {
        ActivityInstructionsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        window.statusBarColor = resources.getColor(R.color.brirovio)

        binding.run {
            instructionsWebview.webViewClient = WebViewClient()
            instructionsWebview.settings.javaScriptEnabled = true
            // Exposes this activity's @JavascriptInterface methods, here closeInstruction, to page
            // scripts as window.Android.
            instructionsWebview.addJavascriptInterface(this@InstructionsActivity, "Android")

            val authHeaderMap = HashMap<String, String>()
            authHeaderMap["Authorization"] = BrirovioSharedPref.authToken.get() ?: ""

            instructionsWebview.loadUrl(url, authHeaderMap)
        }
    }

    @JavascriptInterface
    fun closeInstruction() {
        // jobType must name a JobTypeEnum constant exactly; otherwise valueOf throws
        // IllegalArgumentException.
        val jobTypeEnum = JobTypeEnum.valueOf(jobType)
        val isTrustedBeepDelivery = BrirovioSharedPref.isTrustedBeepDelivery
        // True when either trusted-beep flag is set; for example, isTrustedBeepDelivery alone is
        // enough.
        val isTrustedBeepMultiVolume =
            isTrustedBeepDelivery || BrirovioSharedPref.isTrustedBeepDeliveryMultiVolume

        // Branches are checked in order. skipAction wins over any job type, and only a Delivery
        // with a trusted-beep flag goes to AppLightDeliveryActivity. Every other case opens
        // ScanActivity.
        when {
            skipAction -> {
                finish()
            }
            jobTypeEnum == JobTypeEnum.ReversePickup &&
                    jobIdentifier.isNotEmpty() -> {
                navigateToCheckout(routeId, addressId, jobType, destinationType)
            }
            jobTypeEnum == JobTypeEnum.Delivery &&
                    isTrustedBeepMultiVolume -> {
                navigateToAppLight(
                    routeId,
                    addressId,
                    jobType,
                    destinationType,
                    jobIdentifier
                )
            }
            else -> {
                navigateToCheckout(routeId, addressId, jobType, destinationType)
            }
        }
    }

    /**
     * Passes the values under EXTRA_PARAM_ keys, then finishes so the instructions screen leaves
     * the back stack.
     */
    fun navigateToCheckout(routeId: Long, addressId: Long, jobType: String, destinationType: String) {
        Intent(applicationContext, ScanActivity::class.java).run {
            putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
            putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
            putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
            putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
            startActivityForResult(this, REQUEST_CODE_FOR_SCAN)
        }

        finish()
    }

    /**
     * Like navigateToCheckout, but targets AppLightDeliveryActivity and also passes jobIdentifier
     * as EXTRA_PARAM_JOB_ID.
     */
    fun navigateToAppLight(
        routeId: Long,
        addressId: Long,
        jobType: String,
        destinationType: String,
        jobIdentifier: String
    ) {
        Intent(applicationContext, AppLightDeliveryActivity::class.java).run {
            putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
            putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
            putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
            putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
            putExtra("EXTRA_PARAM_JOB_ID", jobIdentifier)
            startActivityForResult(this, REQUEST_CODE_FOR_SCAN)
        }

        finish()
    }
}
