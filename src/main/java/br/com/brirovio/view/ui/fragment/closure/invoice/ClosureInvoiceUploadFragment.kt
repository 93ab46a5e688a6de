/*
 * A fragment walks the user through attaching a PDF invoice to a closure, entering the invoice
 * value, and uploading it. One ViewAnimator holds the steps, and each "next" button moves forward
 * with showNext: file choice, then value entry, then success. The picked document is copied to a
 * temporary file on an IO coroutine and kept in invoiceFile. That file enables the first button
 * and is later sent with the closure id through the view model. Upload is only enabled when the
 * typed amount equals the closure's total value, and failures are sorted into network, HTTP or
 * unknown errors before a toast is shown.
 */
package br.com.brirovio.view.ui.fragment.closure.invoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureInvoiceUploadBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.getCurrency
import br.com.brirovio.util.hideKeyboard
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.showKeyboard
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment

import com.google.gson.Gson

import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.ResponseBody

import retrofit2.HttpException

class ClosureInvoiceUploadFragment : BrirovioFragment() {

    private val viewModel: ClosureInvoiceUploadViewModel by viewModels()

    override val progressTitle: String = br.com.brirovio.util.getString(R.string.invoice_upload_title)

    override val progressMessage: String = br.com.brirovio.util.getString(R.string.processing)

    internal lateinit var binding: FragmentClosureInvoiceUploadBinding

    private val args: ClosureInvoiceUploadFragmentArgs by navArgs()

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which the result API requires. A cancelled pick delivers a null uri, which clears
     * invoiceFile.
     */
    private val getContent: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            handleAttachment(uri)
        }

    /**
     * Written only by handleAttachment; while null, uploadInvoice returns without doing anything.
     */
    internal var invoiceFile: File? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentClosureInvoiceUploadBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            closureInvoiceUploadFileNext.setOnClickListener { showValueLayout() }
            closureInvoiceUploadValueNext.setOnClickListener { uploadInvoice() }
            closureInvoiceUploadSuccessNext.setOnClickListener {
                // Non-inclusive pop, so the closure list itself stays on screen.
                findNavController().popBackStack(R.id.navClosureList, false)
            }
            closureInvoiceUploadFileBt.setOnClickListener { openFileChooser() }
        }

        // Runs before the watcher is attached, so this first setText is not reformatted; it shows
        // zero and disables upload unless the total is zero.
        setCurrencyValue(0F)
        listenCurrencyInput()
    }

    private fun uploadInvoice() {
        // The local val lets the coroutine keep the file seen at tap time even if a new pick
        // replaces the field.
        val invoiceFile = invoiceFile ?: return
        showProgress(true)
        launchIO {
            // Every outcome becomes an ApiCall with either data or error set, so the ui block
            // below can branch on them.
            val call: ApiCall<ResponseBody> = try {
                ApiCall(viewModel.uploadInvoice(args.closure.id, invoiceFile), null)
            } catch (e: Exception) {
                val error: ApiCall.Error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
                        // The server may describe the failure in its error body
                        val res = e.response()?.errorBody()?.string()?.let {
                            // A body that is not valid BaseResponse JSON yields null, so the
                            // message falls back to the HTTP status message.
                            try {
                                Gson().fromJson(it, BaseResponse::class.java)
                            } catch (parseError: Exception) {
                                null
                            }
                        }
                        ApiCall.Error.Http(e.code(), res?.message ?: e.message())
                    }
                    else -> ApiCall.Error.Unknown(e)
                }
                ApiCall(null, error)
            }
            // Views are touched on the main thread only, and progress is hidden on both success
            // and failure.
            ui {
                showProgress(false)
                if (call.data != null) showSuccessLayout()
                call.error?.let { handleError(it) }
            }
        }
    }

    private fun handleAttachment(uri: Uri?) {
        launchIO {
            // A null uri (cancelled pick) drops any earlier file rather than keeping it.
            invoiceFile = if (uri != null) IOUtils.copyTempFile(uri) else null
            ui {
                // A local copy allows a smart cast on the mutable property.
                val invoiceFile = invoiceFile
                if (invoiceFile != null && invoiceFile.exists()) {
                    // The name is only updated when the copy exists; otherwise the old name stays
                    // but next is disabled.
                    val (name, _) = IOUtils.getNameAndSize(uri)
                    binding.closureInvoiceUploadFileName.setText(name)
                }
                binding.closureInvoiceUploadFileNext.isEnabled =
                    this@ClosureInvoiceUploadFragment.invoiceFile?.exists() == true
            }
        }
    }

    private fun showValueLayout() {
        binding.closureInvoiceUploadViewAnimator.showNext()
        showKeyboard(binding.closureInvoiceUploadValueEt)
    }

    internal fun showSuccessLayout() {
        hideKeyboard(binding.closureInvoiceUploadValueEt)
        binding.closureInvoiceUploadViewAnimator.showNext()
    }

    private fun setCurrencyValue(value: Float) {
        val currency = getCurrency(value)
        binding.closureInvoiceUploadValueEt.setText(currency)
        binding.closureInvoiceUploadValueEt.setSelection(currency.length)
        // Exact float equality: typed digits 12345 give 123.45F, and upload is enabled only if
        // totalValue is exactly that.
        binding.closureInvoiceUploadValueNext.isEnabled = value == args.closure.totalValue
        // Empty or zero input hides the error, as does a matching value; any other amount shows
        // it.
        binding.closureInvoiceUploadValueError.visibility = if (value == 0F || value == args.closure.totalValue) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    private fun listenCurrencyInput() {
        binding.closureInvoiceUploadValueEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setCurrencyValue calls setText, which would re-enter this callback without the
                // detach.
                binding.closureInvoiceUploadValueEt.removeTextChangedListener(this)
                // Digits are read as cents: 1234 becomes 12.34F. Empty input, or more digits than
                // an Int holds, gives null and resets to 0.
                setCurrencyValue(s?.toString()?.filter(Char::isDigit)?.toIntOrNull()?.let { it / 100F } ?: 0F)
                binding.closureInvoiceUploadValueEt.addTextChangedListener(this)
            }
        })
    }

    /**
     * The error kind is not inspected; every failure shows the same toast.
     */
    internal fun handleError(e: ApiCall.Error) {
        Toast.makeText(
            lifecycleActivity,
            R.string.invoice_upload_error_message,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * launch throws when no app handles opening documents, so the dialog offers a store search for
     * a file explorer.
     */
    private fun openFileChooser() = try {
        getContent.launch(arrayOf("application/pdf"))
    } catch (e: Exception) {
        neutralDialog(
            requireContext(),
            br.com.brirovio.util.getString(R.string.file_chooser_error_title),
            br.com.brirovio.util.getString(R.string.file_chooser_error_message)
        ) {
            openGooglePlay()
        }
    }

    private fun openGooglePlay() {
        try {
            // The market scheme targets an installed store app; the https address is the fallback,
            // and if both fail nothing happens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_FILE_EXPLORER_SEARCH)))
        } catch (e: Exception) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PLAY_FILE_EXPLORER_SEARCH)))
            } catch (e: Exception) {
                // No app can open the store search
            }
        }
    }

    companion object {
        /**
         * Shared query appended to both store addresses below.
         */
        private const val FILE_EXPLORER_SEARCH = "search?q=file%20explorer&c=apps"
        private const val MARKET_FILE_EXPLORER_SEARCH = "market://" + FILE_EXPLORER_SEARCH
        private const val GOOGLE_PLAY_FILE_EXPLORER_SEARCH = "https://play.google.com/store/" + FILE_EXPLORER_SEARCH
    }
}
