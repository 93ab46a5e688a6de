/*
 * Shows one closure received through navigation arguments: a status header colored by its state,
 * an optional invoice-upload section, and a list of balances fetched through the view model. Each
 * resume reloads the balances on an IO coroutine and wraps either the data or a classified error
 * in an ApiCall. It then switches to the UI, hides progress, and either fills the adapter or shows
 * a toast. The binding is inflated in onCreateView and must exist before onViewCreated wires up
 * the list and the header.
 */
package br.com.brirovio.view.ui.fragment.closure.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureDetailsBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.Closure
import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.addDivider
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getCurrency
import br.com.brirovio.util.getString
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.adapter.ClosureBalanceAdapter

import com.google.gson.Gson

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class ClosureDetailsFragment : BrirovioFragment() {
    private lateinit var binding: FragmentClosureDetailsBinding

    override val progressTitle = R.string.closure_details_title.getString()
    override val progressMessage: String = R.string.processing.getString()
    private val args: ClosureDetailsFragmentArgs by navArgs()
    private val viewModel: ClosureDetailsViewModel by viewModels()

    /**
     * Created on first use in onViewCreated, with balanceSelected passed as the row click
     * callback.
     */
    private val adapter: ClosureBalanceAdapter by lazy {
        ClosureBalanceAdapter(::balanceSelected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentClosureDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closureDetailsRecyclerView.adapter = adapter
        binding.closureDetailsRecyclerView.addDivider()
        setupHeader()
    }

    /**
     * Runs on every resume, so returning from invoice upload or balance screens fetches the list
     * again.
     */
    override fun onResume() {
        super.onResume()
        loadBalances()
    }

    private fun loadBalances(year: Int? = null) {
        launchIO {
            // Progress is shown on the UI thread before the request starts and is hidden in the
            // later ui block whatever the outcome.
            ui { showProgress(true) }
            val call: ApiCall<List<ClosureBalance>> = try {
                ApiCall(viewModel.getClosureBalances(args.closure.id), null)
            } catch (e: Exception) {
                // Map the failure to a network, HTTP or unknown error
                val error: ApiCall.Error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
                        // The error body is parsed as a BaseResponse, and a parse failure yields
                        // null. In that case the message falls back to the HTTP status message;
                        // for example, a 500 with a plain-text body becomes Http(500,
                        // e.message()).
                        val res = e.response()?.errorBody()?.string()?.let {
                            try {
                                Gson().fromJson(it, BaseResponse::class.java)
                            } catch (ex: Exception) {
                                null
                            }
                        }
                        ApiCall.Error.Http(e.code(), res?.message ?: e.message())
                    }
                    else -> ApiCall.Error.Unknown(e)
                }
                ApiCall(null, error)
            }
            // In both branches the ApiCall is built with null in the other slot, so a successful
            // fetch sets only data and a caught exception sets only error.
            ui {
                showProgress(false)
                call.data?.let { handleResponse(it) }
                call.error?.let { handleError(it) }
            }
        }
    }

    private fun setupHeader() {
        // A closure with no state enum skips all header setup, including the invoice visibility
        // and the upload click listener.
        val state = args.closure.stateEnum ?: return
        val warning = args.closure.warning
        // A non-blank warning is appended on a new line, so "Open" with warning "Check" becomes
        // "Open\nCheck".
        var stateMsg = args.closure.statusMessage + if (!warning.isNullOrBlank()) "\n$warning" else ""
        ViewCompat.setBackgroundTintList(binding.closureDetailsHeader.closureDetailsLabel,
            ContextCompat.getColorStateList(requireContext(), state.bgColor))

        // For a rejected closure the warning moves to its own refuse section, and the header
        // message reverts to the plain status so the warning is not shown twice.
        if (state == Closure.State.NF_Rejected) {
            binding.closureRefuseDetailsMessage.visibility = View.VISIBLE
            binding.closureRefuseDetailsTitle.visibility = View.VISIBLE
            binding.closureRefuseDetailsMessage.text = args.closure.warning
            stateMsg = args.closure.statusMessage
        } else {
            binding.closureRefuseDetailsMessage.visibility = View.GONE
            binding.closureRefuseDetailsTitle.visibility = View.GONE
        }
        binding.closureDetailsHeader.run {
            // The label uses the state's foreground color over the background tint set above,
            // while the value and message use the background color as text color.
            closureDetailsLabel.setTextColor(state.fgColor.getColor())
            closureDetailsValue.setTextColor(state.bgColor.getColor())
            closureDetailsMessage.setTextColor(state.bgColor.getColor())
            closureDetailsLabel.setText(state.labelText)
            closureDetailsValue.text = args.closure.totalValue.getCurrency()
            closureDetailsMessage.text = stateMsg

        }
        // The invoice section is shown only when the closure allows invoice submission.
        binding.closureDetailsInvoiceGroup.visibility = if (args.closure.canSubmitInvoice) View.VISIBLE else View.GONE
        binding.closureDetailsInvoiceValue.apply {
            text = args.closure.totalValue.getCurrency()
        }
        binding.closureDetailsInvoiceValue.text = args.closure.totalValue.getCurrency()
        binding.closureDetailsInvoiceValue.text = args.closure.totalValue.getCurrency()
        binding.closureDetailsInvoiceUpload.setOnClickListener {
            uploadInvoice()
        }
    }

    private fun uploadInvoice() {
        val directions = ClosureDetailsFragmentDirections.gotoClosureInvoiceUpload(args.closure)
        findNavController().navigate(directions)
    }

    private fun handleResponse(list: List<ClosureBalance>) {
        adapter.items = list
    }

    private fun handleError(error: ApiCall.Error) {
        // Every error kind, whether network, HTTP or unknown, shows the same generic message.
        Toast.makeText(lifecycleActivity as Context, R.string.closure_loading_error, Toast.LENGTH_LONG).show()
    }

    private fun balanceSelected(balance: ClosureBalance) {
        // A balance without a route id opens its detail screen; otherwise the route-based list
        // opens with the balance's motive.
        if (balance.routeId == null)
            findNavController().navigate(ClosureDetailsFragmentDirections.gotoClosureBalanceDetails(balance))
        else
            findNavController().navigate(ClosureDetailsFragmentDirections.gotoClosureBalanceList(balance,
                balance.motive))
    }

}
