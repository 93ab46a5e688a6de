/*
 * Holds a signature step whose strokes are drawn on a gesture overlay. Finish passes the overlay's
 * drawing cache to a SignaturePresenter that was given this fragment as its SignatureView.
 * goToBackView receives the saved file's Uri and forwards it as a File, with the step's sequence
 * number, to the host's GetSignatureTransitionCallback. Cancel asks the host to go back, and clear
 * wipes the strokes.
 */
package br.com.brirovio.view.ui.fragment.transitions

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.brirovio.databinding.FragmentGetSignatureTransitionBinding
import br.com.brirovio.view.ui.base.BaseFragment
import br.com.brirovio.view.ui.signature.SignaturePresenter
import br.com.brirovio.view.ui.signature.SignatureView
import java.io.File

/**
 * This uses the same key string as GetOptionsTransitionFragment, but it is private to this file.
 */
private const val ARG_PARAM_SEQUENCE = "ARQ_PARAM_SEQUENCE"

/**
 * Full-screen signature step: the strokes are saved as a PNG file and handed to the host under the
 * step's sequence number.
 */
class GetSignatureTransitionFragment : BaseFragment(), SignatureView {

    /**
     * Implemented by the host activity. It is wired only if the attaching context implements it.
     */
    interface GetSignatureTransitionCallback {
        fun onFinishGetSignatureTransition(sequence: Int, file: File)
        fun onGoBack()
        fun hideToolbar()
    }

    private var callback: GetSignatureTransitionCallback? = null
    private lateinit var binding: FragmentGetSignatureTransitionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGetSignatureTransitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The drawing cache is the bitmap of the strokes that gets saved.
        binding.gestureOverlayView.isDrawingCacheEnabled = true
        binding.cancelButton.setOnClickListener { callback?.onGoBack() }
        // Passing false clears the strokes without the fade-out animation.
        binding.clearButton.setOnClickListener { binding.gestureOverlayView.clear(false) }
        binding.finishButton.setOnClickListener {
            // A new presenter is created on each click and receives this fragment as the
            // SignatureView it reports back to.
            SignaturePresenter(requireContext(), this).save(binding.gestureOverlayView.drawingCache)
        }
    }

    override fun goToBackView(fileUri: Uri) {
        // The sequence is read from the arguments only here, when the file arrives. The Uri must
        // carry a path, because it is turned into a File.
        callback?.onFinishGetSignatureTransition(requireArguments().getInt(ARG_PARAM_SEQUENCE), File(fileUri.path!!))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GetSignatureTransitionCallback) {
            callback = context
            // The toolbar is hidden at attach so the signature area can use the full screen.
            context.hideToolbar()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so that a later goToBackView or button click does not call into a
        // detached host.
        callback = null
    }

    companion object {
        @JvmStatic
        fun newInstance(sequence: Int) = GetSignatureTransitionFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PARAM_SEQUENCE, sequence) }
        }
    }
}
