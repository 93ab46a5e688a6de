/*
 * Screen callbacks for a route history list grouped by string key, with a date range, error and
 * empty-result alerts, popup closing and a request to open the filter.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.RouteHistory;

import java.util.List;
import java.util.Map;

public interface HistoryView {
    void showProgress();
    void hideProgress();
    void loadHistory(Map<String, List<RouteHistory.Data>> histories);
    void historyError();
    void setDateFrom(String dateFrom);
    void setDateTo(String dateTo);
    void filterErrorPeriod();
    void alertNotFound();
    void hidePopupWindow();
    void openFilter();
}
