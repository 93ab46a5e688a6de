package br.com.brirovio.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtil {

    /**
     * Logs an event of the route tabs (tab shown/closed/refreshed, route opened/accepted/...),
     * with the route id when there is one, the tab name and the driver's name. Skipped when the
     * fragment is not attached (no context).
     */
    public static void sendRouteTabEvent(Context context, String event, String routeId, String tab, String userName) {
        if (context == null) return;
        Bundle bundle = new Bundle();
        // When there is no route, the key is left out rather than sent empty.
        if (routeId != null) bundle.putString("route_id", routeId);
        bundle.putString("tab", tab);
        bundle.putString("name", userName);
        // Firebase drops an event whose name breaks its naming rules, such as letters, digits and
        // underscores only.
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
