/*
 * Lets the user attach a criminal record image during signup. The next button opens the system
 * content picker, limited to images, and the result comes back through the launcher to
 * handleAttachment. There the picked content is copied to a temporary file, handed to the view
 * model and followed by navigation to the review screen.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.parseAsHtml
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpInitialCriminalRecordBinding
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment

class SignUpInitialCriminalRecordFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpInitialCriminalRecordBinding
    /**
     * activityViewModels shares one instance with the activity's other fragments, so the saved
     * record outlives this screen.
     */
    val viewModel: SignUpInitialViewModel by activityViewModels()
    /**
     * Registering at field initialization meets the rule that launchers exist before the fragment
     * starts; GetContent passes a Uri, or null on cancel.
     */
    private val getContent: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ::handleAttachment
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        binding =
            FragmentSignUpInitialCriminalRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signUpCriminalRecordSubtitle.text =
            br.com.brirovio.util.getString(R.string.criminal_record_subtitle).parseAsHtml()

        binding.signUpCriminalRecordNext.setOnClickListener { pickFile() }
    }

    private fun pickFile() {
        getContent.launch("image/*")
    }

    private fun handleAttachment(uri: Uri?) {
        launchIO {
            // A cancelled picker gives null, which skips saving and navigation.
            uri?.also { attachment ->
                viewModel.saveCriminalRecord(IOUtils.copyTempFile(attachment))
                ui {
                    // Navigation is wrapped in ui because it runs from inside the launchIO block.
                    findNavController().navigate(R.id.navSignUpCriminalRecordReview)
                }
            }
        }
    }
}
