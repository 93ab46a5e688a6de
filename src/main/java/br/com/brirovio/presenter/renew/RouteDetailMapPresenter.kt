/*
 * Asks the REST service for a polyline through the stops that are neither finished nor missing
 * coordinates, then draws it on the map view. loadDestination runs only when the app is not marked
 * offline. It collects points in list order, calls the polyline endpoint off the main thread, and
 * hides progress on the main thread whether the call succeeds or fails. The response is a list of
 * coordinate pairs, which convertPositionsToLatLngList turns into map LatLng values.
 */
package br.com.brirovio.presenter.renew

import br.com.brirovio.model.entity.api.Point
import br.com.brirovio.model.entity.api.RouteDetail
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.RouteDetailMapView
import com.google.android.gms.maps.model.LatLng
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RouteDetailMapPresenter(
        private var db: AppDatabase,
        private var service: BrirovioRestService,
        private val view: RouteDetailMapView
) {

    fun loadDestination(destinations: List<RouteDetail>) {
        // Only an explicit false goes ahead; otherwise no progress is shown and no request is
        // made.
        if (BrirovioSharedPref.isAppOffline.get() == false) {
            view.showProgress()

            val destinationPoints = ArrayList<Point>()

            for (r in destinations) {
                // Finished stops and stops without a location are left out, so the line covers
                // only remaining located destinations, in list order.
                if (!r.isFinished && r.address.geolocation.latitude != null && r.address.geolocation.longitude != null)
                    destinationPoints.add(
                            Point(
                                    r.address.geolocation.latitude,
                                    r.address.geolocation.longitude
                            )
                    )
            }

            // The request is sent even when no points qualify. Its subscription is not stored, so
            // nothing here cancels it.
            service.api.polyline(destinationPoints)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ArrayList<ArrayList<Double>>> {
                        override fun onError(e: Throwable?) {
                            view.hideProgress()
                        }

                        override fun onNext(positions: ArrayList<ArrayList<Double>>?) {
                            view.hideProgress()
                            // A null body only hides progress and leaves the current direction on
                            // the map unchanged.
                            positions?.let {
                                view.setDirection(convertPositionsToLatLngList(it))
                            }
                        }

                        override fun onCompleted() {
                        }
                    })
        }
    }

    /**
     * Each inner list is read as longitude then latitude; for example, [-46.6, -23.5] becomes
     * LatLng(-23.5, -46.6). Every inner list must hold at least two values, or indexing throws.
     */
    fun convertPositionsToLatLngList(points: ArrayList<ArrayList<Double>>): ArrayList<LatLng> {
        val positions = ArrayList<LatLng>()
        points.forEach {
            positions.add(LatLng(it[1], it[0]))
        }
        return positions
    }
}
