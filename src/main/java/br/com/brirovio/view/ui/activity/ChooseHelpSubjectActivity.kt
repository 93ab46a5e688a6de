/*
 * Shows the help-center screen, where the user picks an occurrence subject from a spinner, types a
 * message and opens a ticket through ZendeskUtil, or moves on to the ticket list or the FAQ
 * screen. onCreate sets the content view and then wires the toolbar and listeners. onResume reads
 * a stored ticket id and reopens that ticket when ZendeskUtil reports it as open. The text watcher
 * and the spinner listener share one rule for the send button: it is enabled only when a subject
 * past position 0 is selected and the message is not empty.
 */
package br.com.brirovio.view.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityHelpChooseSubjectBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.listeners.OnSingleClickListener

class ChooseHelpSubjectActivity : AppCompatActivity() {

    private val binding by lazy { ActivityHelpChooseSubjectBinding.inflate(layoutInflater) }
    /**
     * Resolved on first access, which happens in configureListeners during onCreate; the cast
     * throws if the stored value is not a User.
     */
    private val user by lazy { BrirovioSharedPref.user.get() as User }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        configureToolbar()
        configureListeners()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.help_center))
    }

    override fun onResume() {
        // Reads the last ticket id from the private "brirovio" preferences and opens that ticket
        // only when ZendeskUtil.verifyIfHasTicketOpened accepts it.
        val prefs = getSharedPreferences("brirovio", Context.MODE_PRIVATE)
        val lastTicketId = prefs.getString("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID", "")
            if(ZendeskUtil.verifyIfHasTicketOpened(this, lastTicketId)) {
                ZendeskUtil.getAndOpenTicket(user, lastTicketId!!, this, false,"","")
            }
        super.onResume()
    }

    private fun configureListeners() {
        binding.editTicketMessage.visibility = View.VISIBLE

        binding.editTicketMessage.addTextChangedListener(object : TextWatcher {
            // Applies the same rule as the spinner listener, so editing the text alone cannot
            // enable sending while item 0 is selected.
            override fun afterTextChanged(s: Editable?) {
                enableSendButton(
                    (binding.occurrenciesSpinner.selectedItemPosition > 0) && binding.editTicketMessage.text.isNotEmpty()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* no-op */
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* no-op */
            }
        })

        // Gives the keyboard a Done action; setRawInputType changes the keyboard's input class
        // without replacing the field's key listener.
        binding.editTicketMessage.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.editTicketMessage.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Inactive users count as pending drivers and get the reduced subject list below.
        val isDriverPending: Boolean = !user.isActive()

        // Copies every item of the spinner's current adapter, in order, into a new ArrayAdapter
        // that uses the standard spinner item and dropdown layouts.
        val list: MutableList<String> = arrayListOf()
        for (n in 0 until binding.occurrenciesSpinner.adapter.count) {
            val name = binding.occurrenciesSpinner.adapter.getItem(n) as String
            list.add(name)
        }
        var adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.occurrenciesSpinner.adapter = adapter

        if (isDriverPending) { // motorista pendente não precisa ver todas as demais opções
            // Keeps item 0, which the send rule treats as no subject, and adds only the
            // pending-signup subject, so a pending driver has exactly one subject that enables
            // sending.
            val stringArray: ArrayList<String> =
                arrayListOf(
                    binding.occurrenciesSpinner.adapter.getItem(0) as String,
                    getString(R.string.pending_driver_signup)
                )
            adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                stringArray
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.occurrenciesSpinner.adapter = adapter
        }

        // adapter now refers to whichever adapter the spinner ended up with.
        adapter.notifyDataSetChanged()

        binding.occurrenciesSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) { /* no-op */
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // For example, position 2 with the message "abc" enables the button, while
                    // position 0 disables it whatever the text.
                    enableSendButton(
                        (position > 0) && binding.editTicketMessage.text.isNotEmpty()
                    )
                }
            }

        binding.sendOccurrencyButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                sendButtonClicked(binding.occurrenciesSpinner.selectedItem as String)
            }
        })

        binding.viewTicketsButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                viewTicketsButtonClicked()
            }
        })

        binding.viewFaqButton.setOnClickListener {
            goToFaq()
        }
    }

    private fun viewTicketsButtonClicked() {
        ZendeskUtil.openTicketList(this)
    }

    /**
     * The selected item's text is used as the ticket subject, and the message field's current text
     * is sent with it.
     */
    private fun sendButtonClicked(subject: String) {
        ZendeskUtil.openTicket(subject, this, binding.editTicketMessage.text.toString())
    }

    private fun goToFaq() {
        val intent = Intent(this, FaqActivity::class.java)
        startActivity(intent)
    }

    fun enableSendButton(isEnabled: Boolean) {
        binding.sendOccurrencyButton.isEnabled = isEnabled
    }

    /**
     * The toolbar's up arrow just closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun showProgress(){
        binding.progress.visibility = View.VISIBLE
    }

}
