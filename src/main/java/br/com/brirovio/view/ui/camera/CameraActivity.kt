/*
 * Hosts a CameraFragment under a toolbar whose title comes from the launching intent, and returns
 * what was captured. Callers build the launch intent with newIntent, which packs the title and a
 * CameraSetting; the activity reads both lazily and falls back to an empty title and a default
 * setting. handleResult wraps either a file or a ValidationResult in a CameraCaptureResult, which
 * the caller unpacks with getResult. handleError only finishes the activity, without setting a
 * result.
 */
package br.com.brirovio.view.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import br.com.brirovio.databinding.ActivityCameraBinding
import br.com.brirovio.view.ui.BrirovioActivity
import java.io.File

class CameraActivity : BrirovioActivity() {

    /**
     * Inflated on first use, when onCreate passes the root view to setContentView.
     */
    private val binding: ActivityCameraBinding by lazy {
        ActivityCameraBinding.inflate(LayoutInflater.from(this))
    }

    private val titleText: String by lazy {
        intent?.getStringExtra(TITLE_KEY) ?: ""

    }

    private val settings: CameraSetting by lazy {
        // If the intent or the extra is missing, a default CameraSetting is used.
        intent?.getParcelableExtra(CAMERA_SETTING_KEY) ?: CameraSetting()
    }

    companion object {

        private const val TITLE_KEY: String = "TITLE_KEY"

        private const val CAMERA_SETTING_KEY: String = "CAMERA_SETTING_KEY"

        private const val CAPTURE_RESULT_KEY: String = "CAPTURE_RESULT_KEY"

        fun newIntent(ctx: Context, title: String, setting: CameraSetting = CameraSetting()) = Intent(
                ctx,
                CameraActivity::class.java
        ).apply {
            putExtra(TITLE_KEY, title)
            putExtra(CAMERA_SETTING_KEY, setting)
        }

        /**
         * Returns null when the intent or the extra is absent, for example when the screen was
         * closed with the up button.
         */
        fun getResult(intent: Intent?) = intent?.getParcelableExtra<CameraCaptureResult>(CAPTURE_RESULT_KEY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.cameraToolbar)
        supportActionBar?.title = titleText
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation, the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            setupCameraFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupCameraFragment() {
        // Adds a new fragment; only called from onCreate when there is no saved state.
        supportFragmentManager.beginTransaction()
                .add(
                        br.com.brirovio.R.id.cameraContainerView,
                        CameraFragment.newInstance(settings),
                        null
                )
                .commit()
    }

    fun handleError(e: Exception?) {
        // Finishes without calling setResult, so the caller sees RESULT_CANCELED and getResult
        // returns null.
        finish()
    }

    fun handleResult(file: File) {
        val intent = Intent()
        // Copies the launch extras, including the title and setting, into the result alongside the
        // capture.
        intent.putExtras(getIntent())
        intent.putExtra(
                CAPTURE_RESULT_KEY,
                CameraCaptureResult(file = file)
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun handleResult(validationResult: ValidationResult) {
        val intent = Intent()
        intent.putExtras(getIntent())
        intent.putExtra(
                CAPTURE_RESULT_KEY,
                CameraCaptureResult(validationResult = validationResult)
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
