/*
 * Builds a form from a list of TransitionPropertie entries passed in the arguments, adding one
 * text field or one option spinner per property into layoutArrayContent and pre-filling them from
 * any earlier values. Each property has a Boolean flag in propertiesInputOk, seeded from whether
 * it is optional and updated by text and selection listeners through enableProperty, which turns
 * the next button on only when every flag is true. On click the fragment reads all fields back in
 * property order and passes sequence, properties and the new values to the host Activity through
 * ArrayTransitionCallback. onViewCreated must run configureViews, fillValues and
 * configureListeners in that order, because the listeners look up the views that fillValues added.
 */
package br.com.brirovio.view.ui.fragment.transitions

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentGetArrayTransitionBinding
import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

private const val ARG_PARAM_TEXT_BUTTON = "ARG_PARAM_TEXT_BUTTON"
private const val ARQ_PARAM_SEQUENCE = "ARQ_PARAM_SEQUENCE"
private const val ARG_PARAM_ARRAY = "ARG_PARAM_ARRAY"
private const val ARG_PARAM_VALUES = "ARG_PARAM_VALUES"

class ArrayTransitionFragment : BaseFragment() {
    /**
     * Implemented by the host Activity; onAttach keeps the context as callback only when it
     * implements this interface.
     */
    interface ArrayTransitionCallback {
        /**
         * Receives the values read on click, one per handled property and in the same order as
         * properties; an empty text field or an unchosen option gives an empty string.
         */
        fun onFinishGetArrayTransition(
            sequence: Int,
            properties: ArrayList<TransitionPropertie>,
            values: ArrayList<String>
        )

        fun showToolbar()
    }

    private lateinit var binding: FragmentGetArrayTransitionBinding
    private var callback: ArrayTransitionCallback? = null
    private var textButton: String? = null
    private var sequence: Int? = null
    /**
     * Read from the arguments in onCreate; their order decides both the order of the views and the
     * index used for each flag.
     */
    private var properties: ArrayList<TransitionPropertie> = ArrayList()
    /**
     * Holds the values to restore into the fields when the view is built; each click replaces it
     * with the values read back from the views.
     */
    private var values: ArrayList<String> = ArrayList()

    /**
     * One flag per property, true when that property's input is acceptable.
     */
    private var propertiesInputOk: ArrayList<Boolean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("####FL", "GetStringTransitionFragment - onCreate")
        // Both lists are forced non-null, so arguments must carry them as newInstance puts them;
        // getInt yields 0 if the sequence key is absent.
        arguments?.let {
            textButton = it.getString(ARG_PARAM_TEXT_BUTTON)
            sequence = it.getInt(ARQ_PARAM_SEQUENCE)
            properties = it.getParcelableArrayList(ARG_PARAM_ARRAY)!!
            values = it.getStringArrayList(ARG_PARAM_VALUES)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGetArrayTransitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
        fillValues()
        configureListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ArrayTransitionCallback) {
            callback = context
            // The toolbar is requested as soon as a host implementing the callback attaches.
            callback!!.showToolbar()
        }
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    private fun configureViews() {
        // Keeps this instance and its lists across Activity recreation, so only the view hierarchy
        // is rebuilt.
        retainInstance = true

        // Any touch on the scroll view hides the keyboard; returning false leaves the event
        // unconsumed so scrolling still works.
        binding.scrollview.setOnTouchListener{ view, event ->
            event?.let { hideKeyboard(view) }
            false
        }
    }

