/*
 * Lists the jobs (volumes) of one order, numbering rows from 1 and coloring each row by its
 * status. Every button in a row hands its JobEntity to the RouteCheckoutView given to the
 * constructor: the occurrence button to loadOccurrence, the cancel button to cancelOccurrence and
 * the scan button to scanTag. The parent from onCreateViewHolder is kept so the occurrence click
 * can pass a Context. The adapter reads the list it was given directly, so the caller must notify
 * the adapter after changing that list.
 */
package br.com.brirovio.view.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.db.JobEntity;
import br.com.brirovio.view.contract.RouteCheckoutView;

import java.util.List;

public class RouteInProgressCheckoutItemRecyclerView extends RecyclerView.Adapter<RouteInProgressCheckoutItemRecyclerView.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvQtd;
        TextView tvCode;
        View line;
        LinearLayout ll;
        ImageButton ib;
        ImageButton ibCancel;
        Button bScanIdentifier;
        Drawable.ConstantState llBackground;

        ViewHolder(View v) {
            super(v);
            tvQtd = v.findViewById(R.id.ul_ip_checkout_item_qtd);
            tvCode = v.findViewById(R.id.ul_ip_checkout_item_code);
            line = v.findViewById(R.id.ul_ip_checkout_item_line);
            ll = v.findViewById(R.id.ul_ip_checkout_item_ll);
            // The inflated layout's background is saved as a ConstantState before any bind
            // recolors the row, so rows with other statuses can get a fresh copy of the original;
            // it is null when the layout has no background.
            llBackground = ll.getBackground() != null ? ll.getBackground().getConstantState() : null;
            ib = v.findViewById(R.id.ul_ip_checkout_item_button);
            ibCancel = v.findViewById(R.id.ul_ip_checkout_item_cancel_button);
            bScanIdentifier = v.findViewById(R.id.ul_ip_checkout_item_code_button);
        }
    }

    private List<JobEntity> items;
    private RouteCheckoutView checkoutView;

    public RouteInProgressCheckoutItemRecyclerView(List<JobEntity> checkouts, RouteCheckoutView view) {
        this.items = checkouts;
        this.checkoutView = view;
    }

    /**
     * Set by onCreateViewHolder and read only in the occurrence click listener, so it holds the
     * last parent a holder was created for.
     */
    private ViewGroup parent;

    @Override
    public RouteInProgressCheckoutItemRecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_route_inprogress_checkout_sub_item, parent, false);
        RouteInProgressCheckoutItemRecyclerView.ViewHolder holder = new RouteInProgressCheckoutItemRecyclerView.ViewHolder(view);

        return  holder;
    }

    @Override
    public void onBindViewHolder(final RouteInProgressCheckoutItemRecyclerView.ViewHolder holder, final int position) {
        final JobEntity model = items.get(position);
        // Row numbers are 1-based: position 0 shows "1", and the last row's number equals the list
        // size.
        int qtd = position + 1;
        holder.tvQtd.setText(String.valueOf(qtd));

        // A job without an identification shows the scan button in place of the code; otherwise
        // the code is shown after "#", so identification 123 shows "#123".
        if(model.identificationIsEmpty()) {
            holder.tvCode.setVisibility(View.GONE);
            holder.bScanIdentifier.setVisibility(View.VISIBLE);
        } else {
            holder.tvCode.setVisibility(View.VISIBLE);
            holder.bScanIdentifier.setVisibility(View.GONE);

            holder.tvCode.setText("#" + model.getIdentification());
        }

        // no separator below the last volume
        if(qtd == items.size()) {
            holder.line.setVisibility(View.GONE);
        }

        // SUCCESS and SUCCESS_BY_TAG get the same green row and FAIL a red one; in all three the
        // occurrence button gives way to cancel. Other statuses get the row's original background and
        // the occurrence button.
        if(model.getStatus().equals(JobEntity.SUCCESS)) {
            holder.ll.setBackgroundColor(Color.parseColor("#FFB8F4DF"));
            holder.ib.setVisibility(View.GONE);
            holder.ibCancel.setVisibility(View.VISIBLE);

        } else if(model.getStatus().equals(JobEntity.SUCCESS_BY_TAG)) {
            holder.ll.setBackgroundColor(Color.parseColor("#FFB8F4DF"));
            holder.ib.setVisibility(View.GONE);
            holder.ibCancel.setVisibility(View.VISIBLE);

        } else if(model.getStatus().equals(JobEntity.FAIL)) {
            holder.ll.setBackgroundColor(Color.parseColor("#FFFFA5A5"));
            holder.ib.setVisibility(View.GONE);
            holder.ibCancel.setVisibility(View.VISIBLE);
        } else {
            // newDrawable gives each row its own drawable instead of one shared instance, and
            // restoring it here removes a color left on a recycled row whose job had SUCCESS,
            // SUCCESS_BY_TAG or FAIL.
            holder.ll.setBackground(holder.llBackground != null ? holder.llBackground.newDrawable() : null);
            holder.ib.setVisibility(View.VISIBLE);
            holder.ibCancel.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder's buttons always act on the
        // job now shown, captured in the final model.
        holder.ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the stored parent's Context, which is set because a holder must be created
                // before it can be bound and clicked.
                checkoutView.loadOccurrence(model, parent.getContext());

                Log.e("JOBID", String.valueOf(model.getId()));
            }
        });

        holder.ibCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkoutView.cancelOccurrence(model);
            }
        });

        holder.bScanIdentifier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAGTAGTAG", "LOG ------------------- CALLL");
                checkoutView.scanTag(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the entries of the list held by this adapter, one row per job.
        return items.size();
    }
}
