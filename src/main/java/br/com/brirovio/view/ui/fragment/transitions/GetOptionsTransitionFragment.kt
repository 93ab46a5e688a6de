/*
 * Holds a transition step that offers a list of text options in a spinner. newInstance packs
 * sequence, texts, options, the preselected value and the required flag into the arguments, and
 * onViewCreated reads them back. In onViewCreated, optional steps get a blank first option, the
 * stored value is preselected, and the next button is enabled according to the required flag. The
 * host activity receives the chosen text through GetOptionsTransitionCallback, which is wired in
 * onAttach and cleared in onDetach.
 */
package br.com.brirovio.view.ui.fragment.transitions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import br.com.brirovio.databinding.FragmentGetOptionsTransitionBinding
import br.com.brirovio.view.ui.base.BaseFragment

private const val ARG_PARAM_TITLE = "ARG_PARAM_TITLE"
private const val ARG_PARAM_HINT = "ARG_PARAM_HINT"
private const val ARG_PARAM_TEXT_BUTTON = "ARG_PARAM_TEXT_BUTTON"
private const val ARG_PARAM_REQUIRED = "ARG_PARAM_REQUIRED"
/**
 * The constants are file-private, so GetSignatureTransitionFragment can declare its own constant
 * with the same name and key.
 */
private const val ARG_PARAM_SEQUENCE = "ARQ_PARAM_SEQUENCE"
private const val ARG_PARAM_OPTIONS = "ARG_PARAM_OPTIONS"
private const val ARG_PARAM_VALUE = "ARG_PARAM_VALUE"

/**
 * Transition step where the driver picks one of the given options; the chosen text goes back to
 * the host under the step's sequence number.
 */
class GetOptionsTransitionFragment : BaseFragment() {

    /**
     * Implemented by the host activity. It is used only if the attaching context implements it;
     * otherwise clicks report nothing.
     */
    interface GetOptionsTransitionCallback {
        fun showToolbar()
        fun onFinishGetOptionsTransition(sequence: Int, text: String)
    }

    private var callback: GetOptionsTransitionCallback? = null
    private lateinit var binding: FragmentGetOptionsTransitionBinding
    /**
     * Filled from the arguments in onViewCreated; the defaults apply only before that runs.
     */
    private var sequence = 0
    private var required = false
    private var options: ArrayList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGetOptionsTransitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        sequence = args.getInt(ARG_PARAM_SEQUENCE)
        required = args.getBoolean(ARG_PARAM_REQUIRED)
        // An optional step gets a blank first entry so the driver can leave it unanswered.
        options = ArrayList(args.getStringArrayList(ARG_PARAM_OPTIONS) ?: arrayListOf())
        if (!required) options.add(0, "")
        binding.titleText.text = args.getString(ARG_PARAM_TITLE)
        binding.subTitleText.text = args.getString(ARG_PARAM_HINT)
        binding.nextButton.text = args.getString(ARG_PARAM_TEXT_BUTTON)
        binding.optionsSpinner.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options)
        // indexOf returns -1 for a null or unknown value, and coerceAtLeast turns that into 0. For
        // example, value "B" with options ["", "A", "B"] selects position 2, while null selects
        // the first entry.
        binding.optionsSpinner.setSelection(options.indexOf(args.getString(ARG_PARAM_VALUE)).coerceAtLeast(0))
        binding.optionsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // A required step enables next only on a non-empty option; an optional step always
                // enables it, including for the blank entry.
                binding.nextButton.isEnabled = !required || options[position].isNotEmpty()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                binding.nextButton.isEnabled = !required
            }
        }
        binding.nextButton.setOnClickListener {
            // If nothing is selected, an empty string is passed to the host.
            callback?.onFinishGetOptionsTransition(sequence, binding.optionsSpinner.selectedItem?.toString() ?: "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GetOptionsTransitionCallback) {
            callback = context
            // The toolbar is shown at attach time, before the view exists.
            context.showToolbar()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps clicks after detach from reaching a host that is gone.
        callback = null
    }

    companion object {
        /**
         * The step is handed an ArrayList because the bundle stores the options with
         * putStringArrayList.
         */
        @JvmStatic
        fun newInstance(
            sequence: Int, title: String, hint: String, textButton: String,
            options: ArrayList<String>, value: String?, isRequired: Boolean
        ) = GetOptionsTransitionFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM_SEQUENCE, sequence)
                putString(ARG_PARAM_TITLE, title)
                putString(ARG_PARAM_HINT, hint)
                putString(ARG_PARAM_TEXT_BUTTON, textButton)
                putStringArrayList(ARG_PARAM_OPTIONS, options)
                putString(ARG_PARAM_VALUE, value)
                putBoolean(ARG_PARAM_REQUIRED, isRequired)
            }
        }
    }
}
