/*
 * Shows a one-field text entry screen and returns the typed text to its host. newInstance stores
 * the title, hint, button label, starting text, sequence number and required flag in the arguments
 * Bundle, and onCreate reads them back. Once the view is inflated, onViewCreated sets the button
 * state, wires the listeners, then fills in the texts. The result is delivered only when the
 * attached Context implements GetStringTransitionCallback.
 */
package br.com.brirovio.view.ui.fragment.transitions

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentGetStringTransitionBinding
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.base.BaseFragment
import kotlin.jvm.JvmStatic

// the fragment initialization parameters
private const val ARG_PARAM_TITLE = "ARG_PARAM_TITLE"
private const val ARG_PARAM_HINT = "ARG_PARAM_HINT"
private const val ARG_PARAM_TEXT_BUTTON = "ARG_PARAM_TEXT_BUTTON"
private const val ARG_PARAM_REQUIRED = "ARG_PARAM_REQUIRED"
private const val ARG_PARAM_SEQUENCE = "ARQ_PARAM_SEQUENCE"
private const val ARG_PARAM_VALUE = "ARG_PARAM_VALUE"

class GetStringTransitionFragment : BaseFragment() {

    private var callback: GetStringTransitionCallback? = null

    /**
     * Host contract: showToolbar runs on attach; onFinishGetStringTransition gets the sequence
     * given to newInstance and the field's current text.
     */
    interface GetStringTransitionCallback {
        fun showToolbar()
        fun onFinishGetStringTransition(sequence: Int, text: String)
    }

    private var title: String? = null
    private var hint: String? = null
    private var textButton: String? = null
    private var sequence: Int? = null
    private var value: String? = null
    private var required: Boolean = false

    private lateinit var binding: FragmentGetStringTransitionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("####FL", "GetStringTransitionFragment - onCreate")
        arguments?.let {
            hint = it.getString(ARG_PARAM_HINT)
            title = it.getString(ARG_PARAM_TITLE)
            textButton = it.getString(ARG_PARAM_TEXT_BUTTON)
            // getInt returns 0 when the key is absent, so sequence is non-null whenever arguments
            // exist.
            sequence = it.getInt(ARG_PARAM_SEQUENCE)
            value = it.getString(ARG_PARAM_VALUE)
            required = it.getBoolean(ARG_PARAM_REQUIRED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentGetStringTransitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("####FL", "GetStringTransitionFragment - onViewCreated")

        configureViews()
        configureListeners()
        // fillValues runs after configureListeners, so setText of a prefilled value passes through
        // the TextWatcher. That validates the value and, for a required field, enables the button
        // when the text is non-empty.
        fillValues()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("####FL", "GetStringTransitionFragment - onAttach")
        // A host that does not implement the interface leaves callback null, so later callback?.
        // calls do nothing.
        if (context is GetStringTransitionCallback) {
            callback = context
            callback?.showToolbar()
        }
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("####FL", "GetStringTransitionFragment - onDetach")
        // Dropped on detach so the fragment stops holding and calling the old host.
        callback = null
    }

    override fun onResume() {
        super.onResume()
        Log.d("####FL", "GetStringTransitionFragment - onResume")
        lifecycleActivity
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("####FL", "GetStringTransitionFragment - setUserVisibleHint")
    }

    private fun configureViews() {
        // Keeps this instance across configuration changes, so the fields read in onCreate survive
        // them.
        retainInstance = true
        // Optional fields start with the button enabled; required ones start disabled until
        // onTextChanged sees text.
        enableNextButton(!required)
    }

    private fun fillValues() {
        binding.titleText?.text = title
        binding.tilField?.hint = hint
        binding.nextButton?.text = textButton
        binding.tieField?.setText(value)
    }

    /**
     * Enabled shows white text on color_e63b4f; disabled shows black text on color_969699. Nothing
     * happens while context is null, for example when the fragment is not attached.
     */
    private fun enableNextButton(isEnabled: Boolean) {
        context?.let {
            if (isEnabled) {
                binding.nextButton.setTextColor(ContextCompat.getColor(it, android.R.color.white))
                binding.nextButton.setBackgroundColor(ContextCompat.getColor(it, R.color.color_e63b4f))
            } else {
                binding.nextButton.setTextColor(ContextCompat.getColor(it, android.R.color.black))
                binding.nextButton.setBackgroundColor(ContextCompat.getColor(it, R.color.color_969699))
            }
            binding.nextButton.isEnabled = isEnabled
        }
    }

    private fun configureListeners() {
        binding.nextButton?.setOnClickListener {
            // Moves focus off the input field before reporting.
            binding.rootLayout?.requestFocus()
            // The no-argument Handler uses the current thread's looper, so the callback runs after
            // this click handler has returned.
            Handler().post {
                callback?.onFinishGetStringTransition(sequence!!, binding.tieField.text.toString())
            }
        }

        binding.tieField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the programmatic setText in fillValues.
                binding.tieField.validate(Validator.TransitionName)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (required)
                    // For example, when the user deletes the last character of a required field,
                    // the text is empty, so the button is disabled; typing one character enables
                    // it again.
                    binding.tieField?.let { enableNextButton(!it.text.isNullOrEmpty()) }
            }
        })
    }

    companion object {

        /**
         * Puts every parameter under its key constant. A null value is stored as null, and
         * setText(null) then leaves the field empty.
         */
        @JvmStatic
        fun newInstance(sequence: Int, title: String, hint: String, textButton: String, value: String?, isRequired: Boolean, ) =
                GetStringTransitionFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM_HINT, hint)
                        putString(ARG_PARAM_TITLE, title)
                        putString(ARG_PARAM_TEXT_BUTTON, textButton)
                        putInt(ARG_PARAM_SEQUENCE, sequence)
                        putString(ARG_PARAM_VALUE, value)
                        putBoolean(ARG_PARAM_REQUIRED, isRequired)
                    }
                }
    }
}
