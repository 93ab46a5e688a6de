/*
 * Sign-in screen that collects a phone and password, checks them, and runs the login through the
 * activity-scoped SignInViewModel inside launchIO, handing the result to the host SignInActivity.
 * The instance dropdown writes three boolean flags on that shared view model, and each onResume
 * rebuilds the dropdown and restores its text from those flags. Logo taps count toward flipping
 * the test flag in BrirovioSharedPref, and setTestLabel shows the label whenever that flag is on.
 */
package br.com.brirovio.view.ui.fragment.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentSignInLoginBinding
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString
import br.com.brirovio.util.getStringArray
import br.com.brirovio.util.setMask
import br.com.brirovio.util.shortToast
import br.com.brirovio.util.ui
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.signin.SignInActivity
import br.com.brirovio.view.ui.activity.signup.SignUpActivity

/**
 * Indexes into R.array.login_instance_types; index 0 is the default choice, where all three
 * instance flags are false.
 */
private const val BAT_POSITION = 1

private const val BAT_CHILE_POSITION = 2

private const val UNILEVER_POSITION = 3

class SignInLoginFragment : BrirovioFragment() {

    /**
     * Scoped to the activity, so the instance flags outlive this fragment's view and can be read
     * back in setInstanceTypes.
     */
    private val viewModel: SignInViewModel by activityViewModels()
    private var toast: Toast? = null

    /**
     * Logo tap counter for changeEndpoint; it returns to 0 only on the tenth tap.
     */
    private var count = 0

    lateinit var binding: FragmentSignInLoginBinding

    /**
     * Read from shared preferences on every access, so a toggle shows at once; a null stored value
     * counts as production.
     */
    private val isTest: Boolean
        get() = BrirovioSharedPref.isTest.get() ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = FragmentSignInLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The adapter is rebuilt on every resume, and the shown choice comes from the view model
        // flags rather than the widget's own state.
        setInstanceTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.signInForgotPassword.setOnClickListener { gotoForgotPassword() }
        binding.signInLogo.setOnClickListener { changeEndpoint() }
        binding.signInSubmit.setOnClickListener { validateFields() }
        binding.signInCreateAccount.setOnClickListener { gotoSignUp() }
        binding.signInPhoneInput.setMask("([00]) [00000]-[0000]")

        setTestLabel()
    }

    private fun setInstanceTypes() {
        val instanceTypes = getStringArray(R.array.login_instance_types)
        val typesAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_simple_dropdown,
            instanceTypes
        )
        binding.signInInstanceTextView.setAdapter(typesAdapter)
        // Each pick sets at most one flag true, e.g. position 2 sets only isBATChileInstance and
        // position 0 clears all three.
        binding.signInInstanceTextView.setOnItemClickListener { _, _, position, _ ->
            viewModel.isBATInstance = position == BAT_POSITION
            viewModel.isBATChileInstance = position == BAT_CHILE_POSITION
            viewModel.isUnileverInstance = position == UNILEVER_POSITION
        }

        // The false argument sets the text without filtering the dropdown list.
        if (viewModel.isBATInstance) {
            binding.signInInstanceTextView.setText(instanceTypes[BAT_POSITION], false)
        } else if (viewModel.isBATChileInstance) {
            binding.signInInstanceTextView.setText(instanceTypes[BAT_CHILE_POSITION], false)
        } else if (viewModel.isUnileverInstance) {
            binding.signInInstanceTextView.setText(instanceTypes[UNILEVER_POSITION], false)
        } else {
            binding.signInInstanceTextView.setText(instanceTypes[0], false)
        }

        setTestLabel()
    }

    private fun gotoSignUp() {
        val intent = Intent(requireContext(), SignUpActivity::class.java)
        startActivity(intent)
    }

    private fun validateFields() {
        // Login starts only if the phone passes Validator.Phone and the password is not blank;
        // otherwise the tap does nothing here.
        if (binding.signInPhoneInput.validate(Validator.Phone) &&
            binding.signInPasswordInput.getString().isNotBlank()
        ) {
            login(binding.signInPhoneInput.getString(), binding.signInPasswordInput.getString())
        }
    }

    private fun gotoForgotPassword() {
        findNavController().navigate(
            SignInLoginFragmentDirections.gotoForgotPasswordPhone()
        )
    }

    private fun login(phone: String, password: String) {
        launchIO {

            ui { showProgress(true) }

            // The masked phone text goes through digits() before reaching the view model.
            val result = viewModel.login(phone.digits(), password)

            // Progress is always hidden, but the result is dropped if the host activity is not a
            // SignInActivity.
            ui {
                showProgress(false)
                (lifecycleActivity as? SignInActivity)?.handleSignInResult(result)
            }

        }
    }

    // Tapping the logo ten times toggles between the test and production endpoints
    private fun changeEndpoint() {
        // Cancelling the previous toast keeps rapid taps from queueing messages.
        toast?.cancel()
        count += 1
        // Worked out before the toggle, so it names the environment being switched to.
        val toEnv = if (isTest) "prod" else "teste"

        // Taps 1 and 2 are silent, taps 3 to 9 show a toast with the running count, and tap 10
        // flips the flag.
        if (count < 3) return

        if (count < 10) {
            val label = "Ativar  $toEnv $count"
            toast = shortToast(context, label)
            return
        }

        count = 0
        val label = "$toEnv ativo"
        toast = shortToast(context, label)
        // Inverts the stored value as read right now, then the label is refreshed to match.
        BrirovioSharedPref.isTest.set(!isTest)
        setTestLabel()
    }

    private fun setTestLabel() {
        // INVISIBLE rather than GONE keeps the label's space in the layout.
        binding.signInTest.visibility = if (isTest) View.VISIBLE else View.INVISIBLE
    }

}
