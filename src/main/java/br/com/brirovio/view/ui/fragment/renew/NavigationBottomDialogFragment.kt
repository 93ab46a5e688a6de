/*
 * Bottom sheet built in code with a title, one button per navigation app and a remember checkbox.
 * A button tap reads the checkbox, stores the choice under NavigatorPresenter.DEFAULT_NAVIGATOR
 * when checked, starts navigation to the address from the arguments through NavigatorPresenter,
 * and then either hands closing to the host listener or dismisses itself.
 */
package br.com.brirovio.view.ui.fragment.renew

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import br.com.brirovio.model.entity.api.Address
import br.com.brirovio.presenter.NavigatorPresenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the driver pick the navigation app for an address; with "remember" checked the choice is
 * saved as the default navigator, so later trips open it directly.
 */
class NavigationBottomDialogFragment : BottomSheetDialogFragment() {

    interface OnFragmentNavigationListener {
        fun onCloseButtonClicked(fragment: Fragment)
    }

    private var listener: OnFragmentNavigationListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The address must have been put in the arguments by newInstance; otherwise the non-null
        // assertion throws.
        val address = BundleCompat.getParcelable(requireArguments(), ARG_ADDRESS, Address::class.java)!!
        val padding = (16 * resources.displayMetrics.density).toInt()
        val remember = CheckBox(context).apply { text = "Lembrar minha escolha" }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = "Navegar com"; textSize = 18f })
        }
        // Waze comes first, then Google Maps, each paired with its NavigatorPresenter constant.
        listOf("Waze" to NavigatorPresenter.WAZE, "Google Maps" to NavigatorPresenter.GOOGLE_MAPS).forEach { (label, navigator) ->
            layout.addView(Button(context).apply {
                text = label
                setOnClickListener {
                    // The choice is saved before navigating and only when remember is checked;
                    // apply writes to disk in the background.
                    if (remember.isChecked) context.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
                        .edit().putString(NavigatorPresenter.DEFAULT_NAVIGATOR, navigator).apply()
                    NavigatorPresenter(context).goToNavigator(navigator, address)
                    // When a host listener exists it decides how to close; without one the sheet
                    // dismisses itself.
                    listener?.onCloseButtonClicked(this@NavigationBottomDialogFragment) ?: dismiss()
                }
            })
        }
        // Added after the buttons, so it sits below them; its state is read at tap time.
        layout.addView(remember)
        return layout
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnFragmentNavigationListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        private const val ARG_ADDRESS = "ARG_ADDRESS"

        @JvmStatic
        fun newInstance(address: Address) = NavigationBottomDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_ADDRESS, address) }
        }
    }
}
