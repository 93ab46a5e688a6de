/*
 * Loads the driver's route history for a date range and gives it to the view grouped by day,
 * newest day first. loadHistory fills in any missing bound, writes it back to the view in
 * dd/MM/yyyy and checks the period. It then requests the history with yyyy-MM-dd dates off the
 * main thread and handles the result on the main thread. groupByDate turns the flat response into
 * an ordered map from day key to entries. onStop and onResume manage the shared
 * CompositeSubscription, so requests still running are dropped when the screen stops.
 */
package br.com.brirovio.presenter;

import br.com.brirovio.model.entity.api.RouteHistory;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.util.DateUtil;
import br.com.brirovio.view.contract.HistoryView;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HistoryPresenter {

    private final HistoryView view;
    private final BrirovioRestService service = BrirovioRestService.INSTANCE;
    /**
     * Not final because onResume replaces it after onStop has unsubscribed it. An unsubscribed
     * CompositeSubscription unsubscribes anything added later straight away, so no later request
     * would deliver without the swap.
     */
    private CompositeSubscription subscriptions;

    public HistoryPresenter(HistoryView view) {
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * Either argument may be null, which selects the default bound: fifteen days ago or today.
     * Non-null values go to the API as given.
     */
    public void loadHistory(String dateFrom, String dateTo) {
        if(dateFrom == null){
            dateFrom = DateUtil.format(getDateFrom(), "yyyy-MM-dd");
            view.setDateFrom(DateUtil.format(getDateFrom(), "dd/MM/yyyy"));
        }

        if(dateTo == null){
            dateTo = DateUtil.format(new Date(), "yyyy-MM-dd");
            view.setDateTo(DateUtil.format(new Date(), "dd/MM/yyyy"));
        }

        // An invalid period only reports the filter error. No progress is shown and no request is
        // made.
        if (!DateUtil.isPeriodValid(dateFrom, dateTo)) {
            view.filterErrorPeriod();
            return;
        }

        view.showProgress();
        view.hidePopupWindow();

        final Subscription subscription = service.getApi()
                .getRouteHistory(dateFrom, dateTo)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RouteHistory>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A 404 is treated as an empty history: the not-found alert is shown and the
                    // view still gets an empty map, so the old list is replaced. Any other error,
                    // including non-HTTP errors whose status stays 0, shows the generic error.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideProgress();
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
                            view.historyError();
                        } else   {
                            int statusCode=0;
                            if(e instanceof HttpException){
                                statusCode = ((HttpException) e).code();
                            }
                            if(statusCode==404){
                                view.alertNotFound();
                                view.loadHistory(groupByDate(null));
                            }else{
                                view.historyError();
                            }
                        }
                    }

                    @Override
                    public void onNext(RouteHistory routeHistory) {
                        view.loadHistory(groupByDate(routeHistory));
                        view.hideProgress();
                    }
                });

        subscriptions.add(subscription);
    }

    public void onStop() {
        subscriptions.unsubscribe();
    }

    public void onResume() {
        if (subscriptions.isUnsubscribed())
            subscriptions = new CompositeSubscription();
    }

    /**
     * A null response gives an empty map. Example: entries a, b and c starting on 01/03, 01/03 and
     * 02/03 group as {01/03: [a, b], 02/03: [c]} in first-seen order. The reversal then returns
     * {02/03: [c], 01/03: [a, b]}.
     */
    private Map<String, List<RouteHistory.Data>> groupByDate(RouteHistory routeHistory) {

        final Map<String, List<RouteHistory.Data>> groupedHistory = new LinkedHashMap<>();
        String dateFormat = "dd/MM/yyyy";

        if (routeHistory == null) {
            return groupedHistory;
        }

        for (final RouteHistory.Data data : routeHistory.getData()) {

            // The nested format calls reduce the start timestamp to a dd/MM/yyyy day key, so
            // entries on the same day share one list.
            final String startDate = DateUtil.format(DateUtil.format(data.getStartDate()), dateFormat);

            if (groupedHistory.get(startDate) != null) {
                groupedHistory.get(startDate).add(data);
            } else {
                List<RouteHistory.Data> dataList = new ArrayList<RouteHistory.Data>();
                dataList.add(data);
                groupedHistory.put(startDate, dataList);
            }
        }
        if (groupedHistory.size() > 0) {
            // reverse the order of the date groups
            final Map<String, List<RouteHistory.Data>> orderGroupedHistory = new LinkedHashMap<>();
            // Reads the keys from last to first into a new LinkedHashMap. This reverses the day
            // order and keeps each day's list, with its response order, unchanged.
            for (int i = groupedHistory.size() - 1; i >= 0; i--) {
                String date = groupedHistory.keySet().toArray()[i].toString();
                orderGroupedHistory.put(date, groupedHistory.get(date));
            }
            return orderGroupedHistory;
        }
        return groupedHistory;
    }

    private Date getDateFrom() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -15);
        return calendar.getTime();
    }


}
