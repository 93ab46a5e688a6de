/*
 * Shows the details of one past route. It reads the route summary passed in the Intent, asks
 * HistoryDetailPresenter to load the full detail by id, and fills the header texts, the job list
 * and a map from the result. The presenter gets this activity as its HistoryDetailView, so
 * loadHistoryDetail, errorHistoryDetail and the progress methods are the callbacks for that load.
 * The map is requested only after the detail is stored, so onMapReady can place one marker per
 * job. Tapping the map opens RouteDetailMapActivity with the same detail and this screen's
 * original extras.
 */
package br.com.brirovio.view.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.ListRouteDetail
import br.com.brirovio.model.entity.api.RouteHistory
import br.com.brirovio.presenter.HistoryDetailPresenter
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.TextUtil
import br.com.brirovio.util.ViewWidgetHelper
import br.com.brirovio.util.getString as getStringExt
import br.com.brirovio.view.contract.HistoryDetailView
import br.com.brirovio.view.ui.BrirovioActivity
import br.com.brirovio.view.ui.adapter.RouteDetailAdapter

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class HistoryDetailActivity : BrirovioActivity(), HistoryDetailView, OnMapReadyCallback,
    GoogleMap.OnMapClickListener {
    /**
     * Route summary from the "routeHistory" extra; it supplies the id, distance, start date and
     * estimated time shown in the header.
     */
    private var routeHistory: RouteHistory.Data? = null
    /**
     * Set by loadHistoryDetail and null until then; while it is null, onMapReady adds no markers.
     */
    private var listRouteDetail: ListRouteDetail? = null

    private var tvTitle: TextView? = null
    private var tvPrice: TextView? = null
    private var tvDistance: TextView? = null
    private var tvDateStart: TextView? = null
    private var tvTime: TextView? = null
    private var tvPickup: TextView? = null
    private var tvDelivery: TextView? = null
    private var listView: ListView? = null

    /**
     * Kept so that showProgress can skip opening a second dialog and hideProgress can dismiss the
     * current one.
     */
    private var progressDialog: ProgressDialog? = null
    private var presenter: HistoryDetailPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_detail)

        // Views must be bound before the title is set below and before any presenter callback
        // writes to them.
        setView()

        // The caller must pass a RouteHistory.Data under "routeHistory"; if it is absent, the !!
        // uses that follow throw NullPointerException.
        routeHistory = intent.getSerializableExtra("routeHistory") as RouteHistory.Data?
        if (tvTitle != null) {
            tvTitle!!.text = getString(R.string.detail_route) + routeHistory!!.id
        }

        // The load starts at once, and its outcome arrives through loadHistoryDetail or
        // errorHistoryDetail.
        this.presenter = HistoryDetailPresenter(this)
        this.presenter!!.loadRouteDetail(routeHistory!!.id)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Shows the device location dot. The camera is centred at zoom 13 only when
        // GeolocationUtil reports a location.
        googleMap.isMyLocationEnabled = true

        val util = GeolocationUtil()
        if (util.location != null) {
            val latitude = util.location!!.latitude
            val longitude = util.location!!.longitude

            //Zoom no mapa
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13f)
            )
        }

        googleMap.setOnMapClickListener(this)
        // Each job becomes a marker titled with the service label plus the job id, with its
        // translated job type as the snippet; a null latitude or longitude throws at the !!.
        if (listRouteDetail != null) {
            for (j in listRouteDetail!!.data!!.jobs) {
                val latitude = j.address.geolocation.latitude
                val longitude = j.address.geolocation.longitude

                googleMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            latitude!!,
                            longitude!!
                        )
                    ).title(
                        getString(R.string.service) + j.id!!
                    )
                        .snippet(j.getJobTypeTranslate(this))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_place_black_18dp))
                )
            }
        }
    }

    override fun onMapClick(latLng: LatLng) {
        // The local val hides the activity's intent, so getIntent() is called explicitly to copy
        // the original extras, including routeHistory, onto the new Intent.
        val intent = Intent(this.applicationContext, RouteDetailMapActivity::class.java)
        intent.putExtra("listRouteDetail", listRouteDetail)
        intent.putExtras(getIntent().extras!!)
        startActivity(intent)
    }

    /**
     * Stores the detail first so the later map callback can read it, then fills the header and
     * binds the job list before requesting the map.
     */
    override fun loadHistoryDetail(routeDetail: ListRouteDetail?) {
        this.listRouteDetail = routeDetail
        setResume(routeDetail!!)

        // Jobs and the route's security value are passed as null when the response has no data.
        val adapter = RouteDetailAdapter(
            applicationContext, R.layout.activity_route_detail_item,
            if (routeDetail.data != null) routeDetail.data!!.jobs else null,
            if (routeDetail.data != null) routeDetail.data!!.route?.security else null
        )
        if (listView != null) {
            listView!!.adapter = adapter
        }

        //Carrega mapa
        val fragment = fragmentManager
            .findFragmentById(R.id.ul_hist_detail_map) as MapFragment?
        fragment!!.getMapAsync(this)
    }

    override fun errorHistoryDetail() {
        Toast.makeText(
            applicationContext,
            getString(R.string.error_loading_details),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onChangeChatNotification(notification: List<String>) {}

    override fun showProgress() {
        // Returns early while a dialog is already showing, so repeated calls do not stack dialogs.
        if (progressDialog != null && progressDialog!!.isShowing)
            return

        // Not cancelable, so the dialog stays open until hideProgress dismisses it.
        progressDialog = ProgressDialog.show(
            this, getString(R.string.historic),
            getStringExt(R.string.processing), false, false
        )
    }

    override fun hideProgress() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Reads both the loaded detail and the routeHistory extra, so both must be non-null here.
     */
    private fun setResume(listRouteDetail: ListRouteDetail) {
        val route = listRouteDetail.data!!.route
        if (tvPrice != null)
            // Dots become commas, so a price whose string is 12.5 shows as R$ 12,5 after the
            // route_value label.
            tvPrice!!.text = getString(R.string.route_value) + "R$ " +
                route.getPrice().toString().replace("[.]".toRegex(), ",")
        if (tvDistance != null) {
            tvDistance!!.text =
                String.format(getString(R.string.route_label_distance), routeHistory!!.googleDistance)
        }

        // The outer DateUtil.format call applies the dd/MM/yyyy pattern to the result of the inner
        // call.
        val dateStart = DateUtil.format(
            DateUtil.format(
                routeHistory!!.startDate
            ), "dd/MM/yyyy"
        )
        if (tvDateStart != null) {
            tvDateStart!!.text = getString(R.string.start_date) + dateStart
        }
        if (tvTime != null) {
            tvTime!!.text =
                getString(R.string.time_estimated) + DateUtil.hourFormat(routeHistory?.googleEstimatedTime) +
                getString(R.string.hours)
        }
        if (tvPickup != null) {
            tvPickup!!.text =
                getString(R.string.pickup_quantity) + listRouteDetail.data!!.pickup!!.size
        }
        if (tvDelivery != null) {
            tvDelivery!!.text =
                getString(R.string.deliveries_quantity) + listRouteDetail.data!!.delivery!!.size
        }

        // Bolding runs after every text is set; a view that was not found is passed as null.
        TextUtil.setBold(tvPrice)
        TextUtil.setBold(tvDistance)
        TextUtil.setBold(tvDateStart)
        TextUtil.setBold(tvTime)
        TextUtil.setBold(tvPickup)
        TextUtil.setBold(tvDelivery)
    }

    private fun setView() {
        tvPrice = findViewById(R.id.ul_hist_detail_price)
        tvDistance = findViewById(R.id.ul_hist_detail_distance)
        tvDateStart = findViewById(R.id.ul_hist_detail_date_start)
        tvTime = findViewById(R.id.ul_hist_detail_time)
        tvTitle = findViewById(R.id.ul_hist_detail_title)
        tvPickup = findViewById(R.id.ul_hist_detail_qtd_pickup)
        tvDelivery = findViewById(R.id.ul_hist_detail_qtd_delivery)
        listView = findViewById(R.id.ul_hist_detail_items)

        val buttonBack = findViewById<ImageButton>(R.id.ul_back)
        buttonBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun connectionError() {

    }

    override fun showDialogGPS() {
        ViewWidgetHelper.showMessageGPS(this)
    }
}
