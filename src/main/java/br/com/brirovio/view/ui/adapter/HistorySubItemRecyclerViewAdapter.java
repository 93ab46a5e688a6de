/*
 * Binds one group's route history entries to rows showing id, price, service count, distance and
 * estimated time. The click listener is passed to each view holder when it is created, so
 * setOnItemClickListener must be called before the list lays out rows; holders made earlier keep
 * the listener they got. A tap reports the row's current adapter position and the entry at that
 * position in the same list.
 */
package br.com.brirovio.view.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.RouteHistory;
import br.com.brirovio.util.AmountUtil;
import br.com.brirovio.util.DateUtil;
import br.com.brirovio.util.TextUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HistorySubItemRecyclerViewAdapter extends RecyclerView.Adapter<HistorySubItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Shared with every view holder, which looks up the tapped entry in it.
     */
    private List<RouteHistory.Data> models;
    private OnItemClickListener listener;

    public HistorySubItemRecyclerViewAdapter(List<RouteHistory.Data> models) {
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_sub_item, parent, false);
        // The current listener and list are handed to the holder here, not looked up at click
        // time.
        return new ViewHolder(view, listener,models);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RouteHistory.Data sub = models.get(position);
        final Context context = holder.tvRouteId.getContext();
        holder.tvRouteId.setText(context.getString(R.string.title_route_number_historic) + sub.getId());
        holder.tvDescription.setText("Valor: R$ " + AmountUtil.getPriceFormat(sub.getPrice()));
        holder.tvDescription2.setText(context.getString(R.string.detalhe_rota_servicos) + sub.getServicesCount());
        // The pattern #.0 keeps one decimal and drops a leading zero, so 12.34 becomes 12.3 and
        // 0.5 becomes .5.
        DecimalFormat formato = new DecimalFormat("#.0");

        // Distance and time are written only when present and positive; otherwise they are
        // cleared so a recycled view does not keep the text from its earlier row.
        if (sub.getGoogleDistance() != null && sub.getGoogleDistance() > 0){
            String distancia = formato.format(sub.getGoogleDistance());
            holder.tvDistance.setText(distancia);
        } else {
            holder.tvDistance.setText("");
        }

        if (sub.getGoogleEstimatedTime() != null && sub.getGoogleEstimatedTime() > 0) {
            holder.tvTime.setText(DateUtil.hourFormat(sub.getGoogleEstimatedTime()));
        } else {
            holder.tvTime.setText("");
        }

        TextUtil.setBold(holder.tvDescription2);
        TextUtil.setBold(holder.tvRouteId);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Only affects view holders created after this call.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRouteId;
        TextView tvDescription;
        TextView tvDescription2;
        TextView tvTime;
        TextView tvDistance;

        ViewHolder(View v, final OnItemClickListener listener, final List<RouteHistory.Data> models) {
            super(v);

            tvDescription = (TextView) v.findViewById(R.id.ul_hist_sub_item_description);
            tvRouteId = (TextView) v.findViewById(R.id.ul_hist_sub_item_id);
            tvDescription2 = (TextView) v.findViewById(R.id.ul_hist_sub_item_description2);
            tvTime = (TextView) v.findViewById(R.id.ul_hist_sub_item_time);
            tvDistance = (TextView) v.findViewById(R.id.ul_hist_sub_item_distance);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the entry matches the row's
                    // place when tapped, not when it was bound.
                    Log.d("CLICKCLICK", "LOG -------- id " + models.get(getAdapterPosition()).getId());
                    listener.onClick(v, getAdapterPosition(), models.get(getAdapterPosition()));
                }
            });
        }
    }

}
