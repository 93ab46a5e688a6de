/*
 * Shows a single message handed over through a companion field rather than intent extras. It
 * renders the HTML body with clickable links and asks MessagesPresenter to mark the message as
 * read. openActivity must store the message before starting the screen, and onCreate reads it. If
 * the field is null, only the back button works. onDestroy clears the field unless the screen is
 * being recreated for a configuration change.
 */
package br.com.brirovio.view.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.databinding.ActivityMessageDetailBinding
import br.com.brirovio.model.entity.api.Message
import br.com.brirovio.model.entity.api.MessagePut
import br.com.brirovio.presenter.MessagesPresenter

class MessageDetailActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call.
     */
    private val binding by lazy {
        ActivityMessageDetailBinding.inflate(layoutInflater)
    }
    private var presenter: MessagesPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val message = MessageDetailActivity.message
        if (message != null) {
            binding.textDate.text = message.completeDateString
            // Uses compact HTML mode on API N and above, and the one-argument form below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.textMessage.text = Html.fromHtml(message.message, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.textMessage.text = Html.fromHtml(message.message)
            }
            binding.textTitle.text = message.title
            // Linkify runs after the HTML text is set so links in the rendered text become
            // clickable; it drops the HTML's own links, which are put back after it.
            val text = SpannableString(binding.textMessage.text)
            val anchors = text.getSpans(0, text.length, URLSpan::class.java).map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }
            Linkify.addLinks(text, Linkify.ALL)
            anchors.forEach { (span, start, end) -> text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            binding.textMessage.text = text
            // Without this movement method, taps on the link spans would not be handled.
            binding.textMessage.movementMethod = LinkMovementMethod.getInstance()
            // The status is changed locally before the request, and the id and status are sent
            // together in the MessagePut.
            message.status = "readed"
            val put = MessagePut(message.id, message.status)
            initPresenter()
            presenter?.markMessageAsRead(put)
        }
        binding.ulBack.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        // Clearing the shared field stops the next launch from showing a stale message; a
        // rotation's new screen still reads it.
        if (!isChangingConfigurations) message = null
        super.onDestroy()
    }

    private fun initPresenter() {
        // Created only when there is a message to mark. It is built with no view.
        presenter = MessagesPresenter(null)
    }

    companion object {
        /**
         * Holds one message at a time. A second openActivity call before onCreate runs overwrites
         * the first.
         */
        var message: Message? = null
        fun openActivity(message: Message, context: Context) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            // Changes the caller's own Message object, so any list holding it sees it as read
            // right away.
            message.status = "readed"
            this.message = message
            context.startActivity(intent)
        }
    }
}
