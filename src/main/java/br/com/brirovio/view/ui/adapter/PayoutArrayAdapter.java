/*
 * Fills payout list rows with id, job count, amount and issue date. Row views are reused through a
 * holder kept in each view's tag.
 */
package br.com.brirovio.view.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.Payout;

import java.util.List;

public class PayoutArrayAdapter extends ArrayAdapter<Payout> {
    private int resource;

    public PayoutArrayAdapter(Context context, int resource, List<Payout> objects) {
        super(context, resource, objects);
        this.resource = resource;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated from the constructor's layout and its text views are looked up
        // once. A recycled row gets its holder back from the tag, so setTag must happen when the
        // row is created.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(this.resource, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvId = convertView.findViewById(R.id.ul_payout_id);
            viewHolder.tvDate = convertView.findViewById(R.id.ul_payout_date);
            viewHolder.tvAmount = convertView.findViewById(R.id.ul_payout_amount);
            viewHolder.tvJobs = convertView.findViewById(R.id.ul_payout_jobs);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Payout item = getItem(position);
        viewHolder.tvId.setText("#"+" "+item.getId()+"");
        viewHolder.tvJobs.setText("Trabalhos: " + item.getJobCount()+"");
        // The decimal point in the value's string form becomes a comma, with no grouping or fixed
        // decimals: 1234.5 shows as R$ 1234,5.
        viewHolder.tvAmount.setText("R$"+" "+String.valueOf(item.getValue()).replaceAll("[.]",",")+"");
        // The issue date is shown as received, with no formatting.
        viewHolder.tvDate.setText(item.getIssueDate());

        return convertView;
    }

    static class ViewHolder {
        private TextView tvId;
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvJobs;
    }

}
