/*
 * Lists the orders of a checkout, one row per OrderWithJobs, and each row holds a nested list of
 * that order's jobs shown by RouteInProgressCheckoutItemRecyclerView. The same RouteCheckoutView
 * is passed down to every nested adapter, so item clicks and the add-volume button all report to
 * one view. Each time a row holder is created, the view's reload is called. updateData replaces
 * the contents of the held list in place.
 */
package br.com.brirovio.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.db.OrderWithJobs;
import br.com.brirovio.view.contract.RouteCheckoutView;

import java.util.List;

public class RouteInProgressCheckoutRecyclerView extends RecyclerView.Adapter<RouteInProgressCheckoutRecyclerView.ViewHolder> {


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription;
        RecyclerView recyclerView;
        TextView tvQtd;
        TextView tvPartner;
        ImageButton ibAddVolume;

        ViewHolder(View v) {
            super(v);

            tvDescription = v.findViewById(R.id.ul_ip_checkout_description);
            recyclerView = v.findViewById(R.id.ul_ip_checkout_sub_list);
            tvQtd = v.findViewById(R.id.ul_ip_checkout_qtd);
            tvPartner = v.findViewById(R.id.ul_ip_checkout_name_patner);
            ibAddVolume = v.findViewById(R.id.ul_ip_checkout_add_volume_button);

        }
    }

    private List<OrderWithJobs> checkouts;
    private RouteCheckoutView view;


    public RouteInProgressCheckoutRecyclerView(List<OrderWithJobs> checkouts, RouteCheckoutView view) {
        this.checkouts = checkouts;
        this.view = view;
    }

    @Override
    public RouteInProgressCheckoutRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_route_inprogress_checkout_item, parent, false);
        RouteInProgressCheckoutRecyclerView.ViewHolder holder = new RouteInProgressCheckoutRecyclerView.ViewHolder(view);

        // Runs once per created holder, not per bind or data change, so how often reload is called
        // depends on how many holders the RecyclerView inflates.
        this.view.reload();

        return holder;
    }

    @Override
    public void onBindViewHolder(RouteInProgressCheckoutRecyclerView.ViewHolder holder, int position) {
        final OrderWithJobs model = checkouts.get(position);
        // An nf of 123 gives "NF 123"; the volume label counts jobs, so an order with 3 jobs shows
        // "Vol. 3".
        final String description = "NF " + model.getOrder().getNf();
        holder.tvDescription.setText(description);
        holder.tvQtd.setText("Vol. " + model.getJobs().size());

        if(model.getOrder().getPartner() == null) {
            holder.tvPartner.setText("Parceiro n\u00e3o identificado");
        } else {
            holder.tvPartner.setText(model.getOrder().getPartner());
        }

        // A new nested adapter is built on each bind, so the inner list always shows the jobs of
        // the order now bound and never those of a recycled row.
        holder.recyclerView
                .setAdapter(new RouteInProgressCheckoutItemRecyclerView(model.getJobs(), view));

        holder.recyclerView.setHasFixedSize(true);

        // Hidden first so that a recycled row from an order that allowed volumes does not keep the
        // button; the listener is set only when the button is shown.
        holder.ibAddVolume.setVisibility(View.GONE);

        if(model.getOrder().allowDynamicVolume() || model.getOrder().allowDynamicEditVolume()) {
            holder.ibAddVolume.setVisibility(View.VISIBLE);

            holder.ibAddVolume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.openDynamicVolume(model.order.getId());
                }
            });
        }

        LinearLayoutManager firstLinearLayoutManager = new LinearLayoutManager(holder.recyclerView.getContext());
        holder.recyclerView.setLayoutManager(firstLinearLayoutManager);
    }

    @Override
    public int getItemCount() {
        return checkouts.size();
    }

    /**
     * Clears and refills the list given to the constructor, so the caller's list changes too;
     * passing that same list would empty it before anything is copied.
     */
    public void updateData(List<OrderWithJobs> checkouts) {
        this.checkouts.clear();
        this.checkouts.addAll(checkouts);
        this.notifyDataSetChanged();
    }
}
