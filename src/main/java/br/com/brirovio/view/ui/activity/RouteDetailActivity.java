/*
 * Shows one offered route to the driver and lets them accept, start or refuse it. onCreate reads
 * the route from the intent, asks RouteDetailPresenter to load its detail and builds the action
 * menu and a horizontal vehicle picker. The presenter answers through updateRouteDetail, which
 * fills the summary and job list and then requests the map, so onMapReady can draw the jobs and
 * decide how the start button behaves. The start and accept buttons have their click listeners
 * replaced by several methods (onClick, verifyVehicleSelected, onMapReady), so whichever ran last
 * decides what a tap does. The remaining view callbacks show toasts or dialogs, or leave this
 * screen for MainActivity or RouteInProgressActivity.
 */
package br.com.brirovio.view.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.App;
import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.Geolocation;
import br.com.brirovio.model.entity.api.ListRouteDetail;
import br.com.brirovio.model.entity.api.RouteDetail;
import br.com.brirovio.model.entity.api.RouteOffer;
import br.com.brirovio.model.entity.api.Vehicle;
import br.com.brirovio.model.entity.gmaps.MyInfoWindowAdapter;
import br.com.brirovio.model.service.AppDatabase;
import br.com.brirovio.presenter.RouteDetailPresenter;
import br.com.brirovio.util.AmountUtil;
import br.com.brirovio.util.ConstantsKt;
import br.com.brirovio.util.DateFormatUtil;
import br.com.brirovio.util.ExtensionFunctionsKt;
import br.com.brirovio.util.FirebaseAnalyticsUtil;
import br.com.brirovio.util.GeolocationUtil;
import br.com.brirovio.util.MapUtils;
import br.com.brirovio.util.RoomDBHelper;
import br.com.brirovio.util.ViewWidgetHelper;
import br.com.brirovio.util.ZendeskUtil;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.contract.RouteDetailView;
import br.com.brirovio.view.ui.BrirovioActivity;
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity;
import br.com.brirovio.view.ui.adapter.RouteDetailAdapter;
import br.com.brirovio.view.ui.adapter.VehicleAdapter;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, the click handler for its own buttons, and both the map-ready and
 * map-click callback for the embedded map fragment.
 */
@SuppressWarnings("unchecked")
public class RouteDetailActivity extends BrirovioActivity implements RouteDetailView, View.OnClickListener, OnMapReadyCallback,GoogleMap.OnMapClickListener {
    private TextView tvAmount;
    private TextView tvDistanceToStart;
    private TextView tvScheduled;
    private TextView tvEstimatedTime;
    private RouteDetailPresenter presenter;
    /**
     * Route passed in the intent extra "route". Its id is read right away in onCreate, so the
     * extra must be present.
     */
    private RouteOffer route;
    private ListView lvItems;
    private GoogleMap googleMap;
    private TextView tvTitle;
    private ProgressDialog progressDialog;
    private TextView tvTypeLabel;
    private ImageButton ibHelp;
    /**
     * Text of the last alert passed to showComments, shown again when the help button is tapped.
     */
    private String comments;
    private View mapView;
    /**
     * Null until the presenter delivers the detail. A tap on start before that does nothing, and
     * onMapReady reads it without a null check.
     */
    private ListRouteDetail listRouteDetail;
    /**
     * Stays null until updatePosition is called from outside this class. It is only used by the
     * geofence check when starting.
     */
    private Location mCurrentDriverLocation;
    private TextView tvNeighborhood;
    private AppDatabase db;
    /**
     * Set by onMapReady when a job with check-in value 0 is reached. It blocks starting the route.
     */
    private boolean hasAwaitingCheckIn;
    private VehicleAdapter adapter;
    private List<Vehicle> mVehicles;
    /**
     * Vehicle sent along when accepting. It is never null after onCreate, because mVehicles always
     * holds at least one entry.
     */
    private Vehicle mSelectedVehicle;
    private FloatingActionButton btnStart;
    private TextView tvPausedStatus;

