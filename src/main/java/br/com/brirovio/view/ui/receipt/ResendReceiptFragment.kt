/*
 * Shows the screen offered after a receipt is sent, with one button to go back and add another
 * image and one to close the host activity.
 */
package br.com.brirovio.view.ui.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.brirovio.databinding.FragmentResendReceiptBinding
import br.com.brirovio.view.ui.BrirovioFragment

class ResendReceiptFragment : BrirovioFragment() {

    private lateinit var binding : FragmentResendReceiptBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        // Inflated without attaching because the fragment manager adds the returned root itself;
        // the binding is usable only from here on.
        binding = FragmentResendReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons (){
        binding.resendReceiptAddImageButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.resendReceiptFinishButton.setOnClickListener { requireActivity().finish() }
    }


}
