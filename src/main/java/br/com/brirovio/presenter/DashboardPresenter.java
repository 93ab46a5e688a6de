/*
 * Fills the dashboard from three independent REST calls: current figures, scheduled routes and
 * route history over a date range. loadDashboard shows progress and starts all three, and each
 * callback reports through hideProcess, which shares the countProcess counter. History entries are
 * cut to one per route, then summed per day for a chart, counted and totalled. onStop cancels
 * every subscription, and onResume replaces the container.
 */
package br.com.brirovio.presenter;

import br.com.brirovio.model.entity.api.DashboardCurrent;
import br.com.brirovio.model.entity.api.DashboardData;
import br.com.brirovio.model.entity.api.DashboardHistory;
import br.com.brirovio.model.entity.api.ListRouteOffer;
import br.com.brirovio.model.service.BrirovioRestService;
import br.com.brirovio.util.DateUtil;
import br.com.brirovio.view.contract.DashboardView;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DashboardPresenter {

    private final DashboardView view;
    private final BrirovioRestService service = BrirovioRestService.INSTANCE;
    /**
     * Replaced in onResume after onStop, because an unsubscribed CompositeSubscription
     * unsubscribes anything added to it at once.
     */
    private CompositeSubscription subscriptions;
    private int countProcess;

    public DashboardPresenter(DashboardView view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    public void loadDashboard(String dateInit, String dateEnd) {
        view.showProgress();
        view.hidePopupWindow();

        // Starting at 1 means the second callback to arrive brings the counter to 3 and hides the
        // progress; the third pushes it to 4 with no effect.
        countProcess = 1;
        loadDashboardCurrent();
        loadRouteScheduled();
        loadDashboardHistory(dateInit, dateEnd);
    }

    /**
     * Null dates default to a window from fifteen days ago to now, sent as yyyy-MM-dd and shown on
     * the view as dd/MM/yyyy; dates given by the caller pass unchanged and are not shown.
     */
    private void loadDashboardHistory(String dateInit, String dateEnd) {

        if (dateInit == null) {
            dateInit = DateUtil.format(getDateFrom(), "yyyy-MM-dd");
            view.setDateFrom(DateUtil.format(getDateFrom(), "dd/MM/yyyy"));

        }

        if (dateEnd == null) {
            dateEnd = DateUtil.format(new Date(), "yyyy-MM-dd");
            view.setDateTo(DateUtil.format(new Date(), "dd/MM/yyyy"));
        }

        // An invalid period reports filterErrorPeriod and starts no request, so this load never
        // calls hideProcess.
        if (DateUtil.isPeriodValid(dateInit, dateEnd)) {

            if (DateUtil.isPeriodValid(dateInit, dateEnd)) {

                Subscription subscription = service.getApi()
                        .getDashboardHistory(dateInit, dateEnd)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DashboardHistory>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Every error counts as a finished load, but only a 404 changes
                                // the screen: it alerts and resets the chart to empty and the
                                // count and total to zero.
                                hideProcess();
                                // Errors that are not HTTP responses keep code 0 and leave the
                                // history widgets unchanged.
                                int code = 0;
                                if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    code = httpException.code();
                                }

                                if (code == 404) {
                                    view.alertNotFound();
                                    view.loadRouteHistoryChart(groupByDate(null));
                                    view.loadRouteHistoryCount(0);
                                    view.loadRouteHistoryPrice(0.0);
                                }
                            }

                            @Override
                            public void onNext(DashboardHistory dashboardHistory) {
                                hideProcess();
                                // Only one entry per route reaches the chart, count and total.
                                List<DashboardData> histories = groupByRouteId(dashboardHistory);
                                view.loadRouteHistoryChart(groupByDate(histories));
                                view.loadRouteHistoryCount(getHistoryCount(histories));
                                view.loadRouteHistoryPrice(getHistoryTotalPrice(histories));
                            }
                        });

                subscriptions.add(subscription);
            } else {
                view.filterErrorPeriod();
            }

        } else {
            view.filterErrorPeriod();
        }
    }

    private void hideProcess() {
        countProcess++;
        if (countProcess == 3) view.hideProgress();
    }

    /**
     * Sums prices per day, then reverses the order: 10.0 and 5.0 on one day and 8.0 on the next
     * give {day1=15.0, day2=8.0}, returned as {day2=8.0, day1=15.0}; null input yields an empty
     * map.
     */
    private Map<String, Double> groupByDate(List<DashboardData> histories) {
        Map<String, Double> dateHistory = new LinkedHashMap<>();

        if (histories != null) {
            for (DashboardData history : histories) {
                Date date = DateUtil.format(history.getCreatedAt());
                String key = DateUtil.format(date, "dd/MM/yyyy");
                if (dateHistory.get(key) != null) {
                    dateHistory.put(key, dateHistory.get(key) + history.getPrice());
                } else {
                    dateHistory.put(key, history.getPrice());
                }
            }

            // Reverse the insertion order of the dates
            if (!dateHistory.isEmpty()) {
                Map<String, Double> dateHistoryAux = new LinkedHashMap<>();
                // The result is the reverse of the order the API sent, not a sort by date.
                for (int i = dateHistory.size() - 1; i >= 0; i--) {
                    String key = (String) dateHistory.keySet().toArray()[i];
                    dateHistoryAux.put(key, dateHistory.get(key));
                }
                return dateHistoryAux;
            }
        }

        return dateHistory;
    }

    /**
     * Returns 0.0 for a null list, which groupByRouteId yields for missing or empty history.
     */
    private Double getHistoryTotalPrice(List<DashboardData> histories) {
        Double totalPrice = 0.0;
        if (histories != null) {
            for (DashboardData item : histories) {
                totalPrice += item.getPrice();
            }
        }
        return totalPrice;
    }

    private Integer getHistoryCount(List<DashboardData> histories) {
        return histories == null ? 0 : histories.size();
    }

    private void loadDashboardCurrent() {
        Subscription subscription = service.getApi()
                .getDashboardCurrent()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DashboardCurrent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure counts as a finished load and leaves the current figures unset.
                        hideProcess();
                    }

                    @Override
                    public void onNext(DashboardCurrent dashboardCurrent) {
                        hideProcess();
                        view.loadRouteCurrentPrice(dashboardCurrent.getData().getPrice());
                        view.loadServiceOccurrence(dashboardCurrent.getData().getOccurrences());
                        view.loadServicePending(dashboardCurrent.getData().getPendingServices());
                    }
                });

        subscriptions.add(subscription);
    }

    private void loadRouteScheduled() {
        Subscription subscription = service.getApi()
                .getRouteAwaiting()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ListRouteOffer>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProcess();
                    }

                    @Override
                    public void onNext(Response<ListRouteOffer> listRouteResponse) {
                        hideProcess();
                        // Shows only how many routes the response lists.
                        view.loadRouteScheduled(listRouteResponse.body().getData().size());
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Keeps the time of day; Calendar.add rolls the month and year back as needed.
     */
    private Date getDateFrom() {
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);
        cal.add(Calendar.DATE, -15);
        return cal.getTime();
    }

    /**
     * A later entry with the same route replaces the value but keeps the first key's position:
     * A(route 1), B(route 2), C(route 1) gives [C, B]. Returns null for null or empty history.
     */
    private List<DashboardData> groupByRouteId(DashboardHistory dashboardHistory) {
        if (dashboardHistory == null) return null;

        Map<Long, DashboardData> routeMap = new LinkedHashMap<>();
        for (DashboardData data : dashboardHistory.getData()) {
            routeMap.put(data.getRouteId(), data);
        }

        if (!routeMap.isEmpty()) {
            List<DashboardData> routeList = new LinkedList<>();
            for (Map.Entry<Long, DashboardData> entry : routeMap.entrySet()) {
                routeList.add(entry.getValue());
            }
            return routeList;
        } else {
            return null;
        }
    }

    /**
     * Cancels pending requests so no callback reaches a stopped view.
     */
    public void onStop() {
        subscriptions.unsubscribe();
    }

    /**
     * Must run before loading again after onStop, or new loads would be cancelled as soon as they
     * are added.
     */
    public void onResume() {
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }
}
