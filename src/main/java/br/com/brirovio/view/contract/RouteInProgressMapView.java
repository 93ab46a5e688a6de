/*
 * Map screen callbacks for progress toggling and setting a title.
 */
package br.com.brirovio.view.contract;

public interface RouteInProgressMapView {
    void showProgress();
    void hideProgress();
    void setTitle(String title);
}
