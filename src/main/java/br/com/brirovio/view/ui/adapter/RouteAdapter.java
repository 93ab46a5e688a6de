/*
 * Fills route offer rows with id, type label, price, distance to start, stop count with length and
 * time, warehouse, schedule, a paused badge and a horizontal strip of vehicles. Rows are recycled
 * through a holder stored in the view tag. Each view that one offer shows and another hides has
 * its visibility set both ways on every bind. A tap on the row or on any vehicle in its strip goes
 * to the same ItemClickInterface with the row position.
 */
package br.com.brirovio.view.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.RouteOffer;
import br.com.brirovio.model.entity.api.Vehicle;
import br.com.brirovio.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends ArrayAdapter<RouteOffer> {

    private int resource;
    /**
     * Receives the row position for both row taps and vehicle taps.
     */
    private ItemClickInterface clickInterface;

    public RouteAdapter(Context context, int resource, List<RouteOffer> objects, ItemClickInterface itemClickListener) {
        super(context, resource, objects);
        this.resource = resource;
        this.clickInterface = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // On first use the layout is inflated and every child view is found once. The holder is
        // kept in the tag so recycled rows skip these lookups.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvAmount = (TextView) view.findViewById(R.id.ul_amount);
            viewHolder.tvDistance = (TextView) view.findViewById(R.id.ul_distance);
            viewHolder.tvId = (TextView) view.findViewById(R.id.ul_track_id);
            viewHolder.llScheduledAt = (LinearLayout) view.findViewById(R.id.ul_date_scheduled);
            viewHolder.tvLabel = (TextView) view.findViewById(R.id.ul_ro_flex_label);
            viewHolder.tvResume = (TextView) view.findViewById(R.id.ul_track_resume);
            viewHolder.tvScheduleAtDate = (TextView) view.findViewById(R.id.ul_route_offer_scheduled_at_date);
            viewHolder.tvScheduleAtTime = (TextView) view.findViewById(R.id.ul_route_offer_scheduled_at_time);
            viewHolder.tvWarehouse = (TextView) view.findViewById(R.id.ul_warehouse_name);
            viewHolder.recyclerView =  view.findViewById(R.id.r_vehicle_recyclerView);
            viewHolder.tvPaused = view.findViewById(R.id.pausedRouteStatus);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RouteOffer item = getItem(position);
        DateFormatUtil dateFormatUtil = new DateFormatUtil();
        String route = getContext().getString(R.string.route_field_id) + item.getId();
        // A missing distance to start shows as --. Otherwise it is truncated to whole km, so 12.9
        // shows as 12 km.
        String distance = (viewHolder.tvDistance.getContext().getString(R.string.distance_to_start)) + " " + (item.getDistanceToStart() == null ? "--" : item.getDistanceToStart().intValue()) + " km";

        // The price keeps its string form with the point swapped for a comma, so 25.5 becomes R$
        // 25,5.
        String dt = "R$" + " " + String.valueOf(item.getPrice()).replaceAll("[.]", ",");
        // Route length is rounded to whole km, so 12.6 gives 13 km.
        String stops = String.format("%s", Math.round(item.getDistance()));
        stops += " km";
        // Estimated time is reformatted from HH:mm:ss to HH:mm.
        String estimatedTime = dateFormatUtil.dateFormat(item.getEstimatedTime(),"HH:mm:ss", "HH:mm");
        String routeType;

        // Distance to start is hidden only when the status is exactly Published. This check is
        // case-sensitive, unlike the paused check below.
        if(item.getStatus().equals("Published")){
            viewHolder.tvDistance.setVisibility(View.GONE);
        }else{
            viewHolder.tvDistance.setVisibility(View.VISIBLE);
        }

        if (item.isFlex()) {
            routeType = "R$ " + String.valueOf(item.getPrice()).replaceAll("[.]", ",");
        } else {
            routeType = dt;
        }

        viewHolder.tvLabel.setVisibility(View.VISIBLE);
        viewHolder.tvLabel.setText(item.getType());
        viewHolder.tvAmount.setText(routeType);
        viewHolder.tvDistance.setText(distance);
        viewHolder.tvId.setText(route);
        viewHolder.tvId.setVisibility(View.VISIBLE);


        //ARMAZEM
        if(item.getWarehouse() != null && !item.getWarehouse().isEmpty()){
            String warehouseName = item.getWarehouse();
            viewHolder.tvWarehouse.setText(warehouseName);
            viewHolder.tvWarehouse.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvWarehouse.setVisibility(View.GONE);
        }

        viewHolder.position = position;
        viewHolder.tvResume.setText(item.getStopCount() + " " + getContext().getString(R.string.route_field_stops) + " " + (stops == null ? "--" : stops) + "  \u2022  " + estimatedTime);
        // One yyyy-MM-dd HH:mm:ss schedule string is split into a dd/MM/yyyy date and an HH:mm
        // time. Without a schedule, the whole block is hidden.
        if (item.getSchedule() != null && !item.getSchedule().isEmpty()) {
            String scheduledAtDate = dateFormatUtil.dateFormat(item.getSchedule(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
            viewHolder.tvScheduleAtDate.setText(scheduledAtDate);
            String scheduledAtTime = dateFormatUtil.dateFormat(item.getSchedule(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            viewHolder.tvScheduleAtTime.setText(scheduledAtTime);
            viewHolder.llScheduledAt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llScheduledAt.setVisibility(View.GONE);
        }

        List<Vehicle> vehicles = item.getVehicles();
        // With no vehicles, one placeholder built with the route price is shown, so the strip is
        // never empty.
        if (vehicles == null || vehicles.size() == 0) {
            vehicles = new ArrayList<>();
            vehicles.add(new Vehicle(1,"","", item.getPrice()));
        }

        // A route price of zero or less sets every listed vehicle price to 0.0, including the
        // placeholder's.
        if (item.getPrice() <= 0) {
            for (Vehicle v: vehicles) {
                v.setPrice(0.0);
            }
        }
        // Horizontal layout, so vehicles scroll sideways in one line.
        LinearLayoutManager veriticalLayoutManager =  new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL,false);
        viewHolder.recyclerView.setLayoutManager(veriticalLayoutManager);
        // A new vehicle adapter is made on every bind. Its clicks and the row's click both report
        // the position captured in these lambdas, and a recycled view gets fresh listeners each
        // time.
        VehicleAdapter vehicleAdapter = new VehicleAdapter(vehicles, view.getContext(), v -> clickInterface.onClick(position));
        viewHolder.recyclerView.setAdapter(vehicleAdapter);
        view.setOnClickListener(view1 -> clickInterface.onClick(position));
        // Case-insensitive, so paused, Paused and PAUSED all show the badge.
        if(item.getStatus().equalsIgnoreCase("paused")){
            viewHolder.tvPaused.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvPaused.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Makes the view's whole current text bold by wrapping it in one span.
     */
    private void setBold(TextView textView) {
        String content = textView.getText().toString();
        SpannableString spannableString = new SpannableString(content);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD),0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }


    static class ViewHolder {
        public TextView tvId;
        public TextView tvResume;
        public TextView tvLabel;
        public TextView tvDistance;
        public TextView tvAmount;
        public TextView tvScheduleAtDate;
        public TextView tvScheduleAtTime;
        public int position;
        public TextView tvWarehouse;
        public RecyclerView recyclerView;
        public LinearLayout llScheduledAt;
        public TextView tvPaused;
    }

    public interface ItemClickInterface {
        /**
         * Position of the tapped row in this adapter.
         */
        void onClick(int position);
    }
}
