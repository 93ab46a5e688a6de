/*
 * Screen callbacks that show a route-detail list, or report a load or connection failure, around a
 * progress indicator.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.ListRouteDetail;

public interface HistoryDetailView {
    void showProgress();
    void hideProgress();
    void loadHistoryDetail(ListRouteDetail histories);
    void errorHistoryDetail();
    void connectionError();
}
