/*
 * Shows the volumes of one order, collects the receiver's name, document and relationship, and
 * returns them to the calling screen. Setup in onCreate runs in order: toolbar, presenter built
 * from the order id extra, list layout, then listeners. Every keystroke in the three fields is
 * passed to the presenter as the field's full text, and the presenter shows the volumes, date,
 * time and agree-button state through the view callbacks. The result path is onRespondToBackView,
 * which sends the three values back as RESULT_OK extras and closes the screen.
 */
package br.com.brirovio.view.ui.activity.reversecollection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityConfirmReverseCollectBinding
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.presenter.ConfirmReverseCollectPresenter
import br.com.brirovio.view.contract.ConfirmReverseCollectView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ConfirmReverseCollectActivity : AppCompatActivity(), ConfirmReverseCollectView {
    @delegate:SuppressLint("InflateParams")
    private val binding by lazy { ActivityConfirmReverseCollectBinding.inflate(this.layoutInflater) }

    private var presenter: ConfirmReverseCollectPresenter? = null
    private var adapter: QuickAdapter? = null

    companion object {
        const val EXTRA_PARAM_ORDER_ID = "EXTRA_PARAM_ORDER_ID"
        /**
         * ReverseCollectionActivity launches this screen with this request code and reads the
         * returned name, document and relationship in its onActivityResult branch for it.
         */
        const val REQUEST_CONFIRM_COLLECT = 1021
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        configureToolbar()
        // Must run before configureListeners so the text watchers and agree button have a
        // presenter to call. If the intent has no extras the presenter stays null, the screen
        // finishes, and every presenter?. call below does nothing.
        configurePresenter()
        configureRecyclerView()
        configureListeners()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * A new adapter is built on each call, so the list always shows exactly the last list the
     * presenter passed in.
     */
    override fun showCollects(collects: ArrayList<JobEntity>) {
        adapter = QuickAdapter(collects)
        binding.contentConfirmReverseCollect.recyclerView?.adapter = adapter
    }


    override fun enableAgreementButton(isEnabled: Boolean) {
        binding.contentConfirmReverseCollect.agreeButton?.isEnabled = isEnabled
    }

    /**
     * These literal keys match the EXTRA_PARAM_NAME, EXTRA_PARAM_DOCUMENT and
     * EXTRA_PARAM_RELATIONSHIPT constants that ReverseCollectionActivity reads, so a spelling
     * change must be made in both places.
     */
    override fun onRespondToBackView(name: String, document: String, relationship: String) {
        val intent = Intent()

        intent.putExtra("EXTRA_PARAM_NAME", name)
        intent.putExtra("EXTRA_PARAM_DOCUMENT", document)
        intent.putExtra("EXTRA_PARAM_RELATIONSHIPT", relationship)

        this.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showDate(text: String) {
        binding.contentConfirmReverseCollect.dateText?.text = text
    }

    override fun showTime(text: String) {
        binding.contentConfirmReverseCollect.timeText?.text = text
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)

        // Gets the support library's back arrow and tints it black with SRC_ATOP, so only its
        // visible pixels take the colour.
        val upArrow =
            ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.setColorFilter(
            ContextCompat.getColor(this, android.R.color.black),
            PorterDuff.Mode.SRC_ATOP)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
    }

    private fun configurePresenter() {
        if (intent?.extras != null) {
            // Bundle.getLong returns 0 for a missing key, so extras without the order id still
            // build a presenter, with order id 0.
            val orderId = intent?.extras?.getLong(EXTRA_PARAM_ORDER_ID)!!

            presenter = ConfirmReverseCollectPresenter(this, this, orderId)
        } else {
            finish()
        }
    }

    private fun configureRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.contentConfirmReverseCollect.recyclerView?.layoutManager = layoutManager
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself.
        binding.contentConfirmReverseCollect.recyclerView?.setHasFixedSize(true)
    }

    private fun configureListeners() {
        // Each watcher ignores s and reads the whole field again, so the presenter always gets the
        // complete current value, including an empty string after the field is cleared.
        binding.contentConfirmReverseCollect.tieName.addTextChangedListener(object:TextWatcher {
            override fun onTextChanged(s:CharSequence?, start:Int, before:Int, count:Int) {
                presenter?.nameTextChanged(binding.contentConfirmReverseCollect.tieName.text.toString())
            }
            override fun afterTextChanged(s:Editable?) {

            }
            override fun beforeTextChanged(s:CharSequence?, start:Int, count:Int, after:Int) {

            }
        })

        binding.contentConfirmReverseCollect.tieDocument.addTextChangedListener(object:TextWatcher {
            override fun onTextChanged(s:CharSequence?, start:Int, before:Int, count:Int) {
                presenter?.documentTextChanged(binding.contentConfirmReverseCollect.tieDocument.text.toString())
            }
            override fun afterTextChanged(s:Editable?) {

            }
            override fun beforeTextChanged(s:CharSequence?, start:Int, count:Int, after:Int) {

            }
        })

        binding.contentConfirmReverseCollect.tieRelation.addTextChangedListener(object:TextWatcher {
            override fun onTextChanged(s:CharSequence?, start:Int, before:Int, count:Int) {
                presenter?.relationshipTextChanged(binding.contentConfirmReverseCollect.tieRelation.text.toString())
            }
            override fun afterTextChanged(s:Editable?) {

            }
            override fun beforeTextChanged(s:CharSequence?, start:Int, count:Int, after:Int) {

            }
        })

        // Only notifies the presenter. Leaving the screen with data goes through
        // onRespondToBackView.
        binding.contentConfirmReverseCollect.agreeButton?.setListener {
            presenter?.agreeButtonClicked()
        }
    }

    class QuickAdapter(collects:ArrayList<JobEntity>) :
        BaseQuickAdapter<JobEntity, BaseViewHolder>(R.layout.layout_confirm_package_item, collects) {

        /**
         * Rows are numbered from 1 by holder position, so the first volume shows "1" next to its
         * identification. Null holders or items are skipped.
         */
        override fun convert(helper:BaseViewHolder?, item:JobEntity?) {
            if (helper != null && item != null) {
                helper.setText(R.id.itemId, (helper.position + 1).toString())
                    .setText(R.id.barcodeNumber, item.identification)
            }
        }
    }
}
