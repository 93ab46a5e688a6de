/*
 * Lists route history in groups. Each row shows one map key as a title and holds a nested list of
 * that key's entries, drawn by HistorySubItemRecyclerViewAdapter. A tap in any nested list goes to
 * the single listener given to the constructor, along with the nested position and entry.
 */
package br.com.brirovio.view.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.RouteHistory;

import java.util.List;
import java.util.Map;

public class  HistoryRecyclerViewAdapter extends RecyclerView.Adapter<HistoryRecyclerViewAdapter.ViewHolder> {

    /**
     * Maps a group title to its entries. Row order follows the map's iteration order, so positions
     * stay fixed only while that order does.
     */
    private Map<String, List<RouteHistory.Data>> models;
    private OnItemClickListener listener;

    public HistoryRecyclerViewAdapter(Map<String, List<RouteHistory.Data>> models, OnItemClickListener listener) {
        this.models = models;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Key and value come from two separate arrays at the same index; they pair up because a
        // map's keySet and values iterate in the same order. Both arrays are rebuilt on every
        // bind.
        String title = (String) models.keySet().toArray()[position];
        List<RouteHistory.Data> subItem = (List<RouteHistory.Data>) models.values().toArray()[position];

        holder.tvTitle.setText(title);
        holder.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.recyclerView.getContext());
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        // A new nested adapter and layout manager are made on every bind, so a recycled row shows
        // only the new group's entries.
        HistorySubItemRecyclerViewAdapter historySubItemRecyclerViewAdapter = new HistorySubItemRecyclerViewAdapter(subItem);
        // The listener is set before setAdapter, while the nested adapter has no view holders yet;
        // each holder takes the listener when it is created.
        historySubItemRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onClick(View v, int position, RouteHistory.Data routeHistory) {
                Log.d("CLICKCLICK", "LOG ---------- listener " + listener);
                // The position is within the nested list, not the group row.
                listener.onClick(v, position, routeHistory);
            }
        });
        holder.recyclerView.setAdapter(historySubItemRecyclerViewAdapter);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView tvTitle;

        ViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.ul_hist_item_title);
            recyclerView = (RecyclerView) v.findViewById(R.id.ul_hist_sub_item);
        }
    }

}
