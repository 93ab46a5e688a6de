/*
 * Runs a step-by-step flow in which a presenter decides which input step comes next and this
 * activity renders it. The presenter is built from intent extras in onCreate and started. It then
 * calls the show methods, which either swap a fragment into frameLayout or launch the camera. Each
 * fragment or camera result returns through a callback carrying its sequence number, and that
 * number is forwarded to the presenter. Back and Up first ask the presenter to step back, and the
 * screen closes only when it declines.
 */
package br.com.brirovio.view.ui.activity.finishjob

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityFinishJobBinding
import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraSetting
import br.com.brirovio.view.ui.fragment.transitions.ArrayTransitionFragment
import br.com.brirovio.view.ui.fragment.transitions.GetOptionsTransitionFragment
import br.com.brirovio.view.ui.fragment.transitions.GetSignatureTransitionFragment
import br.com.brirovio.view.ui.fragment.transitions.GetStringTransitionFragment
import com.google.android.material.snackbar.Snackbar
import java.io.File

class FinishJobActivity : BaseActivity(), FinishJobContract.View,
    GetStringTransitionFragment.GetStringTransitionCallback,
    ArrayTransitionFragment.ArrayTransitionCallback,
    GetSignatureTransitionFragment.GetSignatureTransitionCallback,
    GetOptionsTransitionFragment.GetOptionsTransitionCallback {

    /**
     * ATTRIBUTES
     */
    private val binding by lazy { ActivityFinishJobBinding.inflate(layoutInflater) }
    /**
     * Registered as a field initializer so that registration happens before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val photoTransition = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::handlePhotoTransition
    )
    /**
     * Stays null when the extras or the destination type are missing, so every presenter call
     * below uses ?. and then does nothing.
     */
    private var presenter: FinishJobContract.Presenter? = null

    /**
     * LIFECYCLE
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The screen is kept on for the whole flow.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        configureToolbar()
        // Runs last, so the content view and the action bar exist before start() can reach the
        // view.
        createPresenter()
    }

    /**
     * INHERITANCE
     */
    override fun onSupportNavigateUp(): Boolean {
        Log.d("####FL", this::class.java.simpleName + " - onSupportNavigateUp")
        // Only an explicit false closes the screen. With a null presenter, null == false is false,
        // so the activity stays open.
        if (presenter?.goBackTransition() == false) {
            finish()
        }

        return false
    }

    override fun onBackPressed() {
        // Sends hardware Back through the same presenter check, so it steps back instead of always
        // closing.
        onSupportNavigateUp()
    }

    override fun finishJob() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishAffinity() {
        // This path also reports RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        super.finishAffinity()
    }

    override fun showErrorTransition(message: String) {
        showError(message)
    }

    override fun genericApiError() {
    }

    override fun showError(message: String) {
        // An indefinite Snackbar stays visible until the user taps the action, which dismisses it.
        Snackbar.make(binding.frameLayout, message, Snackbar.LENGTH_INDEFINITE)
            .setAction("ENTENDI") { }
            .show()
    }

    /**
     * PRIVATE FUNCTIONS
     */
    private fun showFragment(fragment: Fragment) {
        Log.d(
            "####FL",
            this::class.java.simpleName + " - showFragment - fragmentsCount => " + supportFragmentManager.fragments.size
        )
        // Replaces the fragment without adding to the back stack, so stepping back is left to the
        // presenter, not the fragment manager.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, fragment)
            .commit()
    }

    private fun configureToolbar() {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun createPresenter() {
        // When an extra is absent, getLong yields 0. A null destination type skips presenter
        // creation entirely.
        intent?.extras?.let { extras ->
            val idRoute = extras.getLong("EXTRA_PARAM_ROUTE_ID")
            val idAddress = extras.getLong("EXTRA_PARAM_ADDRESS_ID")
            val addressType = extras.getString("EXTRA_PARAM_DESTINATION_TYPE")
            if (addressType != null)
                FinishJobPresenter(
                    db = RoomDBHelper.appDatabase(this),
                    context = this,
                    service = BrirovioRestService,
                    geolocationUtil = GeolocationUtil(),
                    view = this,
                    routeId = idRoute,
                    addressId = idAddress,
                    destinationType = addressType
                ).also {
                    presenter = it
                    it.start()
                }
        }
    }

    /**
     * OVERRIDE FUNCTIONS
     */
    override fun showTitleBar(title: String) {
        supportActionBar?.let {
            it.title = title
        }
    }

    override fun showGetStringTransition(
        sequence: Int,
        title: String,
        hint: String,
        textButton: String,
        value: String?,
        isRequired: Boolean
    ) {
        showFragment(
            GetStringTransitionFragment.newInstance(
                sequence, title, hint, textButton, value, isRequired
            )
        )
    }

    override fun showArrayTransition(
        sequence: Int,
        list: ArrayList<TransitionPropertie>,
        textButton: String,
        values: ArrayList<String>
    ) {
        showFragment(ArrayTransitionFragment.newInstance(sequence, list, textButton, values))
    }

    override fun showGetOptionsTransition(
        sequence: Int,
        title: String,
        hint: String,
        textButton: String,
        options: ArrayList<String>,
        value: String?,
        isRequired: Boolean
    ) {
        showFragment(
            GetOptionsTransitionFragment.newInstance(
                sequence, title, hint, textButton, options, value, isRequired
            )
        )
    }

    override fun onFinishGetStringTransition(sequence: Int, text: String) {
        presenter?.transitionResult(sequence, text)
    }

    override fun onFinishGetArrayTransition(
        sequence: Int, properties: ArrayList<TransitionPropertie>,
        values: ArrayList<String>
    ) {
        presenter?.transitionArrayResult(sequence, properties, values)
    }

    override fun showProgress(progress: Int, max: Int) {
        binding.progressBar?.let {
            it.progress = progress
        }
        binding.progressBar?.let {
            it.max = max
        }
    }

    override fun onFinishGetSignatureTransition(sequence: Int, file: File) {
        // The signature arrives as a file but is passed as its absolute path, so the presenter
        // gets string values for text, option, signature and photo steps alike.
        presenter?.transitionResult(sequence, file.absolutePath)
    }

    override fun onGoBack() {
        onSupportNavigateUp()
    }

    override fun showGetSignatureTransition(sequence: Int) {
        // Signature steps carry only their sequence and no title or hint.
        showFragment(GetSignatureTransitionFragment.newInstance(sequence))
    }

    override fun hideToolbar() {
        Log.d("####FL", this::class.java.simpleName + " - hideToolbar")
        // Hiding the toolbar also removes its space from the layout, because GONE is used instead
        // of INVISIBLE.
        binding.toolbar?.let { it.visibility = View.GONE }
    }

    override fun showToolbar() {
        Log.d("####FL", this::class.java.simpleName + " - showToolbar")
        binding.toolbar?.let { it.visibility = View.VISIBLE }
    }

    override fun showGetPhotoTransition(sequence: Int, title: String, identification: String) {
        // The sequence travels as an extra because handlePhotoTransition reads it back from the
        // result intent, not from this call.
        CameraActivity.newIntent(
            this, title,
            CameraSetting(overlayRes = R.drawable.ic_mask_box_delivery)
        ).also { intent ->
            intent.putExtra("EXTRA_PARAM_SEQUENCE", sequence)
            intent.putExtra("EXTRA_PARAM_IDENTIFICATION", identification)
            photoTransition.launch(intent)
        }
    }

    private fun handlePhotoTransition(result: ActivityResult) {
        val photo = CameraActivity.getResult(result.data)?.file
        // A missing result or missing sequence both yield -1 and the photo is dropped; 0 is the
        // first step, which is a photo when the transition starts with one.
        val sequence = result.data?.getIntExtra("EXTRA_PARAM_SEQUENCE", -1) ?: -1

        // The presenter gets the photo path only on RESULT_OK with a file and a non-negative
        // sequence; otherwise nothing is sent.
        if (result.resultCode == RESULT_OK && photo != null && sequence >= 0)
            presenter?.transitionResult(sequence, photo.absolutePath)
    }

    override fun onFinishGetOptionsTransition(sequence: Int, text: String) {
        // Option steps report their choice as text through the same transitionResult used by
        // string steps.
        presenter?.transitionResult(sequence, text)
    }
}