    //Google firebase analytics
    private FirebaseAnalytics firebaseAnalytics = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setView must run before ibHelp gets its listener below, because it is what assigns
        // ibHelp.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        App.setCurrentActivity(this);

        setView();

        route = (RouteOffer) getIntent().getSerializableExtra("route");
        String status = getIntent().getStringExtra("status");
        presenter = new RouteDetailPresenter(this, RoomDBHelper.Companion.appDatabase(this));
        // Loading is asynchronous from this screen's side: the result arrives later through
        // updateRouteDetail or errorRouteDetail.
        presenter.loadRouteDetail(route.getId());

        findViewById(R.id.ul_back).setOnClickListener(this);
        findViewById(R.id.ul_rd_action_accept).setOnClickListener(this);
        findViewById(R.id.ul_rd_action_start).setOnClickListener(this);
        findViewById(R.id.ul_rd_action_refused).setOnClickListener(this);
        ibHelp.setOnClickListener(this);
        FloatingActionMenu menuRed = findViewById(R.id.ul_rd_action);
        // Keeps the menu icon static and swaps in a custom drawable in place of the library's
        // default icon.
        menuRed.setIconAnimated(false);
        menuRed.getMenuIconView().setImageResource(R.drawable.ic_reorder_black_24dp);
        btnStart = findViewById(R.id.ul_rd_action_start);

        // For a route already awaiting start, the accept action is replaced by the start action;
        // otherwise both keep their layout visibility.
        if ("awaiting".equalsIgnoreCase(status)) {
            findViewById(R.id.ul_rd_action_accept).setVisibility(View.GONE);
            findViewById(R.id.ul_rd_action_start).setVisibility(View.VISIBLE);
        }

        db = RoomDBHelper.Companion.appDatabase(this);

        // Logs a route_viewed Firebase event on each creation of the screen, including
        // re-creations.
        routeViewedEvent(route.getId().toString());

        mVehicles = route.getVehicles();
        // A route with no vehicles gets one placeholder Vehicle built from the route price. This
        // keeps get(0) valid, so a route with an empty list still yields a selected vehicle.
        if (mVehicles == null || mVehicles.size() == 0) {
            mVehicles = new ArrayList<>();
            mVehicles.add(new Vehicle(1, "", "", route.getPrice()));
        }
        mSelectedVehicle = mVehicles.get(0);

        RecyclerView rvVehicles = findViewById(R.id.r_vehicle_recyclerView);
        rvVehicles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Tapping a card makes it the selected vehicle, redraws the list so the highlight moves,
        // and then re-wires the accept and start buttons through verifyVehicleSelected.
        adapter = new VehicleAdapter(mVehicles, this, clickedPosition -> {
            mSelectedVehicle = mVehicles.get(clickedPosition);
            adapter.setSelectedPosition(clickedPosition);
            adapter.notifyDataSetChanged();
            verifyVehicleSelected();
        });

        rvVehicles.setAdapter(adapter);

