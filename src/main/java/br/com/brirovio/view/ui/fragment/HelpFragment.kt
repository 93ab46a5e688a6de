/*
 * Shows the help screen: its buttons open a support ticket list, a help-subject activity or the
 * host drawer, and a chat badge tracks unread messages. The binding is created in onCreateView and
 * read by every later method, so listeners and badge updates assume the view is inflated.
 * onViewCreated first registers the click listeners and then sets the badge from the host's
 * message list. After that, onChangeChatNotification keeps the same badge in step as counts
 * change.
 */
package br.com.brirovio.view.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentHelpBinding
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.ChooseHelpSubjectActivity
import br.com.brirovio.view.ui.activity.MainActivity

class HelpFragment : BrirovioFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws, because lateinit has no default
     * value.
     */
    private lateinit var binding: FragmentHelpBinding

    /**
     * Receives the unread chat count. Any positive count shows the badge, and zero or a negative
     * count hides it.
     */
    override fun onChangeChatNotification(count: Int) {
        if (count > 0) {
            binding.ulMenuChatNotification.visibility = View.VISIBLE
        } else {
            binding.ulMenuChatNotification.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureListeners()
        // Sets the badge once from the current message list, so it is correct before any
        // onChangeChatNotification call arrives.
        setViews()
    }

    private fun configureListeners() {
        binding.chatButton.setOnClickListener {
            goToChatList()
        }
        binding.helpButton.setOnClickListener {
            goToChooseHelpSubject()
        }
        // The safe cast makes the menu button do nothing when the host is not MainActivity.
        binding.ulMenu.setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }
    }

    private fun goToChooseHelpSubject() = startActivity(
        Intent(context, ChooseHelpSubjectActivity::class.java)
    )

    private fun goToChatList() {
        // Hands the ticket list to ZendeskUtil with the host context. requireContext throws if the
        // fragment is detached.
        ZendeskUtil.openTicketList(requireContext())
    }

    private fun sendEmail(recipient: String, subject: String, message: String) {
        /* ACTION_SEND action to launch an email client installed on your Android device. */
        val mIntent = Intent(Intent.ACTION_SEND)
        mIntent.data = Uri.parse("mailto:")
        mIntent.type = "text/plain"
        // put recipient email in intent
        mIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        mIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        mIntent.putExtra(Intent.EXTRA_TEXT, message)

        try {
            //start email intent
            startActivity(Intent.createChooser(mIntent, getString(R.string.choose_email_app)))
        } catch (e: Exception) {
            Toast.makeText(
                context,
                e.message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setViews() {
        try {
            if (activity is MainActivity) {
                // If the view model or its message value is null, the !! throws and the empty
                // catch leaves the badge as laid out in XML.
                val messages = (activity as MainActivity).viewModel!!.messages.value!!.size
                if (messages > 0) {
                    binding.ulMenuChatNotification.visibility = View.VISIBLE
                } else {
                    binding.ulMenuChatNotification.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }
}
