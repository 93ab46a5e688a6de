/*
 * Shows one route's pending jobs on a Google map. onCreate reads the route detail passed in the
 * intent, sets the title and back button, builds the presenter with this activity as its view, and
 * asks for the map asynchronously. onMapReady then draws job markers and either an area polygon or
 * a presenter request for a destination, and centres the camera. setDirection draws the points it
 * is handed as a red polyline. Progress is shown with a single dialog that the user cannot cancel.
 */
package br.com.brirovio.view.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.ListRouteDetail;
import br.com.brirovio.model.entity.api.RouteDetail;
import br.com.brirovio.model.entity.api.RouteOffer;
import br.com.brirovio.model.entity.gmaps.MyInfoWindowAdapter;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.presenter.renew.RouteDetailMapPresenter;
import br.com.brirovio.util.MapUtils;
import br.com.brirovio.util.RoomDBHelper;
import br.com.brirovio.view.contract.RouteDetailMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailMapActivity extends AppCompatActivity implements RouteDetailMapView, OnMapReadyCallback, View.OnClickListener {

    private GoogleMap googleMap;
    /**
     * Route and its jobs, taken from the intent extra in onCreate and read again by onMapReady.
     */
    private ListRouteDetail listRouteDetail;
    private RouteDetailMapPresenter presenter;
    private ProgressDialog progressDialog;
    /**
     * Starts false and changes only through setInProgress.
     */
    private boolean isInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail_map);
        // The extra must be present under this key, since nothing here checks getExtras() or the
        // cast.
        listRouteDetail = (ListRouteDetail) getIntent().getExtras().get("listRouteDetail");
        RouteOffer routeOffer = listRouteDetail.getData().getRoute();
        TextView textView = findViewById(R.id.r_detail_map_title);
        textView.setText(getString(R.string.title_map) + routeOffer.getId());
        (findViewById(R.id.ul_back)).setOnClickListener(this);
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.r_detail_map);
        mapFragment.getMapAsync(this);
        presenter = new RouteDetailMapPresenter(RoomDBHelper.Companion.appDatabase(this), BrirovioRestService.INSTANCE, this);
        // Setting the status bar colour needs API 21 (Lollipop), so older devices keep their
        // default colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.brirovio));

        }
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onMapReady(GoogleMap mGoogleMap) {
        this.googleMap = mGoogleMap;
        this.googleMap.setMyLocationEnabled(true);
        List<LatLng> latLngs = new ArrayList<>();
        // Counts only unfinished jobs, because finished ones are skipped before the increment. It
        // numbers marker titles and picks out the first pending job.
        int nodeSequence = 1;
        LatLngBounds.Builder builder = null;
        String routeType = listRouteDetail.getData().getRoute().getSecurity();
        for (RouteDetail routeDetail : listRouteDetail.getData().getJobs()) {
            if (routeDetail.isFinished()) continue;
            Double lat = routeDetail.getAddress().getGeolocation().getLatitude();
            Double lng = routeDetail.getAddress().getGeolocation().getLongitude();
            // On safe routes with more than one job (finished jobs counted too), delivery points
            // go into the polygon and only the first pending job gets a marker, if it is not a
            // delivery. Example: pickup (finished), pickup, delivery, delivery gives one marker
            // numbered 1 and two polygon points. Other routes mark every pending job.
            if (routeType.equalsIgnoreCase("safe") && listRouteDetail.getData().getJobs().size() > 1) {
                if (routeDetail.getJobType().equalsIgnoreCase("delivery")) {
                    if (lat != null && lng != null) latLngs.add(new LatLng(lat, lng));
                } else if(nodeSequence == 1) {
                    drawMarker(nodeSequence, routeDetail, lat, lng);
                }
            } else {
                drawMarker(nodeSequence, routeDetail, lat, lng);
            }
            // A new builder each pass keeps only the last located job's point, so the camera
            // centres on that job and not on the whole route.
            if (lat != null && lng != null) {
                builder = new LatLngBounds.Builder();
                builder.include(new LatLng(lat, lng));
            }
            nodeSequence++;
        }

        // Two or more delivery points form a polygon. Otherwise the presenter gets the full job
        // list, finished jobs included, to load a destination.
        if (latLngs.size() > 1) {
            googleMap.addPolygon(MapUtils.INSTANCE.getPolygonOptions(latLngs));
        } else {
            presenter.loadDestination(listRouteDetail.getData().getJobs());
        }

        if (builder != null) {
            // The bounds hold a single point, so their centre is that point, shown at zoom 11. If
            // no pending job had coordinates, the camera stays where it is.
            LatLng bounds = builder.build().getCenter();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds, 11));
        }
    }

    /**
     * Adds a numbered marker coloured by job type: red for pickup, yellow for return, blue for
     * anything else. A job missing either coordinate gets no marker, but its number is still used
     * up.
     */
    private void drawMarker(int nodeSequence, RouteDetail routeDetail, Double lat, Double lng) {
        if (lat != null && lng!= null) {
            int mark = R.drawable.icons8_marcador_blue;
            if (routeDetail.getJobType().equalsIgnoreCase("pickup")) {
                mark = R.drawable.icons8_marcador_red;
            }

            if (routeDetail.getJobType().equalsIgnoreCase("return")) {
                mark = R.drawable.icons8_marcador_yellow;
            }

            MarkerOptions mo = new MarkerOptions().position(new LatLng(lat, lng))
                    .title(getString(R.string.job_order) + nodeSequence)
                    .snippet(routeDetail.getJobTypeTranslate(this) + "\n" + (routeDetail.getAddress().toString()))
                    .icon(BitmapDescriptorFactory.fromResource(mark));
            googleMap.addMarker(mo);
            // Runs for every marker, and each call gives the map a new adapter of the same kind.
            googleMap.setInfoWindowAdapter(new MyInfoWindowAdapter(this));
        }
    }


    private void putPolyLine(List<LatLng> latLngs) {
        //Draw the polyline
        PolylineOptions options = new PolylineOptions();
        options.addAll(latLngs);
        // Red line, 7 pixels wide.
        options.color(Color.parseColor("#DF2E4B"));
        options.width(7);
        googleMap.addPolyline(options);
    }


    @Override
    public void setDirection(List<LatLng> latLngs) {
        putPolyLine(latLngs);
    }

    @Override
    public void showProgress() {
        // A new dialog opens only when none is showing, so repeated calls do not stack dialogs. It
        // has an empty title and cannot be cancelled.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", this.getString(R.string.processing), false, false);
        }

    }

    @Override
    public void hideProgress() {
        // Any failure is swallowed, including the NullPointerException when showProgress was never
        // called.
        try {
            progressDialog.dismiss();
        } catch (Throwable t){}
    }

    public boolean isInProgress() {
        return isInProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.isInProgress = inProgress;
    }
}
