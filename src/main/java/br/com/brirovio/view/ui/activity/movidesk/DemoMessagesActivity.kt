package br.com.brirovio.view.ui.activity.movidesk

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.App
import br.com.brirovio.model.entity.api.movidesk.chat.Message
import com.bumptech.glide.Glide
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessagesListAdapter

/**
 * Base of the chat screens: holds the message list adapter, the id of the local sender (the
 * driver, "0") and the loader for avatars and image messages. Like BaseActivity, it registers itself
 * as the current activity, so a reply push reloads the open chat.
 */
abstract class DemoMessagesActivity : AppCompatActivity(), MessagesListAdapter.OnLoadMoreListener {

    /**
     * The chat adapter renders messages whose user id equals this one as outgoing.
     */
    protected val senderId = "0"

    protected lateinit var messagesAdapter: MessagesListAdapter<Message>

    protected val imageLoader: ImageLoader = object : ImageLoader {
        override fun loadImage(imageView: ImageView, url: String?, payload: Any?) {
            // Glide ties the request to the lifecycle of the view's host, and loading into a
            // recycled view replaces its previous request.
            Glide.with(imageView).load(url).into(imageView)
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, so the chat becomes current again each time it returns to the
        // foreground.
        App.setCurrentActivity(this)
    }

    /**
     * A ticket's actions are all loaded in one request, so there is never an older page to fetch.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {}
}
