/*
 * Binds each Route in the list to one row by wrapping it in a RouteInProgress, which supplies the
 * route number, the stop count, the route's location and the destination now being served. The
 * distance is measured from the route's location to the latest value held by
 * LocationUpdateService's location holder, so it is only as fresh as that value when the row is
 * drawn. Any exception while filling the row is caught and sent to the backend log with the user's
 * phone and the wrapped route as JSON, and the row is still returned.
 */
package br.com.brirovio.view.ui.adapter;

import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.renew.Route;
import br.com.brirovio.model.entity.api.renew.RouteInProgress;
import br.com.brirovio.model.service.AppDatabase;
import br.com.brirovio.model.service.LocationUpdateService;
import br.com.brirovio.model.service.ULog;
import br.com.brirovio.util.RoomDBHelper;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;

import com.google.gson.Gson;

import java.util.List;

public class RouteCurrentAdapter extends ArrayAdapter<Route> {
    private int resource;
    private AppDatabase db;

    public RouteCurrentAdapter(Context context, int resource, List<Route> objects) {
        super(context, resource, objects);
        this.resource = resource;
        this.db = RoomDBHelper.Companion.appDatabase(context);
    }

    /**
     * Caches the row's TextViews on the view's tag so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tvNeighborhood;
        TextView tvDistance;
        TextView tvJobsCount;
        TextView tvId;
        TextView tvResume;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RouteCurrentAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            holder = new RouteCurrentAdapter.ViewHolder();
            holder.tvNeighborhood = convertView.findViewById(R.id.ul_track_neighborhood);
            holder.tvDistance = convertView.findViewById(R.id.ul_distance);
            holder.tvJobsCount = convertView.findViewById(R.id.ul_jobs_count);
            holder.tvId = convertView.findViewById(R.id.ul_track_id);
            holder.tvResume = convertView.findViewById(R.id.ul_track_resume);
            convertView.setTag(holder);
        } else {
            holder = (RouteCurrentAdapter.ViewHolder) convertView.getTag();
        }
        // A fresh wrapper is built on every bind, so nothing computed for one row carries over to
        // another.
        RouteInProgress routeInProgress = new RouteInProgress(getItem(position));

            // If a step throws, the steps before it have already been applied and the later ones
            // are skipped, so in a recycled view those later fields keep the previous route's
            // values.
            try {
                getContext().getString(R.string.services_left);
                routeInProgress.validDestinations().size();

                String idRoute = getContext().getString(R.string.title_route_number) + routeInProgress.getRoute().getId();
                holder.tvId.setText(idRoute);
                // A route whose jobs are all finished shows the finishing text instead of the stop
                // count.
                if(routeInProgress.getRoute().isAllJobsFinished()) {
                    holder.tvResume.setText(getContext().getString(R.string.rota_finishing));
                } else {
                    holder.tvResume.setText(String.valueOf(routeInProgress.totalStop()) + " " + getContext().getString(R.string.total_stops));
                }
                Location location = routeInProgress.getLocation();
                Location currentLocation = LocationUpdateService.getLocation().getValue();
                if(location != null) {
                    // -1 marks an unknown current position and is shown as "-"
                    double meters = currentLocation == null ? -1 : location.distanceTo(currentLocation);

                    // distanceTo gives meters as a float and the cast truncates it, so 1234.7
                    // shows as "1234"; the -1 case fails the >= 0 test and shows "-".
                    String distanceString = String.format(holder.tvDistance.getContext().getString(R.string.route_label_distance), meters >= 0 ? (int) meters + "" : "-");
                    holder.tvDistance.setText(distanceString);
                    holder.tvDistance.setVisibility(View.VISIBLE);

                } else {
                    // The view is hidden when the route has no location; the branch above shows
                    // it again for a recycled view.
                    holder.tvDistance.setVisibility(View.GONE);
                }

                // Joins line, number and neighborhood of the destination in progress with ", ",
                // for example "Rua A, 10, Centro".
                holder.tvNeighborhood.setText(routeInProgress.destinationsInProgress().getAddress().getLine() + ", "+
                        routeInProgress.destinationsInProgress().getAddress().getNumber() + ", " +
                        routeInProgress.destinationsInProgress().getAddress().getNeighborhood());

            } catch (Exception e) {
                Gson gson = new Gson();

                ULog.backendError(BrirovioSharedPref.getUserPhone(), "Route#1: " + gson.toJson(routeInProgress));
                Log.e("ErrorRoute", String.valueOf(e.getMessage()));
            }

            // This runs outside the try, so the label is logged after a full bind and also after a
            // caught failure.
            Log.e("LABEL", "label:" + String.format("%s", routeInProgress.getRoute().getLabel()));

        return convertView;
    }

}
