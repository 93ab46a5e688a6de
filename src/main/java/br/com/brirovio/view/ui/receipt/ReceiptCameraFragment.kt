/*
 * Configures the shared camera screen for receipts and handles its result. The overlay mask and
 * the instruction artwork depend on how many order ids the activity intent carries. When a capture
 * succeeds, the image and the job ids from the intent go to the activity-scoped ReceiptViewModel,
 * and the flow moves on to the resend screen. An error navigates back up.
 */
package br.com.brirovio.view.ui.receipt

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.util.getString as getAppString
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.camera.CameraFragment
import br.com.brirovio.view.ui.camera.CameraSetting
import br.com.brirovio.view.ui.camera.DialogInstructionsSetting
import java.io.File
import java.util.ArrayList

class ReceiptCameraFragment : CameraFragment() {
    val viewModel: ReceiptViewModel by activityViewModels()
    override fun getSettings(): CameraSetting {
        // Only a count above one picks the multi mask, so two orders give the multi mask and one
        // or zero give the simple one.
        val maskId = if (countOrders() > 1) {
            R.drawable.ic_multi_receipt_mask
        } else {
            R.drawable.ic_simple_receipt_mask
        }

        return CameraSetting(overlayRes = maskId)
    }

    override fun getInstructionsSetting(): DialogInstructionsSetting? {
        // The instructions dialog is built only when the stored dismiss flag equals false. Any
        // other value returns null.
        return if (BrirovioSharedPref.dismissReceiptInstructions.get() == false) {
            DialogInstructionsSetting(
                title = getAppString(R.string.camera_instructions_receipt_title),
                firstInstruction = getAppString(R.string.camera_instructions_receipt_1),
                secondInstruction = getAppString(R.string.camera_instructions_default),
                thirdInstruction = null,
                documentRes = if (countOrders() > 1) {
                    R.drawable.ic_multi_receipt_instruction
                } else {
                    R.drawable.ic_simple_receipt_instruction
                },
                rememberMessage = getAppString(R.string.camera_instructions_remember_msg_receipt),
                showCheckBox = true,
            )
        } else {
            null
        }
    }

    override fun handleResult(file: File) {
        saveReceiptImage(file)
    }

    private fun saveReceiptImage(file: File) {
        // The cast throws if the activity or the JOB_ID_LIST extra is missing, so the activity
        // must be started through ReceiptActivity.newIntent.
        val jobIds = lifecycleActivity?.intent?.extras?.get(ReceiptActivity.JOB_ID_LIST) as ArrayList<Long>
        viewModel.saveReceiptImage(file, jobIds)
        // Navigation happens right after the save call returns, by destination id rather than
        // through the generated action.
        findNavController().navigate(R.id.resendReceiptFragment)
    }
    override fun handleError(e: Exception?) {
        findNavController().navigateUp()
    }

    private fun countOrders(): Int {
        // The cast throws when the ORDER_ID_LIST extra is absent. Elements are not checked, only
        // the list's size is used.
        return (lifecycleActivity?.intent?.extras?.get(ReceiptActivity.ORDER_ID_LIST) as ArrayList<*>).size
    }
}