    private fun hideKeyboard(v: View) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is only hidden when the input method is currently accepting text.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    private fun fillValues() {
        binding.nextButton.text = textButton

        // Reset so a rebuilt view on the retained instance starts with exactly one flag per
        // property instead of appending more.
        propertiesInputOk = arrayListOf()

        // Optional properties start valid and required ones invalid; for example [required,
        // optional] gives [false, true] and the button stays off until the first is filled.
        properties.forEachIndexed { index, propertyItem ->

            propertiesInputOk.add(!propertyItem.required)

            if ((propertyItem.allowedType == "string") || (propertyItem.allowedType == "int") || (propertyItem.allowedType == "float")) {
                val layout =
                    layoutInflater.inflate(R.layout.layout_get_string, null, false)
                layout.findViewById<TextView>(R.id.titleText).text = propertyItem.title

                layout.findViewById<TextInputLayout>(R.id.tilField).hint = propertyItem.hint
                val textField = layout.findViewById<TextInputEditText>(R.id.tieFieldEdit)
                // Only the field whose hint equals "nome completo", ignoring case, gets the
                // Validator watcher, and since it is attached before setText, restoring a value
                // also runs it.
                if (propertyItem.hint.equals("nome completo", true)){
                    setupTextWatcher(textField, Validator.TransitionName, index)
                }
                // Earlier values are matched to properties by index; a restored field counts as
                // valid when its value is non-empty or the property is optional.
                if (values.size > index) {
                    textField.setText(values[index])
                    enableProperty((values[index].isNotEmpty() || !propertyItem.required), index)
                }

                // customerDoc gets a numeric keyboard whatever its allowedType.
                if (propertyItem.name == "customerDoc" || propertyItem.allowedType == "int") {
                    textField.inputType = InputType.TYPE_CLASS_NUMBER
                }

                if (propertyItem.allowedType == "float") {
                    textField.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    // The float keyboard accepts both comma and dot; the click handler later turns
                    // commas into dots.
                    textField.keyListener = DigitsKeyListener.getInstance("0123456789,.")
                }

                binding.layoutArrayContent.addView(layout)
            } else if (propertyItem.allowedType == "options") {
                val layout =
                    layoutInflater.inflate(R.layout.layout_get_option, null, false)
                layout.findViewById<TextView>(R.id.titleText).text =
                    propertyItem.title
                layout.findViewById<TextView>(R.id.subTitleText).text =
                    propertyItem.hint

                val list: ArrayList<String> = arrayListOf()

                // The placeholder at position 0 shifts the real options by one, so option i sits
                // at spinner position i + 1.
                list.add(0, "Selecione uma opção")

                propertyItem.options?.let {
                    list.addAll(
                        it
                    )
                }

                val context = requireContext()
                val spinnerItem = layout.findViewById<Spinner>(R.id.optionsSpinner)
                // First entry is a placeholder: it cannot be picked and is shown greyed out
                val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list) {

                    // Position 0 cannot be picked from the drop-down.
                    override fun isEnabled(position: Int): Boolean {
                        return position > 0
                    }

                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
                        if (position == 0) {
                            view.setTextColor(Color.GRAY)
                        }
                        return view
                    }
                }
                spinnerItem.adapter = adapter

                if (values.size > index) {
                    // The saved text is looked up in the list that includes the placeholder, so it
                    // maps straight to its spinner position.
                    spinnerItem.setSelection(list.indexOf(values[index]))
                    enableProperty((values[index].isNotEmpty() || !propertyItem.required), index)
                }
                binding.layoutArrayContent.addView(layout)
            }
        }
    }

    //Usado para o nome concatenado com validações, e seu retorno sendo habilitado via valor booleando para a função enableProperty. Passando now "Validator.TransitionName"
    private fun setupTextWatcher(editText: TextInputEditText, validator: Validator, propertyIndex: Int) {
        // afterTextChanged runs after every watcher's onTextChanged, so for this field the
        // Validator result overwrites the flag set by the watcher added in configureListeners.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val validate = editText.validate(validator)
                enableProperty(validate, propertyIndex)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun enableNextButton(isEnabled: Boolean) {
        // context is null once the fragment is detached, and then the button is left unchanged.
        this?.context?.let {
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
        binding.nextButton.setOnClickListener {
            hideKeyboard(it)
            // Values are rebuilt from the views on each click, not taken from the restored list.
            values = arrayListOf()
            properties.forEachIndexed { index, propertyItem ->
                if ((propertyItem.allowedType == "string") || (propertyItem.allowedType == "int") || (propertyItem.allowedType == "float")) {
                    // getChildAt(index) relies on fillValues having added one child per property,
                    // in property order.
                    var field = binding.layoutArrayContent.getChildAt(index)
                        .findViewById<TextInputEditText>(R.id.tieFieldEdit).text.toString()
                    if (propertyItem.allowedType == "float") {
                        // For example "3,5" is sent as "3.5".
                        field = field.replace(",", ".")
                    }
                    values.add(field)
                } else if (propertyItem.allowedType == "options") {

                    val spinnerItem = binding.layoutArrayContent.getChildAt(index)
                        .findViewById<Spinner>(R.id.optionsSpinner)
                    // The placeholder at position 0 is recorded as an empty string.
                    val field = if (spinnerItem?.selectedItemPosition ?: 0 > 0) spinnerItem?.selectedItem as String else ""
                    values.add(field)
                }
            }
            callback?.onFinishGetArrayTransition(sequence!!, properties, values)
        }

        // Second pass attaches the listeners that keep each property's flag current as the user
        // edits.
        properties.forEachIndexed { index, propertyItem ->
            if ((propertyItem.allowedType == "string") || (propertyItem.allowedType == "int") || (propertyItem.allowedType == "float")) {
                val view = binding.layoutArrayContent.getChildAt(index)
                view.findViewById<TextInputEditText>(R.id.tieFieldEdit)
                    .addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {}

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            if (propertyItem.name == "customerName") {
                                // Matches any character outside plain Latin letters, the listed
                                // accented letters and space; a name is valid with at least 2
                                // characters and no match, so "Ana" passes and "Ana2" fails on the
                                // '2'.
                                val p = Pattern.compile("[^a-zA-ZáàâãéèêíïóôõöúçñÁÀÂÃÉÈÍÏÓÔÕÖÚÇÑ ]", Pattern.CASE_INSENSITIVE)
                                val m = p.matcher(view.findViewById<TextInputEditText>(R.id.tieFieldEdit).text!!)
                                enableProperty(view.findViewById<TextInputEditText>(R.id.tieFieldEdit).text!!.length >= 2 && !m.find(), index)
                            } else if (propertyItem.name == "customerDoc") {
                                // customerDoc is only checked for length: 5 or more characters.
                                enableProperty(
                                    view.findViewById<TextInputEditText>(R.id.tieFieldEdit).text!!.length >= 5,
                                    index
                                )
                            } else if (propertyItem.required) {
                                enableProperty(
                                    !view.findViewById<TextInputEditText>(R.id.tieFieldEdit).text.isNullOrEmpty(),
                                    index
                                )
                            } else { //not required
                                // Optional fields are always valid, even when empty.
                                enableProperty(true, index)
                            }
                        }
                    })
            } else if (propertyItem.allowedType == "options") {
                binding.layoutArrayContent.getChildAt(index).findViewById<Spinner>(R.id.optionsSpinner)?.
                setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?, position: Int, id: Long
                    ) {
                        if (propertyItem.required) {
                            // A required option is valid only once a real option, position above
                            // 0, is chosen.
                            enableProperty(position > 0, index)
                        } else {
                            enableProperty(true, index)
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                })
            }
        }

        // With no saved values this re-applies the first property's starting flag only to set the
        // initial button state; it needs properties to be non-empty.
        if (values.size == 0) {
            enableProperty(!properties[0].required, 0)
        }
    }

    /**
     * Stores the flag, then scans all flags and stops at the first false; for example [true,
     * false, true] disables the button, and setting index 1 to true enables it.
     */
    fun enableProperty(enabled: Boolean, i: Int) {
        propertiesInputOk[i] = enabled

        for (p in propertiesInputOk) {
            if (!p) {
                enableNextButton(false)
                return
            }
        }
        enableNextButton(true)
    }

    companion object {
        /**
         * Puts every input into the arguments Bundle, which onCreate reads back, including after
         * the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(
            sequence: Int,
            list: ArrayList<TransitionPropertie>,
            textButton: String,
            values: ArrayList<String>
        ) =
            ArrayTransitionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_TEXT_BUTTON, textButton)
                    putInt(ARQ_PARAM_SEQUENCE, sequence)
                    putParcelableArrayList(ARG_PARAM_ARRAY, list)
                    putStringArrayList(ARG_PARAM_VALUES, values)
                }
            }
    }
}
