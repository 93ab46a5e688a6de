/*
 * Lets the user file a dispute against the closure balance passed in the navigation arguments,
 * using a free-text description, an optional dispute type picked from a server-loaded list and an
 * optional photo. Once the view exists, the fragment loads the dispute types, and the type
 * dropdown is shown only when that list yields at least one motive. Text watchers on both fields
 * call checkProceed to enable or disable the finish button. Finishing sends the dispute through
 * the view model off the main thread, then either moves the view animator to the success layout or
 * shows a toast. The success button pops back to the closure details destination.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.dispute

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureBalanceDisputeCreateBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.ClosureDisputeType
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.getString
import br.com.brirovio.util.hideKeyboard
import br.com.brirovio.util.string
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.camera.CameraActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.ResponseBody

import retrofit2.HttpException

class ClosureBalanceDisputeCreateFragment : BrirovioFragment() {

    /**
     * The fully qualified call picks the utility getString rather than the Fragment member, so it
     * resolves while the fragment is still being constructed.
     */
    override val progressTitle: String = br.com.brirovio.util.getString(R.string.closure_create_dispute)

    override val progressMessage: String = br.com.brirovio.util.getString(R.string.processing)

    private lateinit var binding: FragmentClosureBalanceDisputeCreateBinding
    private val viewModel: ClosureBalanceDisputeCreateViewModel by viewModels()
    private val args: ClosureBalanceDisputeCreateFragmentArgs by navArgs()

    /**
     * Registering in a field initializer meets the Activity Result rule that launchers must be
     * registered before the fragment reaches STARTED.
     */
    private val takePicture: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handlePictureTaken)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later method reads this lateinit binding, so none of them may run before
        // onCreateView.
        binding = FragmentClosureBalanceDisputeCreateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closureCreateDisputeTitle.setText(
            string(R.string.closure_create_dispute_name, args.balance.motive)
        )
        // Each edit to the description rechecks whether the finish button may be enabled.
        binding.closureCreateDisputeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                checkProceed()
            }
        })
        binding.closureCreateDisputeFinish.setOnClickListener { createDispute() }
        binding.closureCreateDisputeAttachFile.setOnClickListener { attachFile() }
        binding.closureCreateDisputeSuccessNext.setOnClickListener {
            findNavController().apply {
                // Passing false pops everything above the closure details destination and leaves
                // that destination on the stack.
                popBackStack(R.id.navClosureDetails, false)
            }
        }
        // The type dropdown's visibility, and so the finish rule in checkProceed, depends on what
        // this request returns.
        loadDisputeTypes()
    }

    //region 💡 Logic

    private fun checkProceed() {
        val editTextFilled = binding.closureCreateDisputeEt.text.toString().isNotBlank()
        // A hidden type field counts as filled. For example, description "abc" with the field
        // hidden enables finish, while the same description with the field visible but blank does
        // not.
        val disputeTypeFilled = if (binding.closureCreateDisputeType.isVisible) {
            binding.closureCreateDisputeType.getString().isNotBlank()
        } else true

        binding.closureCreateDisputeFinish.isEnabled =
            editTextFilled && disputeTypeFilled
    }

    //endregion

    //region 🖼️ Camera
    private fun attachFile() {
        takePicture.launch(
            CameraActivity.newIntent(requireContext(), br.com.brirovio.util.getString(R.string.take_photo))
        )
    }

    private fun handlePictureTaken(result: ActivityResult) {
        // The result must be RESULT_OK and must point to an existing file. A cancel or a missing
        // file leaves the screen and the view model untouched.
        val file = CameraActivity.getResult(result.data)?.file
        if (result.resultCode == Activity.RESULT_OK && file?.exists() == true) {
            viewModel.file = file
            Glide.with(requireContext()).load(file).into(binding.closureCreateDisputeImage)
            binding.closureCreateDisputeImage.visibility = View.VISIBLE
            // Hiding the attach button once a preview is shown allows one photo per screen.
            binding.closureCreateDisputeAttachFile.visibility = View.GONE
        }
    }
    //endregion

    //region 🖧 Requests
    private fun setDisputeType(disputeTypes: List<ClosureDisputeType.Entry>) {
        // Entries whose motive is null are dropped. If every entry is dropped, the field is hidden
        // just as for an empty list.
        val motives = disputeTypes.mapNotNull { it.motive }
        binding.closureCreateDisputeType.let {
            it.visibility = if (motives.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                motives
            )
            (it.editText as? AutoCompleteTextView)?.setAdapter(adapter)
        }
        // A hidden field cannot change, so the watcher is added only when there are motives to
        // choose from.
        if (motives.isNotEmpty()) {
            binding.closureCreateDisputeType.editText?.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    checkProceed()
                }
            })
        }
    }

    private fun loadDisputeTypes() {
        showProgress(true)
        launchIO {
            // Any exception from the view model call becomes an ApiCall carrying an error instead
            // of propagating out of the coroutine.
            val apiCall: ApiCall<List<ClosureDisputeType.Entry>> = try {
                ApiCall(viewModel.getDisputeTypes(), null)
            } catch (e: Exception) {
                // Timeouts and unknown hosts are network errors; HTTP errors carry the server's message when present
                val error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
                        // The error body is parsed as a BaseResponse. If the body is not valid
                        // JSON, the parse yields null and the message falls back to the HTTP
                        // status message from e.message().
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
            ui {
                // Progress is hidden before the result is handled, on both success and failure.
                showProgress(false)
                // Only success is handled here. On failure, the type field keeps the visibility it
                // has in the layout, and no error is shown.
                apiCall.onSuccess(::setDisputeType)
            }
        }
    }

    private fun createDispute() {
        showProgress(true)
        launchIO {
            // The type text is sent even when the field is hidden, in which case it may be blank.
            val apiCall: ApiCall<ResponseBody> = try {
                ApiCall(
                    viewModel.createDispute(
                        args.balance.id,
                        binding.closureCreateDisputeEt.text.toString(),
                        binding.closureCreateDisputeType.getString()
                    ),
                    null
                )
            } catch (e: Exception) {
                // Timeouts and unknown hosts are network errors; HTTP errors carry the server's message when present
                val error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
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
            ui {
                showProgress(false)
                // onSuccess and onError are chained on the same ApiCall, so exactly one of the two
                // branches matches the stored result.
                apiCall.onSuccess {
                    showSuccessLayout()
                }.onError(::handleError)
            }
        }
    }

    private fun showSuccessLayout() {
        hideKeyboard(binding.closureCreateDisputeEt)
        // showNext moves the animator from the form to its next child, the success layout, after
        // the keyboard has been closed.
        binding.closureCreateDisputeViewAnimator.showNext()
    }
    //endregion

    //region ❌ Error
    private fun handleError(error: ApiCall.Error) {
        // The error argument is not read, so network, HTTP and unknown errors all show this same
        // message.
        Toast.makeText(
            lifecycleActivity, R.string.create_dispute_error_message, Toast.LENGTH_LONG
        ).show()
    }
    //endregion
}
