/*
 * Contract for views that show a progress indicator, optionally titled, and hide it.
 */
package br.com.brirovio.view.ui.base;

public interface BaseView {
    void showProgress(String title, String msg);

    void showProgress();

    void hideProgress();
}
