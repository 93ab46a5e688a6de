/*
 * Lets the user draw a signature and hands it to SignaturePresenter for the route received in the
 * starting intent. onCreate looks up the buttons and container, wires the click listeners, places
 * the Signature view in that container, then creates the presenter. Save passes the Signature's
 * output and the route to the presenter. The presenter reports back through the SignatureView
 * callbacks for progress, success, error and returning to the previous screen.
 */
package br.com.brirovio.view.ui.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.RouteData
import br.com.brirovio.presenter.SignaturePresenter
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.ViewWidgetHelper
import br.com.brirovio.view.contract.SignatureView
import br.com.brirovio.view.ui.BrirovioActivity
import br.com.brirovio.view.ui.custom.Signature

class SignatureActivity : BrirovioActivity(), SignatureView {

    override fun onChangeChatNotification(messages: List<String>) {

    }

    private lateinit var signature: Signature
    private lateinit var bSave: Button
    private lateinit var bClear: Button
    private lateinit var bCancel: Button
    private lateinit var mContent: LinearLayout
    private lateinit var routeData: RouteData
    private var dialog: ProgressDialog? = null

    private lateinit var presenter: SignaturePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_signature)

        // Order matters: setView fills the lateinit views that setListener and the Signature setup
        // below use, so running either of those first would throw
        // UninitializedPropertyAccessException.
        setView()
        setListener()

        val intent = intent
        val extras = intent.extras
        // The starting intent must carry a RouteData under the key "route". Without extras the !!
        // throws, and a missing entry fails the cast.
        routeData = extras!!.getSerializable("route") as RouteData
        signature = Signature(this, null).setName(getString(R.string.signature_title))
                .setmContent(mContent)
                .setbConfirm(bSave)

        mContent.addView(signature, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The click listeners read signature and presenter only when tapped, so assigning them
        // after setListener works because taps arrive after onCreate completes.
        presenter = SignaturePresenter(RoomDBHelper.appDatabase(this), this)
    }

    override fun navigateToCheckout() {
        onBackPressed()
    }

    override fun saveError() {
        Toast.makeText(this, getString(R.string.signature_save_error),
                Toast.LENGTH_LONG).show()
    }

    override fun saveSuccess() {
        Toast.makeText(this, getString(R.string.signature_save_success),
                Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        // Skips creating a second dialog while one is still visible, so repeated calls keep a
        // single dialog.
        if (dialog?.isShowing == true) {
            return
        }
        dialog = ProgressDialog.show(this, getString(R.string.signature_processing_title),
                getString(R.string.processing))
    }

    override fun hideProgress() {
        // Expects showProgress to have run first; if dialog was never created, the !! throws.
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    private fun setView() {
        bSave = findViewById(R.id.ul_signature_yes_button)
        bClear = findViewById(R.id.ul_signature_clear_button)
        bCancel = findViewById(R.id.ul_signature_no_button)
        mContent = findViewById(R.id.linearLayout)
    }

    private fun setListener() {
        bSave.setOnClickListener {
            val bs = signature.save(mContent)
            presenter.saveSignature(bs, routeData)
        }

        bClear.setOnClickListener { signature.clear() }

        bCancel.setOnClickListener { onBackPressed() }
    }

    override fun showDialogGPS() {
        ViewWidgetHelper.showMessageGPS(this)
    }
}
