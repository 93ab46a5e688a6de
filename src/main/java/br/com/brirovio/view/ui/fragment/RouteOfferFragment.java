/*
 * Shows a tab listing the available route offers, loads them through a presenter and can narrow
 * them by a stop-count range and a set of regions kept in shared preferences. The presenter is
 * built in onViewCreated, or lazily when the tab becomes visible, and reports back through
 * updateRouteOffer, clearAdapter, errorRouteOffer and connectionError. updateRouteOffer caches the
 * full result in routeOffer, which setFilterOn and setFilterOff both read to rebuild the list and
 * its count label. Picking a route opens its detail screen and finishes the hosting activity,
 * while loads, filter changes and clicks are reported to analytics.
 */
package br.com.brirovio.view.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.brirovio.R;
import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.model.entity.api.RouteOffer;
import br.com.brirovio.model.entity.api.Sector;
import br.com.brirovio.model.entity.api.Sectors;
import br.com.brirovio.model.entity.api.User;
import br.com.brirovio.presenter.RouteOfferPresenter;
import br.com.brirovio.util.DateUtil;
import br.com.brirovio.util.FirebaseAnalyticsUtil;
import br.com.brirovio.util.GeolocationUtil;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;
import br.com.brirovio.view.contract.RouteOfferView;
import br.com.brirovio.view.ui.activity.ChooseFiltersActivity;
import br.com.brirovio.view.ui.activity.ChooseFiltersActivityKt;
import br.com.brirovio.view.ui.activity.RouteDetailActivity;
import br.com.brirovio.view.ui.adapter.RouteAdapter;
import br.com.brirovio.view.ui.base.BaseFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteOfferFragment extends BaseFragment implements RouteOfferView, AdapterView.OnItemClickListener {

    private ListView listView;
    private LinearLayout emptyTemplateLayout;
    private AppCompatTextView emptyTemplateLayoutText;
    private RouteOfferPresenter presenter;
    private RouteAdapter routeAdapter;
    private LinearLayout layout_filter;
    /**
     * Full, unfiltered result of the last load. Filtering always starts from this list, so
     * clearing the filter restores every route without another request.
     */
    private ListRouteOffer routeOffer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_route_current, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = view.findViewById(R.id.ul_lv_route_offer);
        emptyTemplateLayout = view.findViewById(R.id.ul_lv_route_current_empty_template);
        layout_filter = view.findViewById(R.id.layout_filter);
        emptyTemplateLayoutText = view.findViewById(R.id.ul_lv_route_current_empty_template_text);
        emptyTemplateLayoutText.setText(R.string.no_routes_available);

        presenter = new RouteOfferPresenter(this);

        presenter.sendToken();

        // The filter choices made in ChooseFiltersActivity are not returned here. They take effect
        // when onResume reloads while the tab is visible and updateRouteOffer reapplies the saved
        // filter state.
        view.findViewById(R.id.bt_filter).setOnClickListener(v ->
                startActivity(new Intent(getLifecycleActivity(), ChooseFiltersActivity.class))
        );

        view.findViewById(R.id.bt_clear_filter).setOnClickListener(v ->
                setFilterOff()
        );
    }

    /**
     * Returns without logging if there is no context, or if the stored user lacks personal info or
     * sectors. A missing macro sector or sector list is sent as an empty string rather than
     * skipping the event.
     */
    private void sendFirebaseAnalyticsEvent(String eventName, String routeId) {
        Context context = getContext();
        User user = BrirovioSharedPref.getUser().get(null);
        if (context == null || user == null || user.getPersonal_info() == null || user.getPersonal_info().getSectors() == null) {
            return;
        }
        Sectors sectors = user.getPersonal_info().getSectors();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("route_id", routeId);
        params.putString("screen", "Rotas disponíveis");
        params.putString("event_date", DateUtil.format(Calendar.getInstance().getTime(), null));
        params.putString("macro_sector", sectors.getMacro_sector() != null ? sectors.getMacro_sector().getName() : "");
        params.putString("sectors", sectors.getSectors() != null ? sectorsToString(sectors.getSectors()) : "");
        params.putString("micro_sectors", sectors.getMicro_sectors() != null ? sectorsToString(sectors.getMicro_sectors()) : "");
        firebaseAnalytics.logEvent(eventName, params);
    }

    /**
     * Only the first inner list is formatted. For example, names A and B give "[A, B]", and the
     * closing bracket is added only after the last element.
     */
    private String sectorsToString(List<List<Sector>> sectors) {
        List<Sector> sectorList = sectors.get(0);
        StringBuilder sectorSB = new StringBuilder();
        sectorSB.append("[");
        for (int i = 0; i < sectorList.size(); i++) {
            if (i == sectorList.size() - 1) {
                sectorSB.append(sectorList.get(i).getName());
                sectorSB.append("]");
            } else {
                sectorSB.append(sectorList.get(i).getName());
                sectorSB.append(", ");
            }
        }
        return sectorSB.toString();
    }

    /**
     * Reads routeOffer, so it needs a load to have arrived. It stores the flag as false, shows the
     * grey bar with the filter button instead of the clear button, and rebinds the full list with
     * its total count.
     */
    private void setFilterOff() {
        getSharedPreferences().edit().putBoolean("isFilterOn", false).apply();
        layout_filter.setVisibility(View.VISIBLE);
        layout_filter.setBackgroundColor(Color.parseColor("#ECECEC"));
        requireView().findViewById(R.id.bt_filter).setVisibility(View.VISIBLE);
        requireView().findViewById(R.id.bt_clear_filter).setVisibility(View.GONE);
        ((TextView) requireView().findViewById(R.id.text_offers_available)).setText(routeOffer.getData().size()+" rotas disponíveis");
        setAdapter(routeOffer.getData());

        try {
            JSONObject mixpanelMessage = new JSONObject();
            mixpanelMessage.put("Tela", "Rotas Disponiveis");
            getMixpanel().track("Visualização de Tela - Rotas Disponiveis - Filtro de Rotas Removido", mixpanelMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setFilterOn() {
        // Regions are stored as one string joined by comma and space, so "Norte, Sul" becomes
        // ["Norte", "Sul"]. With nothing saved, the list holds a single empty string, so only
        // routes with an empty region can match. Missing stop bounds fall back to the filter
        // screen's MIN_STOPS and MAX_STOPS.
        List<String> listRegions = new ArrayList<>(Arrays.asList(getSharedPreferences().getString("regionsSelected", "").split(", ")));
        int minValue = getSharedPreferences().getInt("minValue", ChooseFiltersActivityKt.MIN_STOPS);
        int maxValue = getSharedPreferences().getInt("maxValue",ChooseFiltersActivityKt.MAX_STOPS);

        try {
            JSONObject mixpanelMessage = new JSONObject();
            mixpanelMessage.put("Tela", "Rotas Disponiveis");
            mixpanelMessage.put("Regiões", listRegions);
            mixpanelMessage.put("Minimo de Paradas", minValue);
            mixpanelMessage.put("Maximo de Paradas", maxValue);
            getMixpanel().track("Visualização de Tela - Rotas Disponiveis - Filtro de Rotas Aplicado", mixpanelMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        layout_filter.setVisibility(View.VISIBLE);
        layout_filter.setBackgroundColor(Color.parseColor("#F6D3D7"));
        requireView().findViewById(R.id.bt_filter).setVisibility(View.GONE);
        requireView().findViewById(R.id.bt_clear_filter).setVisibility(View.VISIBLE);

        List<RouteOffer> routeList = new ArrayList<>();
        // A route is kept when its stop count lies in the inclusive range and its region equals
        // any selected region, ignoring case. For example, with min 2 and max 5, a route with 3
        // stops in "norte" matches the selection "Norte". The break stops a route from being added
        // twice when regions repeat.
        for (RouteOffer i : routeOffer.getData()) {
            if ( i.getStopCount() >= minValue && i.getStopCount() <= maxValue) {
                for (String region : listRegions) {
                    if (i.getRegion().equalsIgnoreCase(region)) {
                        routeList.add(i);
                        break;
                    }
                }
            }
        }

        // The label shows filtered over total, for example "3 de 10 rotas disponíveis".
        setAdapter(routeList);
        ((TextView) requireView().findViewById(R.id.text_offers_available)).
                setText(routeList.size()+" de "+routeOffer.getData().size()+" rotas disponíveis");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The load runs only when the tab is shown, the host activity exists and the enableRoute
        // preference is true (default true). Any other case, including a visible tab with the
        // preference off, falls to the "aba_fechada" event. The presenter is created here too
        // because this callback may arrive before onViewCreated has built it.
        if (isVisibleToUser && getLifecycleActivity() != null && getSharedPreferences().getBoolean("enableRoute", true)) {
            FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "aba_visualizada", null, "Rotas disponíveis", BrirovioSharedPref.getUserName());
            if (presenter == null) {
                presenter = new RouteOfferPresenter(this);
            }
            presenter.loadRouteOffer();
        }
        else {
            FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "aba_fechada", null, "Rotas disponíveis", BrirovioSharedPref.getUserName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onRouteClick(position);
    }

    /**
     * The position indexes the current adapter, which holds the filtered list while a filter is
     * on. The host activity is finished right after the detail screen starts.
     */
    private void onRouteClick(int position) {
        FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "rota_acessada", routeAdapter.getItem(position).getId().toString(), "Rotas disponíveis", BrirovioSharedPref.getUserName());
        Intent intent = new Intent(getLifecycleActivity(), RouteDetailActivity.class);
        intent.putExtra("route", routeAdapter.getItem(position));
        startActivity(intent);
        getLifecycleActivity().finish();
    }

    @Override
    public void updateRouteOffer(ListRouteOffer routeOffer) {
        this.routeOffer = routeOffer;
        setAdapter(routeOffer.getData());
        try {
            String ids = "";
            for (RouteOffer i : this.routeOffer.getData()) {
                // Route ids 4 and 9 produce " - 4 - 9".
                ids += " - "+String.valueOf(i.getId());
            }

            JSONObject mixpanelMessage = new JSONObject();
            mixpanelMessage.put("Tela", "Rotas Disponiveis");
            mixpanelMessage.put("Todas Rotas Visualizadas", ids);
            getMixpanel().track("Visualização de Tela - Rotas Disponiveis - Rotas Visualizadas", mixpanelMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The empty template is hidden here, undoing clearAdapter once routes arrive again.
        emptyTemplateLayout.setVisibility(View.GONE);

        if (getSharedPreferences().getBoolean("isFilterOn", false)){
            setFilterOn();
        } else {
            setFilterOff();
        }
    }

    /**
     * A new adapter is built on every call. Both the list's own item click and the adapter's
     * ItemClickInterface callback lead to onRouteClick. Setting the list visible undoes the hiding
     * done by clearAdapter.
     */
    private void setAdapter(List<RouteOffer> routeOffer) {
        routeAdapter = new RouteAdapter(
                getLifecycleActivity(), R.layout.activity_route_offer_item, routeOffer,
                new RouteAdapter.ItemClickInterface() {
                    @Override
                    public void onClick(int position) {
                        onRouteClick(position);
                    }
                }
        );
        listView.setOnItemClickListener(this);
        listView.setAdapter(routeAdapter);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorRouteOffer() {
        Toast.makeText(getLifecycleActivity(), "Erro ao carregar lista", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards the lifecycle to the presenter, which therefore must already exist when the
        // fragment stops.
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume while the tab is the visible one, so returning from the filter
        // screen refreshes the list.
        presenter.onResume();
        if (getUserVisibleHint())
            presenter.loadRouteOffer();
    }

    @Override
    public void connectionError() {
        Toast.makeText(getLifecycleActivity(), R.string.error_connection, Toast.LENGTH_LONG).show();
    }

    @Override
    public Location getLocation() {
        // Location is taken from a new GeolocationUtil on every call. Nothing is cached in the
        // fragment.
        GeolocationUtil geolocationUtil = new GeolocationUtil();

        return geolocationUtil.getLocation();
    }

    @Override
    public void clearAdapter() {
        // Only the display is cleared. routeOffer keeps the previous result, so the filter methods
        // would still read the old list.
        listView.setAdapter(null);
        routeAdapter = null;
        listView.setVisibility(View.GONE);
        emptyTemplateLayout.setVisibility(View.VISIBLE);
        emptyTemplateLayoutText.setText(getString(R.string.no_routes_available));
    }

    @Override
    public void hideFilter() {
        layout_filter.setVisibility(View.GONE);
    }

    /**
     * Reloads through the presenter, so it relies on onViewCreated or setUserVisibleHint having
     * created it.
     */
    public void refresh() {
        FirebaseAnalyticsUtil.sendRouteTabEvent(getContext(), "rota_atualizada", null, "Rotas disponíveis", BrirovioSharedPref.getUserName());
        presenter.loadRouteOffer();
    }

    /**
     * The filter flag, filter values and enableRoute all come from this single preference store.
     */
    private SharedPreferences getSharedPreferences() {
        return BrirovioSharedPref.INSTANCE.getPref();
    }

}
