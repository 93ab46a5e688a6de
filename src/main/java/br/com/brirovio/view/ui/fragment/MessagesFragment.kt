/*
 * Builds a toolbar, a message list and a centred progress bar in code, asks the presenter to load
 * messages each time the view is created, and receives progress changes and the loaded list back
 * through the MessageView callbacks. The list is sorted newest first by timeLong before reaching
 * the adapter, and a tap opens the detail screen. The adapter and presenter are fields that
 * outlive the view, while the progress bar belongs to the current view.
 */
package br.com.brirovio.view.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.Message
import br.com.brirovio.presenter.MessagesPresenter
import br.com.brirovio.view.contract.MessageView
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.MessageDetailActivity
import br.com.brirovio.view.ui.adapter.MessageAdapter

/**
 * Drawer screen listing the driver's messages, newest first; tapping one opens its detail, which
 * marks it read.
 */
class MessagesFragment : BrirovioFragment(), MessageView {

    /**
     * Created with the fragment, so the same adapter and its messages are reattached when the view
     * is rebuilt.
     */
    private val adapter = MessageAdapter { message ->
        MessageDetailActivity.openActivity(message, requireContext())
    }
    private var progress: ProgressBar? = null
    private val presenter = MessagesPresenter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val toolbar = Toolbar(context).apply {
            title = getString(R.string.menu_messages)
            setTitleTextColor(ContextCompat.getColor(context, android.R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_e63b4f))
            setNavigationIcon(R.drawable.ic_menu_white_24dp)
            // Opens the drawer only when the host is MainActivity.
            setNavigationOnClickListener { (lifecycleActivity as? MainActivity)?.openDrawer() }
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessagesFragment.adapter
        }
        progress = ProgressBar(context).apply { visibility = View.GONE }
        val content = FrameLayout(context).apply {
            addView(list)
            addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // Zero height with weight 1 gives the list area all the space under the toolbar.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadMessages()
    }

    /**
     * The detail screen marks the shared message object read, so coming back only redraws.
     */
    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // Dropped with the view, so a late progress callback falls through the safe calls and does
        // nothing.
        progress = null
        super.onDestroyView()
    }

    override fun showProgress() {
        progress?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress?.visibility = View.GONE
    }

    override fun loadMessages(messages: ArrayList<Message>?) {
        // A null list shows as empty; example: messages with timeLong 5 and 9 appear as 9, then 5.
        adapter.messages = messages?.sortedByDescending { it.timeLong } ?: emptyList()
    }
}
