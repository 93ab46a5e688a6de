package br.com.brirovio.view.ui.fragment.renew

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Route-in-progress menu panel; its host is told when the panel asks to be closed.
 */
class MenuFragment : Fragment() {

    interface OnFragmentMenuListener {
        fun onCloseButtonClicked(fragment: Fragment)
    }

    private var listener: OnFragmentMenuListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves it null.
        listener = context as? OnFragmentMenuListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a destroyed host.
        listener = null
    }
}
