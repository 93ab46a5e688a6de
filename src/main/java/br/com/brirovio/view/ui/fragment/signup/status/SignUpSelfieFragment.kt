/*
 * Displays the selfie step of sign-up. It inflates its view binding and returns the scrolling
 * root. When the continue button is tapped, it navigates to the selfie camera through an
 * argument-free action.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpSelfieBinding
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import br.com.brirovio.view.ui.fragment.signup.initial.SignUpInitialViewModel

class SignUpSelfieFragment : BaseSignUpFragment() {

    /**
     * Obtained from the host activity, so every fragment in that activity that asks for this type
     * gets the same instance.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()
    lateinit var binding: FragmentSignUpSelfieBinding

    override val headerImage = R.drawable.img_camera

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): NestedScrollView {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSignUpSelfieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the lateinit binding is already assigned here.
        binding.selfieContinueButton.setOnClickListener {
            findNavController().navigate(
                SignUpSelfieFragmentDirections.navigateToSelfieCamera()
            )
        }
    }
}
