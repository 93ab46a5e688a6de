/*
 * Callback for a tap on a history entry, with its position and data.
 */
package br.com.brirovio.view.ui.adapter;

import android.view.View;

import br.com.brirovio.model.entity.api.RouteHistory;

public interface OnItemClickListener {

    public void onClick(View v, int position, RouteHistory.Data routeHistory);

}
