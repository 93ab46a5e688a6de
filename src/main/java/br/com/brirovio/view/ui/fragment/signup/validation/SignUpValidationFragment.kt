/*
 * Shows how far the stored user's sign-up review has gone and reacts to it. Status circles are
 * coloured green, yellow or red, the texts are swapped for the problem and denied cases, and some
 * states leave for another screen of the sign-up activity. Every back press opens a logout
 * confirmation instead of leaving. Confirming deletes the token through the shared view model,
 * then signs the user out or shows the server's error.
 */
package br.com.brirovio.view.ui.fragment.signup.validation

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignUpValidationBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.string
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import br.com.brirovio.view.ui.fragment.signup.status.SignUpStatusViewModel

class SignUpValidationFragment : BaseSignUpFragment() {

    lateinit var binding: FragmentSignUpValidationBinding

    /**
     * Scoped to the activity, so it is shared with the activity's other fragments; here it is only
     * used to delete the token on logout.
     */
    val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSignUpValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatus()
        activity?.apply {
            // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed;
            // while active it takes over the default back behaviour.
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                showLogOutDialog()
            }
        }
    }

    private fun setStatus() {

        // The registration step is always marked done, whatever status follows.
        setToStatusDone(binding.summaryRegisterStatus)

        binding.summaryUnderstoodButton.setOnClickListener {
            // Default action that closes the app task; the denied case later replaces this
            // listener with its own.
            requireActivity().finishAndRemoveTask()
        }

        // With no stored user the status falls back to Pending.
        val user: User? = BrirovioSharedPref.user.get()

        val event: User.Status = user?.statusEnum ?: User.Status.Pending

        // Case-insensitive compare, so "sem pesquisa" gives false; a null status (or null user)
        // compares unequal and gives true.
        val hasGris = !user?.gris_status.equals("SEM PESQUISA", true)

        // The stored comment wins; the review text is only used when it is null.
        val comment: String = user?.comment
            ?: br.com.brirovio.util.getString(R.string.driver_register_summary_text_review)

        when (event) {
            User.Status.IncompleteData -> setStatusIncompleteData()
            User.Status.Pending -> setStatusPending()
            User.Status.DocumentApproved -> setStatusDocumentApproved()
            User.Status.NecessaryTreatment -> setStatusNecessaryTreatment(hasGris, comment)
            User.Status.RegisterDenied -> setStatusRegisterDenied(hasGris, comment)
            User.Status.AwaitingIntegration -> setStatusAwaitingIntegration()
            User.Status.Active -> setStatusActive()
            else -> setStatusBlocked()
        }
    }

    private fun setStatusPending() {
        setToStatusInProgress(binding.summaryRegisterCheckingStatus)
    }

    private fun setStatusDocumentApproved() {
        setToStatusDone(binding.summaryRegisterCheckingStatus)
        setToStatusInProgress(binding.summaryInsuranceAnalysisStatus)
    }

    private fun setStatusActive() = (activity as? SignUpActivity)?.gotoMain()

    private fun setStatusIncompleteData() = (activity as? SignUpActivity)?.goToStatus()

    /**
     * Hides the step circles and the understood button and shows the update message and an edit
     * bar whose button returns to the status screen.
     */
    private fun setStatusNecessaryTreatment(gris: Boolean, comment: String) {
        with(binding) {
            summaryStatusLayout.visibility = View.GONE
            summaryNeedsUpdateMessage.visibility = View.VISIBLE
            summaryTitle.text = getString(R.string.driver_register_summary_text_title_problem)
            summaryFirstParagraph.visibility = View.GONE
            // The comment is placed into the formatted string resource.
            summarySecondParagraph.text = string(R.string.driver_register_summary_text_comment, comment)
            summaryUnderstoodButton.visibility = View.GONE
            summaryEditableBottomLayout.visibility = View.VISIBLE

            summaryEditInfoButton.setOnClickListener {
                (activity as? SignUpActivity)?.goToStatus()
            }
        }
    }

    /**
     * With gris true, the registration check is done and insurance analysis is marked as the
     * failed step; otherwise the registration check itself is shown failed.
     */
    private fun setStatusRegisterDenied(gris: Boolean, comment: String) {
        if (gris) {
            with(binding) {
                setToStatusDone(summaryRegisterCheckingStatus)
                setToStatusError(summaryInsuranceAnalysisStatus)
            }
        } else {
            binding.summaryRegisterCheckingStatus.let {
                setToStatusError(it)
            }
        }

        with(binding) {

            summaryTitle.text = getString(R.string.driver_register_summary_text_denied)

            summaryFirstParagraph.visibility = View.GONE

            summarySecondParagraph.text =
                getString(R.string.driver_register_summary_text_not_this_time)

            // Replaces the finish-task listener: the stored user is removed before opening
            // sign-in, so the next launch does not come back to this status.
            summaryUnderstoodButton.setOnClickListener {
                BrirovioSharedPref.user.remove()
                startActivity(Intent(context, SignInActivity::class.java))
            }
        }
    }

    private fun setStatusAwaitingIntegration() {
        with(binding) {
            setToStatusDone(summaryRegisterCheckingStatus)
            setToStatusDone(summaryInsuranceAnalysisStatus)
            setToStatusInProgress(summaryIntegrationStatus)
        }
    }

    /**
     * Blocked, and any status not matched above, go to the main screen like Active.
     */
    private fun setStatusBlocked() = (activity as? SignUpActivity)?.gotoMain()

    /**
     * Each helper pairs a text colour with a circle drawable; requireContext throws if the
     * fragment is not attached.
     */
    private fun setToStatusDone(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        textView.setBackgroundResource(R.drawable.summary_circle_green)
    }

    private fun setToStatusPending(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        textView.setBackgroundResource(R.drawable.summary_circle_white)
    }

    private fun setToStatusInProgress(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        textView.setBackgroundResource(R.drawable.summary_circle_yellow)
    }

    private fun setToStatusError(textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        textView.setBackgroundResource(R.drawable.summary_circle_red)
    }

    private fun showLogOutDialog() {
        // Only "yes" starts the logout; both buttons dismiss the dialog first.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.logout_dialog_title)
            .setMessage(R.string.logout_dialog_message)
            .setPositiveButton(br.com.brirovio.util.getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                logout()
            }
            .setNegativeButton(br.com.brirovio.util.getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun logout() {
        // UI changes are wrapped in ui blocks while the logging and token call run inside
        // launchIO.
        launchIO {
            ui { showProgress(true) }
            // Records the logout event against the stored phone number before the server call.
            ULog.send(BrirovioSharedPref.userPhone, "logout")
            val response = ApiCall {
                // Delete token on server
                viewModel.deleteToken()
            }
            // Sign out on success, otherwise show the error message
            response.error?.message.let { errorMessage ->
                ui {
                    showProgress(false)
                    // A null or blank message counts as success: for example, a response with no
                    // error gives null here and the user is signed out.
                    if (errorMessage.isNullOrBlank()) {
                        // Steps run in this order: store the user data, clear it, then open
                        // sign-in.
                        BrirovioRestService.storeUserData()
                        BrirovioRestService.clearUserData()
                        (activity as? SignUpActivity)?.gotoSignIn()
                    } else requireContext().neutralDialog(errorMessage)

                }
            }
        }
    }
}
