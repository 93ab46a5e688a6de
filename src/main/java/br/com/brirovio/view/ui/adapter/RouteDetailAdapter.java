/*
 * Binds each RouteDetail to a row showing a one-letter job type, the job type text, an address and
 * the item count. How much of the address is shown depends on the security string given to the
 * constructor: "safe" in any letter case shows only the neighborhood, and any other value shows
 * the street address.
 */
package br.com.brirovio.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.RouteDetail;

import java.util.List;

public class RouteDetailAdapter extends ArrayAdapter<RouteDetail>  {
    private int resource;
    private String security;
    private int checkin;
    /**
     * security must be non-null, because every getView calls equalsIgnoreCase on it; its value is
     * fixed for the adapter's life.
     */
    public RouteDetailAdapter(Context context, int resource, List<RouteDetail> objects, String security) {
        super(context, resource, objects);
        this.resource = resource;
        this.security = security;
    }

    static class ViewHolder{
        TextView tvId;
        TextView tvCity;
        TextView tvTypeJob;
        TextView tvTypeJobLetter;
        TextView tvBurden;
        TextView tvItemQuantity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only the city, type, type letter and quantity views are looked up, and only those are
        // written in the bind below.
        if(convertView==null) {
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
            holder = new ViewHolder();
            holder.tvCity = (TextView) convertView.findViewById(R.id.ul_track_detail_item_city);
            holder.tvTypeJob = (TextView) convertView.findViewById(R.id.ul_track_detail_item_type);
            holder.tvTypeJobLetter = (TextView) convertView.findViewById(R.id.ul_track_detail_item_type_letter);
            holder.tvItemQuantity = (TextView) convertView.findViewById(R.id.ul_track_detail_item_quantity);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        RouteDetail routeDetail = getItem(position);
        // The letter is "C" when the translated job type equals the job_translate_coleta string
        // and "E" for every other type, so any new job type is shown as "E".
        if (routeDetail.getJobTypeTranslate(getContext()).equals(getContext().getString(R.string.job_translate_coleta))){
            holder.tvTypeJobLetter.setText("C");
        }else{
            holder.tvTypeJobLetter.setText("E");
        }

        // "safe" mode only reveals the neighborhood, not the full address
        if (security.equalsIgnoreCase("safe")){
            // A null neighborhood is shown as an empty string rather than the text "null".
            holder.tvCity.setText(routeDetail.getAddress().getNeighborhood() != null ? routeDetail.getAddress().getNeighborhood(): "");
        }else{

            // The complement goes between number and neighborhood only when it is non-null and
            // non-empty, giving "Rua A, 10, Apto 2 - Centro" rather than "Rua A, 10 - Centro".
            if(routeDetail.getAddress().getComplement() != null && routeDetail.getAddress().getComplement().length() > 0) {
                holder.tvCity.setText(routeDetail.getAddress().getLine() + ", " +
                        routeDetail.getAddress().getNumber() + ", " +
                        routeDetail.getAddress().getComplement() + " - " +
                        routeDetail.getAddress().getNeighborhood());
            } else {

                holder.tvCity.setText(routeDetail.getAddress().getLine() + ", " +
                        routeDetail.getAddress().getNumber() + " - " +
                        routeDetail.getAddress().getNeighborhood());
            }
        }

        holder.tvTypeJob.setText(routeDetail.getJobTypeTranslate(getContext()));
        // Only counts above one take the plural label: 3 gives "3 " plus job_volumes, while 1 and
        // 0 both take job_volume.
        if (routeDetail.getItemQuantity() > 1) {
            holder.tvItemQuantity.setText(routeDetail.getItemQuantity() + " " + getContext().getString(R.string.job_volumes));
        }else{
            holder.tvItemQuantity.setText(routeDetail.getItemQuantity() + " " + getContext().getString(R.string.job_volume));
        }

        return convertView;
    }
}
