/*
 * Shows a help screen where the user picks a subject from a spinner, types a message and sends it
 * as a ticket through ZendeskUtil, or opens the ticket list or the FAQ screen. onCreateView stores
 * the binding that the other methods read, and onViewCreated then sets up the toolbar and the
 * listeners. onResume checks a ticket id kept in shared preferences and may reopen that ticket.
 * Two listeners keep the send button in step, and both apply the same rule: a subject past the
 * first spinner entry and a non-empty message.
 */
package br.com.brirovio.view.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentChooseHelpSubjectBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.getString as getBrirovioString
import br.com.brirovio.view.listeners.OnSingleClickListener
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.FaqActivity
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

/**
 * A [Fragment] where the user picks a help subject and opens a support ticket
 */
class ChooseHelpSubjectFragment : BrirovioFragment() {
    private lateinit var binding: FragmentChooseHelpSubjectBinding
    /**
     * Read once, on first use, from BrirovioSharedPref. Because of the !!, a stored user must
     * exist before onResume or configureListeners touch this property, or it throws a
     * NullPointerException.
     */
    private val user: User by lazy { BrirovioSharedPref.user.get()!! }

    // region INIT
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentChooseHelpSubjectBinding.inflate(inflater, container, false).run {
            this@ChooseHelpSubjectFragment.binding = this
            root
        }

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureToolbar()
    configureListeners()
}
// endregion

// region CONFIGS
private fun configureToolbar() {
    with(binding.toolbar) {
        setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
        setNavigationOnClickListener { requireActivity().onBackPressed() }
        title = getBrirovioString(R.string.help_center)
    }
}

override fun onResume() {
    // The id is read again on every resume from the private "brirovio" preferences. It is an empty
    // string when the key is absent, and ZendeskUtil decides whether a ticket should be opened for
    // it.
    val ticketId = requireActivity().getSharedPreferences("brirovio", Context.MODE_PRIVATE)
        .getString("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID", "")
    if (ZendeskUtil.verifyIfHasTicketOpened(requireContext(), ticketId)) {
        ZendeskUtil.getAndOpenTicket(user, ticketId!!, requireContext(), false, "", "")
    }
    super.onResume()
}

private fun configureListeners() {
    binding.editTicketMessage.visibility = View.VISIBLE
    // region Gerenciando views da área de digitação (editável ou não)
    binding.editTicketMessage.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // This is the same condition the spinner listener uses, so both typing and picking a
            // subject re-check it. For example, subject index 2 with the text "a" enables sending,
            // and clearing the text disables it again.
            enableSendButton(binding.occurrenciesSpinner.selectedItemPosition > 0 && binding.editTicketMessage.text.isNotEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })

    binding.editTicketMessage.imeOptions = EditorInfo.IME_ACTION_DONE
    binding.editTicketMessage.setRawInputType(InputType.TYPE_CLASS_TEXT)

    // Users for whom isActive() is false get a shorter subject list further down.
    val isIncompleteDriver = user.isActive().not()

    // region Gerenciando spinner de assuntos
    val occurrencyList = ArrayList<String>()
    // Copies the entries the spinner's adapter holds at this point, so they can be wrapped in a
    // new ArrayAdapter that uses the standard spinner item layouts.
    for (i in 0 until binding.occurrenciesSpinner.adapter.count) {
        occurrencyList.add(binding.occurrenciesSpinner.adapter.getItem(i) as String)
    }
    var adapterSpinner = ArrayAdapter(
        requireContext(),
        android.R.layout.simple_spinner_item,
        occurrencyList
    )
    adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    binding.occurrenciesSpinner.adapter = adapterSpinner
    // For an inactive user the list shrinks to two entries. Index 0 is the original first entry,
    // kept as a placeholder that never enables sending, and index 1 is the pending driver signup
    // subject. adapterSpinner is reassigned so the notifyDataSetChanged call below reaches
    // whichever adapter is installed.
    if (isIncompleteDriver) {
        val pendingList = arrayListOf(
            binding.occurrenciesSpinner.adapter.getItem(0) as String,
            getBrirovioString(R.string.pending_driver_signup)
        )

        adapterSpinner = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            pendingList
        )
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.occurrenciesSpinner.adapter = adapterSpinner
    }

    adapterSpinner.notifyDataSetChanged()
    binding.occurrenciesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            enableSendButton(position > 0 && binding.editTicketMessage.text.isNotEmpty())
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    binding.sendOccurrencyButton.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            // The selected item's text becomes the ticket subject passed as screenTitle. The
            // button can only be enabled while a position above 0 is selected.
            sendButtonClicked(binding.occurrenciesSpinner.selectedItem as String)
        }
    })
    binding.viewTicketsButton.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            viewTicketsButtonClicked()
        }
    })
    binding.viewFaqButton.setOnClickListener { goToFaq() }
}

/**
 * Clique no botão para visualizar os tickets abertos
 */
private fun viewTicketsButtonClicked() {
    ZendeskUtil.openTicketList(requireContext())
}

/**
 * Clique no botão para enviar o assunto escolhido (ticket)
 *  + param screenTitle título da tela (assunto)
 */
private fun sendButtonClicked(screenTitle: String) {
    // Hands the chosen subject, this context and the typed message to ZendeskUtil. The message
    // goes as its current text, with no trimming.
    ZendeskUtil.openTicket(
        screenTitle,
        requireContext(),
        binding.editTicketMessage.text.toString()
    )
}

/**
 * Direciona para a tela de FAQ
 */
private fun goToFaq() {
    startActivity(Intent(requireActivity(), FaqActivity::class.java))
}

/**
 * Habilita/desabilita botão de enviar
 */
private fun enableSendButton(enable: Boolean) {
    binding.sendOccurrencyButton.isEnabled = enable
}
}
