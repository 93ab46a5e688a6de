/*
 * Shows one closure balance entry received as a navigation argument and the dispute messages
 * stored for it. onViewCreated fills the header, sets which dispute buttons are visible from the
 * balance status, and then loads the messages. Both requests run inside launchIO. Progress and all
 * view changes happen inside ui blocks. Any exception a request throws is turned by toApiError
 * into an ApiCall error, so the code after it sees either data or an error. Ending a dispute
 * returns to navClosureDetails when it succeeds. Starting one opens the dispute creation screen
 * with the same balance.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureBalanceDetailsBinding
import br.com.brirovio.databinding.LayoutDisputeItemBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.model.entity.api.ClosureBalanceDispute
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.format
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getCurrency
import br.com.brirovio.util.getString
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

class ClosureBalanceDetailsFragment : BrirovioFragment() {
    private val args by navArgs<ClosureBalanceDetailsFragmentArgs>()
    /**
     * Both texts are read once, when the fragment is constructed, not each time progress is shown.
     */
    override val progressTitle: String = R.string.closure_balance_details_title.getString()
    override val progressMessage: String = R.string.brirovio_loading.getString()
    private val viewModel: ClosureBalanceDetailsViewModel by viewModels()
    /**
     * Assigned in onCreateView. Any use before that throws, so every setup step must run from
     * onViewCreated or later.
     */
    private lateinit var binding: FragmentClosureBalanceDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentClosureBalanceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupDisputeButton()
        loadDisputeDetails()
    }

    private fun setupHeader() {
        // Zero counts as a credit: a value of 0 gets the first colour here and the amount_credited
        // label below.
        val color = (if (args.balance.value >= 0) R.color.color_18832f else R.color.color_e63b4f).getColor()
        binding.closureBalanceDetailsTitle.setTextColor(color)
        binding.closureBalanceDetailsAmountValue.setTextColor(color)
        binding.closureBalanceDetailsTitle.text = args.balance.motive.capitalize(Locale.getDefault())
        binding.closureBalanceDetailsDescription.text = args.balance.description
        binding.closureBalanceDetailsAmountTitle.setText(if (args.balance.value >= 0) R.string.amount_credited else R.string.amount_deducted)
        binding.closureBalanceDetailsAmountValue.text = args.balance.value.getCurrency()
        // When createdAtDate is null, the text is set to null and the date field shows nothing.
        binding.closureBalanceDetailsDateValue.text = args.balance.createdAtDate?.format("dd/MM")
    }

    private fun setupDisputeButton() {
        // Opening a dispute is offered for closed balances and for those already in Brirovio dispute;
        // only the latter can be ended.
        val showDispute = args.balance.statusEnum == ClosureBalance.Status.Closed || args.balance.statusEnum == ClosureBalance.Status.Dispute_Brirovio
        val showEndDispute = args.balance.statusEnum == ClosureBalance.Status.Dispute_Brirovio

        binding.closureBalanceDetailsDispute.visibility = if (showDispute) View.VISIBLE else View.GONE
        binding.closureBalanceDetailsEndDispute.visibility = if (showEndDispute) View.VISIBLE else View.GONE

        binding.closureBalanceDetailsDispute.setOnClickListener { startDispute() }
        binding.closureBalanceDetailsEndDispute.setOnClickListener { endDispute() }
    }

    private fun loadDisputeDetails() {
        launchIO {
            ui { showProgress(true) }
            // The catch covers every Exception, so the ui block below runs whether or not the
            // request fails.
            val response: ApiCall<List<ClosureBalanceDispute>> = try {
                ApiCall(viewModel.getDetails(args.balance.id), null)
            } catch (e: Exception) {
                ApiCall(null, toApiError(e))
            }
            ui {
                showProgress(false)
                // Messages are shown in the reverse of the order they arrive in: [A, B, C] becomes
                // C, B, A. On an error, data is null, the list is empty and no rows are added.
                val details = response.data?.reversed() ?: emptyList()
                showDisputeDetails(details)
            }
        }
    }

    /**
     * Rows are appended to the layout without clearing it first, so calling this twice shows each
     * message twice.
     */
    fun showDisputeDetails(disputeDetails: List<ClosureBalanceDispute>) {
        val inflater = LayoutInflater.from(requireContext())
        disputeDetails.forEach {
            val item = LayoutDisputeItemBinding.inflate(inflater, binding.closureBalanceDetailsDisputeLayout, false)
            // Any author other than Driver is labelled as sent by Brirovio.
            item.disputeItemTitle.setText(if (it.author == ClosureBalanceDispute.Author.Driver) R.string.dispute_details_sender_driver else R.string.dispute_details_sender_brirovio)
            item.disputeItemText.text = it.data
            binding.closureBalanceDetailsDisputeLayout.addView(item.root)
        }
    }

    private fun startDispute() {
        findNavController().navigate(ClosureBalanceDetailsFragmentDirections.gotoClosureBalanceDisputeCreate(args.balance))
    }

    private fun endDispute() {
        launchIO {
            ui { showProgress(true) }
            // acceptDispute is the request that ends the dispute. Its response body is not read,
            // only whether it threw.
            val response: ApiCall<ResponseBody> = try {
                ApiCall(viewModel.acceptDispute(args.balance.id), null)
            } catch (e: Exception) {
                ApiCall(null, toApiError(e))
            }
            ui {
                showProgress(false)
                // Success is judged only by the absence of an error.
                if (response.error == null)
                    // With inclusive set to false, navClosureDetails itself stays on the stack and
                    // becomes the visible screen.
                    findNavController().popBackStack(R.id.navClosureDetails, false)
                else {
                    // On failure the user stays on this screen and can try again.
                    Toast.makeText(lifecycleActivity, R.string.closure_end_dispute_error, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Maps a failed request to a network, HTTP (with the server's message when it can be parsed) or unknown error
    private fun toApiError(e: Exception): ApiCall.Error = when (e) {
        is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
        is HttpException -> {
            // The error body is read as a string. A body that is missing or does not parse gives
            // null here instead of throwing.
            val res = e.response()?.errorBody()?.string()?.let {
                try {
                    Gson().fromJson(it, BaseResponse::class.java)
                } catch (parseError: Exception) {
                    null
                }
            }
            // The server's message is used when the body parsed and has one. Otherwise the
            // exception's own message is used; for example, a 500 response with an HTML body
            // becomes Http(500, e.message()).
            ApiCall.Error.Http(e.code(), res?.message ?: e.message())
        }
        else -> ApiCall.Error.Unknown(e)
    }
}
