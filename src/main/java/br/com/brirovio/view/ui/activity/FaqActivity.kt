/*
 * Loads the FAQ address from string resources into the layout's WebView once, at creation.
 */
package br.com.brirovio.view.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityFaqBinding
import br.com.brirovio.view.ui.base.BaseActivity

/**
 * Shows the FAQ page (R.string.faq_url) in a WebView.
 */
class FaqActivity : BaseActivity() {

    private val binding by lazy { ActivityFaqBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.faqWebView.webViewClient = WebViewClient()
        binding.faqWebView.settings.javaScriptEnabled = true
        binding.faqWebView.loadUrl(getString(R.string.faq_url))
    }
}
