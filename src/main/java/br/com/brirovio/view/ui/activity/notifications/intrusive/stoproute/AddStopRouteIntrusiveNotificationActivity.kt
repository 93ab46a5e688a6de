/*
 * Shows a full-screen offer for extra route stops and sends every user action to a presenter built
 * from a JSON string carried in the launching intent. onCreate sets the layout first, then creates
 * the presenter, then wires the listeners. The listeners call the lateinit presenter only when an
 * event fires. The View methods only switch layouts between shimmer, data and the error states,
 * fill in text, image and progress, and close the screen.
 */
package br.com.brirovio.view.ui.activity.notifications.intrusive.stoproute

import android.os.Bundle
import android.view.View
import br.com.brirovio.databinding.ActivityAddStopRouteIntrusiveNotificationBinding
import br.com.brirovio.util.IntrusiveHelper
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.components.PressConfirmButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class AddStopRouteIntrusiveNotificationActivity : BaseActivity(),
    AddStopRouteIntrusiveNotificationContract.View {
    private lateinit var presenter: AddStopRouteIntrusiveNotificationContract.Presenter
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every View method
     * assumes onCreate has already run.
     */
    private val binding by lazy { ActivityAddStopRouteIntrusiveNotificationBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        IntrusiveHelper.activityConfigure(this)
        createPresenter()
        configureListeners()
    }

    private fun createPresenter() {
        // The extra holds the raw JSON that the presenter parses; when it is absent, no presenter
        // is created and nothing is loaded.
        val data = intent?.extras?.getString("EXTRA_PARAM_NOTIFICATION_DATA")
        data?.let { notificationData ->
            presenter = AddStopRouteIntrusiveNotificationPresenter(notificationData, this)
            presenter.loadData()
        }
    }

    private fun configureListeners() {
        binding.closeButton.setOnClickListener {
            presenter.closeButtonClicked()
        }
        // The confirm button is press-and-hold: touching it pauses the countdown, and releasing it
        // lets the presenter either resume the remaining time or end the offer.
        binding.confirmButton.setEventsListener(object :
            PressConfirmButton.EventsListener {
            override fun onButtonTouched() {
                presenter.confirmButtonPressed()
            }

            override fun onButtonUnTouched() {
                presenter.confirmButtonReleased()
            }

        })

        // A completed click on the confirm button counts as acceptance.
        binding.confirmButton.setListener {
            presenter.confirmButtonClicked()
        }

        // This closes the screen directly, without the presenter, so no status is written for the
        // order.
        binding.layoutDidSomethingWrongHappen.didSomethingWrongHappenCloseButton.setOnClickListener {
            finish()
        }
    }

    /**
     * The shimmer placeholder stands in for the data layout until the first Firestore snapshot
     * arrives.
     */
    override fun showLoading() {
        binding.dataLayout.visibility = View.GONE
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
    }

    override fun hideLoading() {
        binding.shimmerLayout.visibility = View.GONE
        binding.dataLayout.visibility = View.VISIBLE
        binding.shimmerLayout.stopShimmer()
    }

    override fun showValue(value: String) {
        binding.valueText.text = value
    }

    override fun showMap(url: String) {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.mapImageView);
    }

    override fun showBottomInformation(text: String) {
        binding.bottomInformationText.text = text
    }

    override fun showProgress(progress: Int, max: Int) {
        // Max is set before progress because ProgressBar clamps progress to the current max, which
        // could be smaller.
        binding.progressBarView.max = max
        binding.progressBarView.progress = progress
    }

    override fun disableButton() {
        binding.confirmButton.isEnabled = false
    }

    override fun closeView() {
        finish()
    }

    override fun showDidSomethingWrongHappenMessage() {
        binding.dataLayout.visibility = View.GONE
        binding.layoutDidSomethingWrongHappen.root.visibility = View.VISIBLE
    }

    override fun showConnectionErrorMessage() {
        binding.dataLayout.visibility = View.GONE
        binding.layoutConnectionError.root.visibility = View.VISIBLE
    }
}
