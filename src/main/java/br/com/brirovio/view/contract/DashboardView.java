/*
 * Callbacks a dashboard screen implements so calling code can toggle a progress indicator, set the
 * date range, report a bad period or an empty result, and fill route and service totals plus a
 * chart keyed by string.
 */
package br.com.brirovio.view.contract;

import java.util.Map;

public interface DashboardView {
    void showProgress();
    void hideProgress();
    void alertNotFound();
    void filterErrorPeriod();
    void setDateFrom(String dateFrom);
    void setDateTo(String dateTo);
    void loadRouteHistoryPrice(Double historyPrice);
    void loadRouteHistoryCount(Integer historyCount);
    void loadRouteScheduled(Integer routeScheduled);
    void loadRouteCurrentPrice(Double currentPrice);
    void loadServicePending(Integer servicePending);
    void loadServiceOccurrence(Integer serviceOccurrence);
    void loadRouteHistoryChart(Map<String, Double> data);
    void hidePopupWindow();
}
