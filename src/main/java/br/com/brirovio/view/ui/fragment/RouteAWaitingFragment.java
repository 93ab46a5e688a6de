/*
 * Tab listing scheduled routes, driven by RouteAWaitingPresenter, which reports back through
 * updateRoute, clearAdapter, errorRoute or connectionError. Loading starts when the tab becomes
 * visible, on resume while visible, or on refresh. Each visibility change also sends an analytics
 * event labelled Rotas agendadas. The last loaded ListRouteOffer is kept in route so that a tapped
 * position maps back to its entry. That entry is passed to RouteDetailActivity with status
 * awaiting, and then the host activity finishes.
 */
package br.com.brirovio.view.ui.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.presenter.RouteAWaitingPresenter;
import br.com.brirovio.util.FirebaseAnalyticsUtil;
import br.com.brirovio.util.GeolocationUtil;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.contract.RouteAWaitingView;
import br.com.brirovio.view.ui.activity.RouteDetailActivity;
import br.com.brirovio.view.ui.adapter.RouteAdapter;
import br.com.brirovio.view.ui.base.BaseFragment;

public class RouteAWaitingFragment extends BaseFragment implements RouteAWaitingView, AdapterView.OnItemClickListener {

    private ListRouteOffer route;
    private RouteAWaitingPresenter presenter;
    private ListView listView;
    private LinearLayout emptyTemplateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_route_awating, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listView = view.findViewById(R.id.r_awaiting_lv);
        this.emptyTemplateLayout = view.findViewById(R.id.ul_lv_route_awaiting_empty_template);
        // The presenter is built here or lazily in setUserVisibleHint, whichever runs first,
        // because the visibility hint may arrive before the view exists.
        this.presenter = new RouteAWaitingPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "aba_visualizada", null, "Rotas agendadas", BrirovioSharedPref.getUserName());
            if (this.presenter == null)
                this.presenter = new RouteAWaitingPresenter(this);
            this.presenter.loadRoute();
        } else {
            FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "aba_fechada", null, "Rotas agendadas", BrirovioSharedPref.getUserName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        onRouteClick(position);
    }

    private void onRouteClick(int position) {
        // position indexes route.getData(), so updateRoute must have run first. For example,
        // tapping the third row logs and opens the entry at index 2.
        FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "rota_acessada", route.getData().get(position).toString(), "Rotas agendadas", BrirovioSharedPref.getUserName());
        Intent intent = new Intent(getLifecycleActivity(), RouteDetailActivity.class);
        // The entry travels as an intent extra, so its type must be one that putExtra accepts,
        // Parcelable or Serializable.
        intent.putExtra("route", route.getData().get(position));
        intent.putExtra("status", "awaiting");
        startActivity(intent);
        // Finishing the host removes it from the back stack, so leaving the detail screen does not
        // return to this list.
        getLifecycleActivity().finish();
    }

    @Override
    public void updateRoute(ListRouteOffer route) {
        this.route = route;
        // Both the adapter's own click callback and the list's item listener lead to onRouteClick,
        // so either path opens the same detail.
        RouteAdapter adapter = new RouteAdapter(getLifecycleActivity(), R.layout.activity_route_offer_item, route.getData(), new RouteAdapter.ItemClickInterface() {
            @Override
            public void onClick(int position) {
                onRouteClick(position);
            }
        });
        this.listView.setOnItemClickListener(this);
        this.listView.setAdapter(adapter);
        this.listView.setVisibility(View.VISIBLE);
        // Shows the list and hides the empty placeholder; clearAdapter does the reverse.
        this.emptyTemplateLayout.setVisibility(View.GONE);
    }

    @Override
    public void errorRoute() {
        Toast.makeText(getLifecycleActivity(), R.string.error_load_list, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
        // Reloads only while visible, so neighbouring tabs that the pager keeps alive do not fetch
        // on every resume.
        if (getUserVisibleHint()) this.presenter.loadRoute();
    }

    @Override
    public Location getLocation() {
        // Supplies the device location for the view contract, creating a new GeolocationUtil on
        // each call.
        return new GeolocationUtil().getLocation();
    }

    @Override
    public void connectionError() {
        Toast.makeText(getLifecycleActivity(), R.string.error_connection,
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void clearAdapter() {
        this.listView.setAdapter(null);
        this.listView.setVisibility(View.GONE);
        this.emptyTemplateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called by RouteFragment's refresh button when this tab is current. It logs rota_atualizada
     * and reloads.
     */
    public void refresh() {
        FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "rota_atualizada", null, "Rotas agendadas", BrirovioSharedPref.getUserName());
        this.presenter.loadRoute();
    }
}