        // Sends a screen-view event with the route id. A JSON failure is only printed and does not
        // stop the screen.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Tela", "Detalhes da Rota");
            jsonObject.put("Rota", route.getId());
            getMixpanel().track("Visualização de Tela - Detalhes da Rota", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Lets the presenter pause its work while the screen is hidden. The matching resume is in
        // onResume.
        presenter.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Binds the summary views. It must run after setContentView, or every lookup returns null.
     */
    private void setView() {
        lvItems = findViewById(R.id.r_detail_items);
        tvAmount = findViewById(R.id.r_detail_amount);

        tvDistanceToStart = findViewById(R.id.r_detail_distance_to_start);
        tvScheduled = findViewById(R.id.r_detail_date_scheduled);
        tvEstimatedTime = findViewById(R.id.r_detail_time);
        tvTitle = findViewById(R.id.r_detail_title);
        tvTypeLabel = findViewById(R.id.r_detail_type_label);
        ibHelp = findViewById(R.id.r_detail_help);
        tvNeighborhood = findViewById(R.id.r_detail_neighborhood);
        tvPausedStatus = findViewById(R.id.pausedRouteDetailStatus);

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The start and accept buttons reach this switch only while their
        // listener is this activity.
        switch (v.getId()) {
            case R.id.ul_back:
                backToRoute();
                break;
            case R.id.r_detail_help:
                showComments(this.comments);
                break;
            case R.id.ul_rd_action_accept:
                FirebaseAnalyticsUtil.sendRouteTabEvent(this, "rota_aceita",
                        route.getId().toString(), "Rotas agendadas", BrirovioSharedPref.getUserName());
                // The outcome comes back through showDialogAccepted, alreadyAccepted,
                // errorAccepted or errorCustom.
                presenter.acceptRoute(route.getId(), mSelectedVehicle);
                break;
            case R.id.ul_rd_action_start:
                FirebaseAnalyticsUtil.sendRouteTabEvent(this, "rota_iniciada",
                        route.getId().toString(), "Rotas agendadas", BrirovioSharedPref.getUserName());
                // Until the detail has loaded, a start tap is silently ignored.
                if (listRouteDetail == null) {
                    break;
                }
                ListRouteDetail.Jobs jobs = listRouteDetail.getData();
                if (hasAwaitingCheckIn) {
                    Toast.makeText(getApplicationContext(),
                            R.string.route_has_pending_checkin, Toast.LENGTH_LONG).show();
                } else if (checkDriverIsOnSite(route.getFirstJobGeolocation(), mCurrentDriverLocation,
                        route.getDistanceToStart())) {
                    presenter.startRoute(route.getId());
                } else {
                    // Rather than showing the message now, this replaces the start listener, so
                    // only later taps show the too-far toast. Those taps do not re-check the
                    // distance until another method resets the listener.
                    btnStart.setOnClickListener(v1 -> Toast.makeText(getApplicationContext(),
                            R.string.driver_too_far, Toast.LENGTH_LONG).show());
                }
                break;
            case R.id.ul_rd_action_refused:
                FirebaseAnalyticsUtil.sendRouteTabEvent(this, "rota_recusada",
                        route.getId().toString(), "Rotas agendadas", BrirovioSharedPref.getUserName());
                refused(v);
                break;
        }
    }

    /**
     * Regras para verificar se o motorista está proximo ao ponto de partida
     */
    private boolean checkDriverIsOnSite(Geolocation destinationLocation,
                                        @Nullable Location originLocation, Double distance) {
        // The target stays null when no driver location is known. It borrows the driver location's
        // provider only so it can be built as a Location.
        Location destinationDriverLocation = null;

        if (originLocation != null) {
            destinationDriverLocation = new Location(originLocation.getProvider());
            destinationDriverLocation.setLatitude(destinationLocation.getLatitude());
            destinationDriverLocation.setLongitude(destinationLocation.getLongitude());
        }

        ListRouteDetail.Jobs jobs = listRouteDetail.getData();

        boolean bypass = false;

        // The server can set bypass.startRoute to allow starting without any distance check. For
        // example, bypass true with the driver far away still returns true.
        if (jobs != null && jobs.getBypass() != null && jobs.getBypass().getStartRoute()) {
            bypass = true;
        }

        if (bypass) {
            return true;
        }

        boolean inRangeToPickUp = false;

        // When the route's distanceToStart is below GEO_FENCE_DISTANCE, the driver counts as on
        // site without comparing coordinates.
        if (distance < ConstantsKt.GEO_FENCE_DISTANCE) {
            inRangeToPickUp = true;
        } else {
            // Otherwise the driver and first-job locations are compared against the route's
            // deliveryRadius by the checkGeoFence extension.
            inRangeToPickUp = ExtensionFunctionsKt.checkGeoFence(originLocation, destinationDriverLocation, route.getDeliveryRadius());
        }

        return inRangeToPickUp;
    }

    /**
     * Public hook that stores the latest driver position for the next start tap. It triggers no
     * check itself.
     */
    public void updatePosition(Location location) {
        this.mCurrentDriverLocation = location;
    }


    private void refused(View v) {
        showConfirmationDialog(route.getId());
    }

    /**
     * Only the Yes button calls refuseRoute. Cancel just closes the dialog, and the result returns
     * through navigateToRefuse, alreadyRefused or errorRefused.
     */
    private void showConfirmationDialog(final Long routeID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(RouteDetailActivity.this);
        builder.setMessage(R.string.text_refuse_route);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.refuseRoute(routeID);

            }
        });
        builder.setNegativeButton(getString(R.string.brirovio_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Turns on the map's own location layer. The fixed-id lookups below then reposition one of
        // its map views.
        googleMap.setMyLocationEnabled(true);
        GeolocationUtil geolocationUtil = new GeolocationUtil();

        // Finds the view with id 2 next to the view with id 1 inside the map fragment's view. It
        // then moves that view from top to bottom alignment, with 30-pixel right and bottom
        // margins.
        if (mapView != null && mapView.findViewById(Integer.parseInt("1")) != null) {

            RelativeLayout.LayoutParams locationButton = (RelativeLayout.LayoutParams) ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();

            locationButton.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            locationButton.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            locationButton.setMargins(0, 0, 30, 30);
        }

        // Centers first on GeolocationUtil's location at zoom 13. The later move at zoom 11
        // replaces this once any job has coordinates.
        if (geolocationUtil.getLocation() != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(geolocationUtil.getLocation().getLatitude(),
                            geolocationUtil.getLocation().getLongitude()), 13));
        }

        googleMap.setOnMapClickListener(this);

        // Marker numbers count only jobs whose latitude and longitude are both present. Jobs
        // without coordinates do not use up a number.
        int point = 1;
        String payloadSafety = listRouteDetail.getData().getRoute().getSecurity();
        hasAwaitingCheckIn = false;
        List<LatLng> boxPointArray = new ArrayList<>();

        LatLngBounds.Builder bounds = null;
        for (RouteDetail routeItem : listRouteDetail.getData().getJobs()) {

            Double latitude = routeItem.getAddress().getGeolocation().getLatitude();
            Double longitude = routeItem.getAddress().getGeolocation().getLongitude();

            if (routeItem.getAddress().getGeolocation().getLatitude() != null
                    && routeItem.getAddress().getGeolocation().getLongitude() != null) {

                // On a "safe" route with more than one job, delivery points get no marker and only
                // feed the polygon. A non-delivery job is marked only if it is the first job with
                // coordinates. Example: pickup then three deliveries gives one marker numbered 1
                // and a four-sided delivery polygon.
                if (payloadSafety.equalsIgnoreCase("safe") && listRouteDetail.getData().getJobs().size() > 1) {
                    if (routeItem.getJobType().equalsIgnoreCase("delivery")) {
                        boxPointArray.add(new LatLng(latitude, longitude));
                    } else if (point == 1) {
                        drawMarker(googleMap, point, routeItem, latitude, longitude);
                    }

                } else {
                    drawMarker(googleMap, point, routeItem, latitude, longitude);
                }

                bounds = new LatLngBounds.Builder();
                bounds.include(new LatLng(latitude, longitude));
                point++;
            }

            // The job is drawn before this check, so the first job with check-in 0 still appears.
            // Every job after it is skipped. Example: with jobs A, B and C, where B has check-in
            // 0, A and B are drawn and C is not.
            int checkIn = routeItem.getCheckIn();

            Log.e("CHECKIN", String.valueOf(checkIn));

            if (checkIn == 0) {
                hasAwaitingCheckIn = true;
                break;
            }
        }

        // A polygon needs at least two collected delivery points. With one point or none,
        // deliveries are simply not shown on a safe route.
        if (boxPointArray.size() > 1) {
            googleMap.addPolygon(MapUtils.INSTANCE.getPolygonOptions(boxPointArray));
        }

        // Stays null when no job had both coordinates, so the camera keeps the earlier position.
        if (bounds != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.build().getCenter(), 11));
        }

        // Called before the branch below, which overwrites the start button's listener again. Only
        // the accept button keeps the listener chosen by verifyVehicleSelected.
        verifyVehicleSelected();

        // A pending check-in greys out start and makes every tap show a contact-us toast.
        // Otherwise start is coloured green and handled by onClick.
        if (hasAwaitingCheckIn) {
            btnStart.setColorPressed(getResources().getColor(R.color.grey1));
            btnStart.setColorNormal(getResources().getColor(R.color.grey_button));
            btnStart.setOnClickListener(v -> Toast.makeText(getApplicationContext(),
                    "Você não pode iniciar esta rota, por favor, entre em contato conosco",
                    Toast.LENGTH_LONG).show());
        } else {
            btnStart.setColorNormal(Color.parseColor("#0bc600"));
            btnStart.setColorPressed(Color.parseColor("#550dff00"));
            btnStart.setOnClickListener(this);
        }
    }

    /**
     * Marker colour depends on job type: blue by default, red for pickup, yellow for return, with
     * the type compared case-insensitively. The title is the order label plus the running point
     * number.
     */
    private void drawMarker(GoogleMap googleMap, int point, RouteDetail routeItem, Double latitude, Double longitude) {
        if (latitude != null && longitude != null) {
            int marker = R.drawable.icons8_marcador_blue;
            if (routeItem.getJobType().equalsIgnoreCase("pickup")) {
                marker = R.drawable.icons8_marcador_red;
            }
            if (routeItem.getJobType().equalsIgnoreCase("return")) {
                marker = R.drawable.icons8_marcador_yellow;
            }
            googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                    .title(getString(R.string.title_order) + point)
                    .snippet(routeItem.getJobTypeTranslate(this) + "\n" + routeItem.getAddress().toString())
                    .icon(BitmapDescriptorFactory.fromResource(marker)));

            // The map keeps a single info window adapter, so setting it on each marker only
            // replaces it with an equivalent one.
            googleMap.setInfoWindowAdapter(new MyInfoWindowAdapter(this));
        }
    }

    /**
     * A negative selected position means no vehicle card is chosen. Both buttons then open the
     * vehicle tutorial dialog instead of accepting or starting.
     */
    private void verifyVehicleSelected() {
        FloatingActionButton btnAccept = findViewById(R.id.ul_rd_action_accept);
        if (adapter.getSelectedPosition() < 0) {
            btnStart.setOnClickListener(v -> showVehicleDialog());
            btnAccept.setOnClickListener(v -> showVehicleDialog());
        }else {
            btnStart.setOnClickListener(this);
            btnAccept.setOnClickListener(this);
        }
    }

    /**
     * Only explains how to pick a vehicle. Closing it changes no selection, so the buttons keep
     * opening it until a card is tapped.
     */
    private void showVehicleDialog() {
        final Dialog dialog = new Dialog(RouteDetailActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_choose_vehicle_tutorial);

        View vehicle_layout = dialog.findViewById(R.id.ul_vehicle_layout);
        ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.color_757575);
        ViewCompat.setBackgroundTintList(vehicle_layout, colorStateList);

        View close_button = dialog.findViewById(R.id.dialog_close_button);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Opens the full-screen map. It forwards the loaded detail plus every original extra, so
        // the route and status travel along too.
        Intent intent = new Intent(this, RouteDetailMapActivity.class);
        intent.putExtra("listRouteDetail", this.listRouteDetail);
        intent.putExtras(getIntent().getExtras());

        startActivity(intent);
    }

    private void updateResume(ListRouteDetail list) {
        DateFormatUtil dateFormatUtil = new DateFormatUtil();
        tvTitle.setText(getString(R.string.title_route_detail) + route.getId());
        tvAmount.setText("R$ " + (route.isFlex() ? AmountUtil.getPriceFormat(route.getPrice()) :
                AmountUtil.getPriceFormat(route.getPrice())));
        // Requires at least one job: the neighbourhood line is built from the first job's address
        // complement and neighbourhood.
        tvNeighborhood.setText(list.getData().getJobs().get(0).getAddress().getComplement() + " - "
                + list.getData().getJobs().get(0).getAddress().getNeighborhood());
        String stops = String.valueOf(list.getData().getRoute().getStopCount());
        // Converts the estimated time from HH:mm:ss to HH:mm, so 01:45:00 becomes 01:45.
        String estimated = dateFormatUtil.dateFormat(route.getEstimatedTime(),
                "HH:mm:ss", "HH:mm");
        // Rounds the route distance to whole kilometres, so 12.6 becomes "13".
        String distance = Long.toString(Math.round(route.getDistance()));
        // Builds a line such as "5 stops 13 km  •  01:45", with the stops word taken from
        // resources.
        tvDistanceToStart.setText(stops + " " + getString(R.string.stops_route_detail) + " " + ((distance == null) ? "--" : distance) + " km" + "  •  " + estimated);
        // The schedule is parsed once as a date in dd/MM/yyyy and once as a time in HH:mm, for two
        // separate views.
        String date = dateFormatUtil.dateFormat(route.getSchedule(), "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy");
        tvScheduled.setText(date);
        String time = dateFormatUtil.dateFormat(route.getSchedule(), "yyyy-MM-dd HH:mm:ss",
                "HH:mm");
        tvEstimatedTime.setText(time);
        tvTypeLabel.setVisibility(View.VISIBLE);
        tvTypeLabel.setText(route.getType());
        // The paused label shows only for status "paused", compared case-insensitively, and is
        // hidden otherwise.
        if (route.getStatus().equalsIgnoreCase("paused")) {
            tvPausedStatus.setVisibility(View.VISIBLE);
        } else tvPausedStatus.setVisibility(View.GONE);

    }

    @Override
    public void updateRouteDetail(ListRouteDetail list) {
        // Must be stored before getMapAsync, because onMapReady reads listRouteDetail when the map
        // becomes ready.
        listRouteDetail = list;
        updateResume(list);
        // The adapter also receives the route's security value, so it can render jobs according to
        // that mode.
        RouteDetailAdapter adapter = new RouteDetailAdapter(
                this.getApplicationContext(),
                R.layout.activity_route_detail_item,
                list.getData().getJobs(),
                list.getData().getRoute().getSecurity()
        );
        lvItems.setAdapter(adapter);
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.r_detail_map);
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);
    }


    @Override
    public void errorRouteDetail() {
        Toast.makeText(this, R.string.error_loading_details_2, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress() {
        // Any Throwable while creating or showing the dialog is swallowed, so a failed progress
        // dialog never interrupts the presenter's flow.
        try {
            progressDialog = ProgressDialog.show(this, getString(R.string.detalhe_rota),
                    getString(R.string.processing), false, false);
            progressDialog.show();
        } catch (Throwable t) {
        }
    }

    @Override
    public void showDialogAccepted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.msg_route_accepted);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The accepted event is logged only when the driver confirms the dialog, right
                // before leaving for the home screen.
                routeAcceptedEvent(RouteDetailActivity.this.route.getId().toString());
                navigateToHome();

            }
        });
        builder.show();

    }


    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void navigateToHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    @Override
    public void navigateToInProgress() {
        Intent intent = new Intent(this, RouteInProgressActivity.class);
        // Passes along the original extras, including the "route" extra, and finishes this screen
        // so back does not return to it.
        intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToRefuse() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void alreadyAccepted() {
        Toast.makeText(this, R.string.route_already_accepted, Toast.LENGTH_LONG).show();
    }

    @Override
    public void alreadyRefused() {
        Toast.makeText(this, R.string.route_already_refused, Toast.LENGTH_LONG).show();
    }

    @Override
    public void errorAccepted(String errorMsg) {
        // A non-empty server message is shown as an alert, which also reveals the help button for
        // seeing it again. An empty message falls back to a generic toast.
        if (errorMsg.length() > 0) {
            showComments(errorMsg);
        } else {
            Toast.makeText(this, R.string.error_accept_route, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void errorCustom(br.com.brirovio.model.entity.api.Error err) {
        // Replaces one exact English server sentence with the localized wait text plus the route
        // schedule. Any other message is shown unchanged.
        Toast.makeText(this, err.getMessage().replace("You should wait the start date/time.",
                this.getString(R.string.wait_startime) + this.route.getSchedule()), Toast.LENGTH_LONG).show();
    }

    @Override
    public void errorStart() {
        Toast.makeText(this, R.string.error_accept_route_redict_help, Toast.LENGTH_LONG).show();

        // Stores the route id for the support flow only when it is positive. The ticket below is
        // opened in every case.
        if (route != null && route.getId() != null && route.getId() > 0) {
            BrirovioSharedPref.getCurrentRouteId().set(route.getId());
        }

        ZendeskUtil.openTicket("Problema para iniciar a rota", this, "Problema para iniciar a rota", false);

    }

    @Override
    public void errorRefused(String errorMsg) {
        if (errorMsg.length() > 0) {
            Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.error_refusing_route, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void backToRoute() {
        // Routes the back arrow through onBackPressed, so both lead to the same place.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and finishes this screen, instead of returning to
        // whatever came before.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void connectionError() {
        Toast.makeText(this, R.string.error_connection, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showDialogGPS() {
        ViewWidgetHelper.showMessageGPS(this);
    }

    @Override
    public void showComments(final String comments) {
        // Keeps the message so the help button can show it again, and makes that button visible
        // from the first alert on.
        this.comments = comments;
        ibHelp.setVisibility(View.VISIBLE);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The text is rendered as HTML. Tapping outside does not close the alert; its OK button
        // does.
        dialog.setMessage(Html.fromHtml(this.comments));
        dialog.setIcon(R.drawable.baseline_warning_black_36);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("Alerta Rota #" + route.getId());
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.show();
    }

    /**
     * Draws the direction path in red, 7 pixels wide, on the googleMap field.
     */
    private void putPolyLine(List<LatLng> direction) {
        PolylineOptions options = new PolylineOptions();
        options.addAll(direction);
        options.color(Color.parseColor("#DF2E4B"));
        options.width(7);
        googleMap.addPolyline(options);

    }

    @Override
    public void setDirection(List<LatLng> direction) {
        putPolyLine(direction);
    }

    @Override
    public void onChangeChatNotification(List<String> chatNotifications) {
        //Not used in this activity
    }


    /**
     * Logs route_accepted with the route id and a driver label made of the stored user name and
     * phone, as "name (phone)".
     */
    public void routeAcceptedEvent(String RouteID) {
        String driverName = "";

        firebaseAnalytics = FirebaseAnalytics.getInstance(RouteDetailActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("routeID", RouteID);
        driverName = BrirovioSharedPref.getUserName()+" ("+BrirovioSharedPref.getUserPhone()+")";
        bundle.putString("driverName", driverName);
        firebaseAnalytics.logEvent("route_accepted", bundle);
    }

    public void routeViewedEvent(String RouteID) {
        String driverName = "";

        firebaseAnalytics = FirebaseAnalytics.getInstance(RouteDetailActivity.this);

        // A single "s" in the pattern leaves seconds unpadded, so 7 seconds prints as "7" rather
        // than "07".
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:s", Locale.getDefault()).format(new Date());

        Bundle bundle = new Bundle();
        bundle.putString("routeID", RouteID);
        bundle.putString("viewedAt", timeStamp);
        // Unlike the accepted event, this driver label also ends with "; " and the route id.
        driverName = BrirovioSharedPref.getUserName()+" ("+BrirovioSharedPref.getUserPhone()+")"+"; "+RouteID;
        bundle.putString("driverName", driverName);
        firebaseAnalytics.logEvent("route_viewed", bundle);
    }


}
