/*
 * Shows route offers one at a time on a full-screen screen with a map, price, estimate and vehicle
 * picker. The offers come as JSON, first from the launching intent and later through addRoute.
 * Each call to getRoute moves notificationIndex to the next queued offer, and a new presenter is
 * built for it. That presenter fills the screen through the View callbacks. closeView then moves
 * on to the next queued offer or finishes the screen. A timestamp kept in shared preferences makes
 * onCreate close the screen at once while that time lies in the future.
 */
package br.com.brirovio.view.ui.activity.notifications.intrusive.route

import android.content.Context
import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityRouteIntrusiveNotificationBinding
import br.com.brirovio.model.entity.notification.FirestoreNotificationData
import br.com.brirovio.model.entity.notification.VehicleNotification
import br.com.brirovio.util.IntrusiveHelper
import br.com.brirovio.util.string
import br.com.brirovio.view.ui.adapter.VehicleNotificationAdapter
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.components.PressConfirmButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import org.joda.time.DateTime

class RouteIntrusiveNotificationActivity : BaseActivity(), RouteIntrusiveNotificationContract.View {

    private val binding by lazy { ActivityRouteIntrusiveNotificationBinding.inflate(layoutInflater) }

    /**
     * Queue of received offers; addRoute skips any entry equal to one already held.
     */
    private var dataList = mutableListOf<FirestoreNotificationData>()
    /**
     * Starts at -1 so the first getRoute pre-increments to index 0.
     */
    private var notificationIndex = -1
    private var mVehicles: List<VehicleNotification>? = null
    private var adapter: VehicleNotificationAdapter? = null

    /**
     * For example, index 0 with 3 offers gives 0 < 2, which is true; index 2 gives 2 < 2, which is
     * false.
     */
    private val hasMoreNotification: Boolean
        get() = notificationIndex < dataList.size - 1

    /**
     * Assigned only when createPresenter finds an offer; onResume and every listener read it, so
     * it must be set before they run.
     */
    private lateinit var presenter: RouteIntrusiveNotificationContract.Presenter

