/*
 * Builds, in code, a padded vertical panel with a close button and the text passed through
 * newInstance; the close tap is handed to the host activity when it implements
 * OnFragmentInfoListener.
 */
package br.com.brirovio.view.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import br.com.brirovio.view.ui.BrirovioFragment

/**
 * Bottom-sheet panel with the destination's extra information text and a close button.
 */
class InfoFragment : BrirovioFragment() {

    interface OnFragmentInfoListener {
        fun onCloseButtonClicked(fragment: Fragment)
    }

    private var listener: OnFragmentInfoListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels: at density 2.0 this is 32.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                setBackgroundColor(0)
                // Closing is left to the host; with a host lacking the listener the tap has no
                // effect.
                setOnClickListener { listener?.onCloseButtonClicked(this@InfoFragment) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
            addView(TextView(context).apply {
                // requireArguments throws when the fragment was not built by newInstance.
                text = requireArguments().getString(ARG_INFO_TEXT)
                textSize = 16f
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface.
        listener = context as? OnFragmentInfoListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        listener = null
    }

    companion object {
        private const val ARG_INFO_TEXT = "ARG_INFO_TEXT"

        @JvmStatic
        fun newInstance(infoText: String) = InfoFragment().apply {
            // Kept in the arguments so the text is restored when the system recreates the
            // fragment.
            arguments = Bundle().apply { putString(ARG_INFO_TEXT, infoText) }
        }
    }
}
