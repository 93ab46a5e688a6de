/*
 * A dialog that fills its layout from a DialogInstructionsSetting and can offer a "don't show
 * again" checkbox backed by BrirovioSharedPref.dismissReceiptInstructions. When the checkbox is
 * enabled and that preference is already true, the dialog closes itself right after creation.
 * Otherwise the OK button stores the checkbox state, or false when no checkbox is shown, and then
 * dismisses.
 */
package br.com.brirovio.view.ui.camera

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import br.com.brirovio.databinding.DialogCameraInstructionsBinding
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

class CameraInstructionsDialog(context: Context, private val dialogInstructionsSetting: DialogInstructionsSetting?) : Dialog(context) {

    private lateinit var binding: DialogCameraInstructionsBinding

    /**
     * Back presses and outside touches are ignored, so apart from the automatic dismissal the OK
     * button is the only way to close the dialog.
     */
    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCameraInstructionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stretches the dialog to full screen width, with height following its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initValues()
        setButtonsListeners()
    }

    private fun initValues() {
        // With a null setting, every view keeps its layout defaults.
        dialogInstructionsSetting?.run {
            binding.titleCameraInstruction.text = title

            firstInstruction?.let {
                binding.firstInstructionMessage.text = it.parseAsHtml()
            }

            secondInstruction?.let {
                binding.secondInstructionMessage.text = it.parseAsHtml()
            }

            val getThirdInstruction = thirdInstruction
            // Only the third instruction hides its whole row when null or empty; a null first or
            // second instruction just leaves the layout text in place.
            if (getThirdInstruction.isNullOrEmpty()) {
                binding.thirdInstructionLayout.visibility = View.GONE
            } else {
                binding.thirdInstructionMessage.text = getThirdInstruction.parseAsHtml()
            }

            documentRes?.let {
                binding.docImageCameraInstruction.setImageResource(it)
            }

            binding.cameraInstructionRememberMsg.text = rememberMessage

            binding.cameraInstructionsCheckBox.visibility = if (showCheckBox) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (showCheckBox && BrirovioSharedPref.dismissReceiptInstructions.get() == true) {
                // Posted so the dismissal runs after onCreate has finished instead of during it.
                binding.root.post { dismiss() }
            }
        }
    }

    private fun setButtonsListeners() {
        binding.cameraInstructionsOkButton.setOnClickListener {
            dialogInstructionsSetting?.let {
                // When the checkbox is hidden this writes false, clearing any earlier "don't show
                // again" choice.
                BrirovioSharedPref.dismissReceiptInstructions.set(if (it.showCheckBox) binding.cameraInstructionsCheckBox.isChecked else false)
            }
            dismiss()
        }
    }
}
