/*
 * Runs the occurrence screen for one order. It reads the order, partner, job type and destination
 * type from the launching Intent, builds the presenter and asks it to load the occurrence list,
 * which is shown in a spinner. The presenter then drives a sequence of steps through the show*
 * methods. Each step either hosts a fragment in transitionsLayout or launches the camera, and its
 * answer comes back through a callback to transitionResult or transitionArrayResult, keyed by the
 * step's sequence number. The screen closes with RESULT_OK through goBackToRouteInProgress or
 * finishCollect.
 */
package br.com.brirovio.view.ui.activity.occurrence

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityOccurrencyBinding
import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.view.listeners.OnSingleClickListener
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraSetting
import br.com.brirovio.view.ui.fragment.transitions.ArrayTransitionFragment
import br.com.brirovio.view.ui.fragment.transitions.GetOptionsTransitionFragment
import br.com.brirovio.view.ui.fragment.transitions.GetSignatureTransitionFragment
import br.com.brirovio.view.ui.fragment.transitions.GetStringTransitionFragment
import com.google.android.material.snackbar.Snackbar
import java.io.File

class OccurrenceActivity : BaseActivity(), OccurrenceContract.View,
    GetStringTransitionFragment.GetStringTransitionCallback,
    ArrayTransitionFragment.ArrayTransitionCallback,
    GetSignatureTransitionFragment.GetSignatureTransitionCallback,
    GetOptionsTransitionFragment.GetOptionsTransitionCallback {

    /**
     * Stays null when there are no extras or the job or destination type is missing; every call
     * goes through ?., so the screen then stays inert.
     */
    private var presenter: OccurrenceContract.Presenter? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityOccurrencyBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private val photoTransition = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> handlePhotoTransition(activityResult) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        createPresenter()
        configureToolbar()
        configureListeners()
    }

    private fun createPresenter() {
        // Without extras nothing is created or loaded.
        intent.extras?.let { arguments ->

            val orderId = arguments.getLong("EXTRA_PARAM_ORDER_ID")
            val partnerId = arguments.getLong("EXTRA_PARAM_PARTNER_ID")

            // A missing list becomes empty rather than null; the stored value is cast without
            // checking its element type.
            val ordersId: ArrayList<Long> = if (arguments.containsKey("EXTRA_PARAM_ORDERS_ID")) {
                arguments.getSerializable("EXTRA_PARAM_ORDERS_ID") as ArrayList<Long>
            } else {
                ArrayList()
            }

            // Sending occurrences is on unless the caller passes false.
            val sendOccurrencies = arguments.getBoolean("EXTRA_PARAM_SEND_OCCURRENCIES", true)

            // The let is inline, so this return leaves createPresenter itself, skipping presenter
            // creation and loading.
            val jobType = arguments.getString("EXTRA_PARAM_JOB_TYPE") ?: return
            val destinationType = arguments.getString("EXTRA_PARAM_DESTINATION_TYPE") ?: return

            presenter = OccurrencyPresenter(
                view = this,
                context = this,
                orderId = orderId,
                partnerId = partnerId,
                jobType = jobType,
                destinationType = destinationType,
                ordersId = ordersId,
                sendOccurrences = sendOccurrencies
            )

            presenter?.loadOcurrences()
        }
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    private fun configureListeners() {

        // Only the position is reported; the presenter maps it back to its own list.
        binding.occurrenciesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter?.occurrencySelected(position)
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {}
        }

        binding.sendOccurrencyButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The spinner holds only Strings from showTransitions, so the selected item is
                // passed as its displayed text.
                presenter?.let { presenter ->
                    presenter.sendOccurrencyButtonClicked(binding.occurrenciesSpinner.selectedItem as String)
                }
            }
        })
    }

    /**
     * Leaves without setting a result, unlike the two finishing paths further down.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun genericApiError() {}
    override fun errorJob() {}

    override fun connectionError() {}

    override fun onGoBack() {}
    override fun hideToolbar() {}

    override fun showToolbar() {}

    override fun showProgress(progress: Int, max: Int) {}

    /**
     * Indefinite, so it stays until the user acts; its action reloads the occurrence list, even
     * when the error came from a transition step.
     */
    override fun showError(message: String) {
        Snackbar.make(binding.sendOccurrencyButton, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(getString(R.string.try_again)) {
                presenter?.loadOcurrences()
            }.show()
    }

    /**
     * The cast does not copy, so the removal also changes the list the caller passed in; with no
     * match the list is shown unchanged.
     */
    override fun showTransitions(ocurrencies: List<String>) {
        // Delivery and collection are not offered as occurrences
        val finalList = ocurrencies.lastOrNull { transitionName ->
            transitionName == "entrega" || transitionName == "coleta"
        }?.let { transitionName ->

            val mutableList = ocurrencies as java.util.ArrayList<String>

            mutableList.remove(transitionName)

            mutableList
        } ?: ocurrencies

        // The dropdown layout is used for both the closed spinner and its dropdown rows.
        val adapter = ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            finalList
        )
        binding.occurrenciesSpinner.adapter = adapter

        adapter.notifyDataSetChanged()
    }

    /**
     * Both content layouts are hidden while loading, so only the shimmer placeholder is visible.
     */
    override fun showShimmerProgress() {
        binding.occurrenceLayout.visibility = View.GONE
        binding.transitionsLayout.visibility = View.GONE
        binding.shimmerOccurency.visibility = View.VISIBLE
        binding.shimmerOccurency.startShimmer()
    }

    /**
     * Only the occurrence layout comes back; the transitions layout stays hidden until
     * showTransitionsLayout(true).
     */
    override fun hideShimmerProgress() {
        binding.shimmerOccurency.visibility = View.GONE
        binding.transitionsLayout.visibility = View.GONE
        binding.occurrenceLayout.visibility = View.VISIBLE
        binding.shimmerOccurency.stopShimmer()
    }

    override fun enableSendButton(isEnabled: Boolean) {
        binding.sendOccurrencyButton.isEnabled = isEnabled
    }

    /**
     * RESULT_OK tells the caller that the occurrence flow completed.
     */
    override fun goBackToRouteInProgress() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    //region Transitions
    override fun showGetOptionsTransition(
        sequence: Int,
        title: String,
        hint: String,
        textButton: String,
        options: ArrayList<String>,
        value: String?,
        isRequired: Boolean
    ) {
        // Shown in transitionsLayout; the choice returns through onFinishGetOptionsTransition with
        // the same sequence.
        val fragment = GetOptionsTransitionFragment.newInstance(
            sequence,
            title,
            hint,
            textButton,
            options,
            value,
            isRequired
        )

        showFragment(fragment)

    }

    /**
     * The sequence is passed back unchanged so the presenter can match the answer to the step that
     * asked for it.
     */
    override fun onFinishGetOptionsTransition(sequence: Int, text: String) {
        presenter?.transitionResult(sequence, text)
    }

    override fun showGetPhotoTransition(
        sequence: Int,
        title: String,
        identification: String
    ) {
        val setting = CameraSetting(
            overlayRes = R.drawable.ic_mask_box_delivery
        )

        val intent = CameraActivity.newIntent(
            this@OccurrenceActivity,
            title,
            setting
        )

        // handlePhotoTransition reads the sequence from the returned result Intent, not from this
        // one, so the camera screen must echo it back.
        intent.putExtra("EXTRA_PARAM_SEQUENCE", sequence)
        intent.putExtra("EXTRA_PARAM_IDENTIFICATION", identification)

        photoTransition.launch(intent)
    }

    private fun handlePhotoTransition(activityResult: ActivityResult) {
        // The photo's absolute path is what the presenter receives as the step value.
        val result = CameraActivity.getResult(activityResult.data)

        val file = result?.file
        val sequence = activityResult.data?.getIntExtra("EXTRA_PARAM_SEQUENCE", -1) ?: -1

        // The sequence is read back from the result data with -1 as the default, so a result
        // without it is dropped, along with cancelled or file-less results; 0 is the first step.
        if (activityResult.resultCode == Activity.RESULT_OK && file != null && sequence >= 0) {
            presenter?.transitionResult(
                sequence,
                file.absolutePath
            )
        }
    }

    override fun showGetSignatureTransition(sequence: Int) {
        // The signature comes back as a File through onFinishGetSignatureTransition, and its path
        // is forwarded.
        val fragment = GetSignatureTransitionFragment.newInstance(
            sequence
        )

        showFragment(fragment)
    }

    override fun onFinishGetSignatureTransition(sequence: Int, file: File) {
        presenter?.transitionResult(sequence, file.absolutePath)
    }

    /**
     * With a null response the screen simply closes with RESULT_OK; otherwise the locked screen is
     * opened first and receives the response.
     */
    override fun finishCollect(response: TransitionStatusResponse?) {
        setResult(Activity.RESULT_OK)

        response?.let {
            val intent = Intent(this@OccurrenceActivity, OcurrenceLockedActivity::class.java)
            intent.putExtra("ocurrenceLockedData", response)

            // NEW_TASK together with CLEAR_TASK empties the current task, so the locked screen
            // becomes its root and Back cannot return to earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    override fun showGetStringTransition(
        sequence: Int,
        title: String,
        hint: String,
        textButton: String,
        value: String?,
        isRequired: Boolean
    ) {
        val fragment = GetStringTransitionFragment.newInstance(
            sequence,
            title,
            hint,
            textButton,
            value,
            isRequired
        )

        showFragment(fragment)
    }

    override fun showArrayTransition(
        sequence: Int,
        list: ArrayList<TransitionPropertie>,
        textButton: String,
        values: ArrayList<String>
    ) {
        // The current values are passed in with the properties so the fragment can show earlier
        // answers; both lists come back through onFinishGetArrayTransition.
        val fragment = ArrayTransitionFragment.newInstance(
            sequence,
            list,
            textButton,
            values
        )

        showFragment(fragment)
    }

    override fun onFinishGetStringTransition(sequence: Int, text: String) {
        presenter?.transitionResult(sequence, text)
    }

    override fun onFinishGetArrayTransition(
        sequence: Int,
        properties: ArrayList<TransitionPropertie>,
        values: ArrayList<String>
    ) {
        presenter?.transitionArrayResult(
            sequence,
            properties,
            values
        )
    }

    /**
     * Transition errors use the same snackbar, whose retry reloads occurrences instead of
     * repeating the step.
     */
    override fun showErrorTransition(message: String) {
        showError(message)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden layout takes no space.
     */
    override fun showTransitionsLayout(isVisible: Boolean) {
        binding.transitionsLayout.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showOccurenciesLayout(isVisible: Boolean) {
        binding.occurrenceLayout.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * replace keeps at most one step fragment in the container, and with no back stack entry Back
     * leaves the activity instead of popping the step.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.transitionsLayout, fragment)
            .commit()
    }
    //endregion
}
