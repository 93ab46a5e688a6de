/*
 * Shows a conference menu screen. Its buttons open ConferenceActivity or
 * ConferencePartnerActivity, and its menu view opens the drawer of a hosting MainActivity.
 * onViewCreated first finds the chat notification badge and sets its starting state from the
 * host's view model, then wires the click listeners. onChangeChatNotification later toggles the
 * same badge.
 */
package br.com.brirovio.view.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentConferenceBinding
import br.com.brirovio.view.listeners.OnSingleClickListener
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.conference.ConferenceActivity
import br.com.brirovio.view.ui.activity.conferencepartner.ConferencePartnerActivity

class ConferenceFragment : BrirovioFragment() {

    private lateinit var binding: FragmentConferenceBinding

    // region INIT
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentConferenceBinding.inflate(inflater, container, false).run {
            this@ConferenceFragment.binding = this
            root
        }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews(view)
        configureListeners()
    }
    // endregion

    // region CONFIGS
    private fun configureListeners() {
        // Does nothing when the host activity is not a MainActivity.
        binding.ulMenu.setOnClickListener {
            ( lifecycleActivity as? MainActivity )?.openDrawer()
        }
        // This button's binding is nullable, so when the inflated layout lacks the view the safe
        // call skips setting the listener.
        binding.btConferenceHub?.setOnClickListener (object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                hubButtonClicked()
            }
        })
        binding.btConferencePartner?.setOnClickListener (object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                partnerButtonClicked()
            }
        })
    }
    // endregion

    // region LISTENERS
    /**
     * On hub button clicked
     */
    private fun hubButtonClicked() {
        val intent = Intent(lifecycleActivity, ConferenceActivity::class.java)
        startActivity(intent)
    }

    /**
     * On partner button clicked
     */
    private fun partnerButtonClicked() {
        val intent = Intent(lifecycleActivity, ConferencePartnerActivity::class.java)
        startActivity(intent)
    }

    private var vChatNotification: View? = null
    override fun onChangeChatNotification(size: Int) {
        // Relies on setViews having run in onViewCreated, since before that the !! throws. A size
        // of 0 or less hides the badge.
        if (size > 0) vChatNotification!!.visibility = View.VISIBLE
        else vChatNotification!!.visibility = View.GONE
    }
    fun setViews(v: View) {
        vChatNotification = v.findViewById(R.id.ul_menu_chat_notification)

        // Any exception here, such as one from a null view model or message list, is swallowed and
        // leaves the badge as the layout defines it. A host that is not a MainActivity also leaves
        // the badge unchanged.
        try {
            if (lifecycleActivity is MainActivity) {
                if ((lifecycleActivity as MainActivity).viewModel!!.messages.value!!.size > 0) vChatNotification?.visibility =
                    View.VISIBLE
                else vChatNotification?.visibility =
                    View.GONE
            }
        } catch (e : Exception) {}
    }

}
