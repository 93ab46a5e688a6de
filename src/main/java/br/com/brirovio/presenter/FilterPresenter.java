/*
 * Loads the driver's region preferences from the REST service into the filter view and sends the
 * driver's selection back. Both requests run on a new thread and deliver results on the main
 * thread, and their subscriptions are not stored.
 */
package br.com.brirovio.presenter;

import br.com.brirovio.model.entity.api.MacroRegion;
import br.com.brirovio.model.entity.api.MacroRegionPost;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.view.contract.FilterView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterPresenter {

    private final FilterView view;
    private final BrirovioRestService service = BrirovioRestService.INSTANCE;

    public FilterPresenter(FilterView view) {
        this.view = view;
    }

    public void loadRegion() {
        service.getApi()
                .getDriverPreferences()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MacroRegion>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Progress is hidden on both outcomes; on failure the view gets
                        // loadRegionsError instead of data.
                        view.hideProgress();
                        view.loadRegionsError();
                    }

                    @Override
                    public void onNext(MacroRegion macroRegion) {
                        view.loadRegions(macroRegion);
                        view.hideProgress();
                    }
                });
    }

    public void sendSelection(MacroRegionPost macroRegionPost) {
        service.getApi().putPreferences(macroRegionPost)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Since the response body type is Void, onNext receives null and only signals
                    // that the request succeeded.
                    @Override
                    public void onNext(Void aVoid) {
                        // The view is told only on success; an error produces no callback to it.
                        view.onSaveRegion();
                    }
                });
    }
}