    private var activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // If the stored time has not yet passed, nothing is shown and the screen closes.
        if (checkLastTinderReceivedDate()) {
            IntrusiveHelper.activityConfigure(this)

            // Only when the extra is present is the first offer queued and a presenter created.
            intent?.getStringExtra("EXTRA_PARAM_NOTIFICATION_DATA")?.let {
                addRoute(it)
                createPresenter()
            }

            configureListeners()
            playDefaultNotificationSound()
            // Registers this screen in App, where showsMessageNotThisTime looks up the context for
            // its dialog.
            App.setCurrentActivity(this)

        } else {
            finish()
        }
    }

    /**
     * A null parse result or a duplicate is ignored; otherwise the offer is appended and the top
     * bar counts refresh.
     */
    fun addRoute(data: String) {
        val routeData = Gson().fromJson(data, FirestoreNotificationData::class.java)

        if (routeData != null && !dataList.contains(routeData)) {
            dataList.add(routeData)
            updateTopBar()
        }
    }

    fun getRoute(): FirestoreNotificationData? {
        // The index advances even past the end of the queue, so a call after the last offer
        // returns null and leaves the index beyond the list.
        val data = dataList.getOrNull(++notificationIndex)
        updateTopBar()
        return data
    }

    private fun playDefaultNotificationSound() {
        // Errors from the ringtone lookup or playback are only logged, so the screen still opens.
        try {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(applicationContext, notification)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createPresenter() {
        // When no next offer exists, nothing is assigned and the previous presenter stays in
        // place.
        getRoute()?.let {
            presenter = RouteIntrusiveNotificationPresenter(
                notificationData = it,
                view = this,
                activity = activity
            )
        }
    }

    private fun updateTopBar() {
        // Views may only be changed on the UI thread. The title shows a 1-based position over the
        // total, so index 1 with 3 offers gives 2 and 3.
        runOnUiThread {
            binding.routeTopBarTitle.text = string(
                R.string.route_intrusive_title,
                (notificationIndex + 1),
                dataList.size
            )

            binding.routeTopBarRejectAll.visibility = if (hasMoreNotification) View.VISIBLE else View.GONE
        }
    }

    private fun configureListeners() {
        binding.routeTopBarReject.setOnClickListener {
            presenter.rejectButtonClicked()
        }

        binding.routeTopBarRejectAll.setOnClickListener {
            // Emptying the queue makes hasMoreNotification false, so the closeView that follows
            // the rejection finishes the screen instead of advancing.
            dataList.clear()
            presenter.rejectButtonClicked()
        }

        binding.confirmButton.setListener {
            presenter.confirmButtonClicked()
        }

        // Touch-down and release are passed on separately from the click, so the presenter can
        // follow a press-and-hold on the button.
        binding.confirmButton.setEventsListener(object : PressConfirmButton.EventsListener {
            override fun onButtonTouched() {
                presenter.confirmButtonPressed()
            }

            override fun onButtonUnTouched() {
                presenter.confirmButtonReleased()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the offer reloads when the screen comes back to the foreground.
        presenter.loadData()
    }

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

    override fun showConnectionErrorMessage() {
        binding.dataLayout.visibility = View.GONE
        binding.layoutConnectionError.root.visibility = View.VISIBLE
    }

    override fun showDidSomethingWrongHappenMessage() {
        binding.dataLayout.visibility = View.GONE
        binding.layoutDidSomethingWrongHappen.root.visibility = View.VISIBLE
    }

    override fun closeView() {
        // Advancing builds a presenter for the next offer and wires the listeners again. loadData
        // is called directly because onResume does not fire here.
        if (hasMoreNotification) {
            createPresenter()
            configureListeners()
            playDefaultNotificationSound()
            presenter.loadData()
        } else {
            finish()
        }
    }

    override fun disableButton() {
        binding.confirmButton.isEnabled = false
    }

    override fun enableButton() {
        binding.confirmButton.isEnabled = true
    }

    override fun showMap(url: String) {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.centerCropTransform())
            .into(binding.routeMapImage)
    }

    override fun showEstimative(text: String) {
        binding.distTimeText.text = text
    }

    override fun showPrice(text: String) {
        binding.priceText.text = text
    }

    override fun showRegionAndTotalStops(text: String) {
        binding.regionStopText.text = text
    }

    override fun showProgress(progress: Int, max: Int) {
        binding.progressBar2.progress = progress
        binding.progressBar2.max = max
    }

    /**
     * textColor and textBackgroundColor are color resource ids, resolved against this activity.
     */
    override fun showRouteType(text: String, textColor: Int, textBackgroundColor: Int) {
        with(binding.routeTypeIndicatorText) {
            this.text = text
            setTextColor(ContextCompat.getColor(activity, textColor))
            setBackgroundColor(ContextCompat.getColor(activity, textBackgroundColor))
        }
    }

    override fun showCardDataView() {
        binding.cardDataView.visibility = View.VISIBLE
    }

    override fun hideCardDataView() {
        binding.cardDataView.visibility = View.GONE
    }

    override fun showCardRouteAlreadyAccepted() {
        binding.cardRouteAlreadyAcceptedView.visibility = View.VISIBLE
    }

    override fun hideCardRouteAlreadyAccepted() {
        binding.cardRouteAlreadyAcceptedView.visibility = View.GONE
    }

    override fun showRejectedButton() {
        binding.routeTopBarReject.visibility = View.VISIBLE
        // Reject-all appears only when more offers follow the current one.
        binding.routeTopBarRejectAll.visibility = if (hasMoreNotification) View.VISIBLE else View.GONE
    }

    override fun hideRejectedButton() {
        binding.routeTopBarReject.visibility = View.GONE
        binding.routeTopBarRejectAll.visibility = View.GONE
    }

    // MESSAGES

    override fun showsMessageRouteAcceptedInfo() {
        // The dialog cannot be cancelled, so only OK dismisses it; OK then advances to the next
        // offer or finishes.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Oferta aceita!")
        builder.setMessage("Verifique mais detalhes na aba AGENDADAS.")
        builder.setPositiveButton("OK") { _, _ ->
            closeView()
        }
        builder.setCancelable(false)
        builder.show()
    }

    override fun showsMessageNotThisTime() {
        try {
            // The dialog is built on the activity registered in App; if building or showing it
            // throws, a short toast is shown instead.
            val builder = AlertDialog.Builder(App.getCurrentActivity())
            builder.setTitle("Não foi dessa vez!")
            builder.setMessage("Esta oferta já foi aceita por outro motorista.")
            builder.setPositiveButton("OK") { _, _ ->
                closeView()
            }
            builder.setCancelable(false)
            builder.show()
        } catch (e: Exception) {
            Toast.makeText(App.getCurrentActivity(), "A oferta foi aceita por outro motorista", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The first vehicle is preselected in the presenter. Tapping an item selects that vehicle and
     * redraws the horizontal list with the new highlighted position.
     */
    override fun setVehiclesList(vehicles: List<VehicleNotification>) {
        mVehicles = vehicles

        vehicles.firstOrNull()?.let {
            presenter.setSelectedVehicle(it)
        }

        adapter = VehicleNotificationAdapter(mVehicles!!, this, object : VehicleNotificationAdapter.ItemClickInterface {
            override fun onClick(position: Int) {
                presenter.setSelectedVehicle(mVehicles!![position])

                adapter!!.selectedPosition = position
                adapter!!.notifyDataSetChanged()
            }
        })

        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.rVehicleRecyclerView.layoutManager = mLayoutManager
        binding.rVehicleRecyclerView.adapter = adapter
    }

    override fun saveLastReceivedTinderTime() {
        // Stores the current time plus five minutes in milliseconds; until then,
        // checkLastTinderReceivedDate returns false.
        getSharedPreferences("brirovio", Context.MODE_PRIVATE).edit().apply {
            putLong("lastReceivedTinderTime", DateTime.now().plusMinutes(5).millis).apply()
        }
    }

    /**
     * Returns true when nothing is stored (0) or the stored time has passed. For example, stored
     * 1000 and now 999 gives false; now 1001 gives true.
     */
    override fun checkLastTinderReceivedDate(): Boolean {
        val millis = getSharedPreferences("brirovio", Context.MODE_PRIVATE)
            .getLong("lastReceivedTinderTime", 0L)

        if (millis > 0 && DateTime.now().millis <= millis) {
            return false
        }

        return true
    }
}
