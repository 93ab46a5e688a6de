/*
 * Tab showing the route in progress, loaded by RouteCurrentPresenter, which is backed by the Room
 * database from RoomDBHelper. Each load asks the presenter for both the route and the receipt
 * checks. Loads happen when the tab becomes visible, on resume while visible, or on refresh.
 * updateRoute stores the route, records its id as the current route in BrirovioSharedPref, and
 * shows it as a one-row list. Tapping that row opens RouteInProgressActivity by id and finishes
 * the host. clearAdapter swaps in a placeholder with a no-route message.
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
import androidx.appcompat.widget.AppCompatTextView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.renew.Route;
import br.com.brirovio.presenter.RouteCurrentPresenter;
import br.com.brirovio.util.FirebaseAnalyticsUtil;
import br.com.brirovio.util.GeolocationUtil;
import br.com.brirovio.util.RoomDBHelper;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.contract.RouteCurrentView;
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity;
import br.com.brirovio.view.ui.adapter.RouteCurrentAdapter;
import br.com.brirovio.view.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RouteCurrentFragment extends BaseFragment implements RouteCurrentView, AdapterView.OnItemClickListener {

    private Route route;
    private RouteCurrentPresenter presenter;
    private ListView listView;
    private LinearLayout emptyTemplateLayout;
    private AppCompatTextView emptyTemplateLayoutText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_route_current, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.listView = view.findViewById(R.id.ul_lv_route_offer);
        this.emptyTemplateLayout = view.findViewById(R.id.ul_lv_route_current_empty_template);
        this.emptyTemplateLayoutText = view.findViewById(R.id.ul_lv_route_current_empty_template_text);
        // requireActivity throws when detached, but the fragment is attached once it has a view.
        this.presenter = new RouteCurrentPresenter(RoomDBHelper.Companion.appDatabase(requireActivity()), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity check protects the presenter construction below, which calls
        // requireActivity. A hint that arrives while detached falls to the else branch and only
        // logs a closed-tab event.
        if (isVisibleToUser && getLifecycleActivity() != null) {
            FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "aba_visualizada", null, "Rotas em andamento", BrirovioSharedPref.getUserName());
            if (this.presenter == null)
                this.presenter = new RouteCurrentPresenter(RoomDBHelper.Companion.appDatabase(requireActivity()), this);
            this.presenter.loadRoute();
            this.presenter.loadReceiptChecks();
        } else {
            FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "aba_fechada", null, "Rotas em andamento", BrirovioSharedPref.getUserName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is ignored because the list holds only the single route stored by
        // updateRoute, so any row maps to route.
        FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "rota_acessada", String.valueOf(route.getId()), "Rotas em andamento", BrirovioSharedPref.getUserName());
        Intent intent = new Intent(getLifecycleActivity(), RouteInProgressActivity.class);
        // Only the numeric id is passed, not the Route object.
        intent.putExtra("routeId", route.getId());
        startActivity(intent);
        getLifecycleActivity().finish();
    }

    @Override
    public void updateRoute(Route route) {
        this.route = route;
        // Persisting the id makes the current route readable outside this fragment.
        BrirovioSharedPref.getCurrentRouteId().set(route.getId());
        // The single route is wrapped in a one-element list because the adapter takes a List.
        List<Route> routes = new ArrayList<Route>();
        routes.add(route);
        RouteCurrentAdapter adapter = new RouteCurrentAdapter(getLifecycleActivity(), R.layout.activity_route_current_item, routes);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setVisibility(View.VISIBLE);
        this.emptyTemplateLayout.setVisibility(View.GONE);
    }

    @Override
    public void errorRoute() {
        // Skipped when detached, since the Toast needs the activity as its context.
        if (getLifecycleActivity() != null)
            Toast.makeText(getLifecycleActivity(), R.string.error_loading_inprogress, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while visible, so a hidden pager page does not fetch on every resume.
        if (getUserVisibleHint()) {
            this.presenter.loadRoute();
            this.presenter.loadReceiptChecks();
        }
    }

    @Override
    public Location getLocation() {
        return new GeolocationUtil().getLocation();
    }

    @Override
    public void clearAdapter() {
        this.listView.setAdapter(null);
        this.listView.setVisibility(View.GONE);
        this.emptyTemplateLayout.setVisibility(View.VISIBLE);
        // Sets the placeholder text to the no-route-in-progress message on each clear.
        emptyTemplateLayoutText.setText(R.string.no_routeinprogress);
    }

    public void refresh() {
        FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "rota_atualizada", null, "Rotas em andamento", BrirovioSharedPref.getUserName());
        this.presenter.loadRoute();
        this.presenter.loadReceiptChecks();
    }

    @Override
    public void connectionError() {
        Toast.makeText(getLifecycleActivity(), R.string.error_connection,
                Toast.LENGTH_LONG).show();
    }
}
