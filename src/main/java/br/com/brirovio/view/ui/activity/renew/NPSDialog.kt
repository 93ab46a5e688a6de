/*
 * A dialog that asks for a reason from a dropdown of the given options plus an optional free-text
 * description, and reports both through OnButtonClickListener. Choosing the last option reveals
 * the description field. OK reports only when either field has text, while Cancel reports two
 * empty strings, which callers treat as no answer. Tapping outside does not close it.
 */
package br.com.brirovio.view.ui.activity.renew

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout

import br.com.brirovio.R
import br.com.brirovio.databinding.NpsDialogLayoutBinding

class NPSDialog(
    context: Context,
    private val array: Array<out String>,
    private val onButtonClickListener: OnButtonClickListener
) : Dialog(context) {

    private lateinit var binding: NpsDialogLayoutBinding

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NpsDialogLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        setNPSSelection()
        setButtonsListeners()
    }

    private fun setButtonsListeners() = with(binding) {
        // With both fields empty, OK does nothing and the dialog stays open.
        npsOkButton.setOnClickListener {
            if (reasonSelectedTextView.text.isNotEmpty() || reasonDescription.text.isNotEmpty()) {
                onButtonClickListener.onClick(reasonSelectedTextView.text.toString(), reasonDescription.text.toString())
                dismiss()
            }
        }
        npsCancelButton.setOnClickListener {
            onButtonClickListener.onClick("", "")
            dismiss()
        }
    }

    private fun setNPSSelection() = with(binding) {
        reasonSelectedTextView.setAdapter(
            ArrayAdapter(context, R.layout.item_simple_dropdown, array)
        )
        // Only the last position shows the description box, cleared each time it is chosen; any
        // other choice just hides it.
        reasonSelectedTextView.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                array.lastIndex -> {
                    reasonDescription.visibility = View.VISIBLE
                    // Start with an empty description when the last option is selected
                    reasonDescription.text.clear()
                }
                else -> {
                    reasonDescription.visibility = View.GONE
                }
            }
        }
    }

}
