/*
 * Wraps a route response whose Jobs payload holds a route offer, a bypass and a list of job
 * details. Callers pull filtered views from that list by job type or by state. The filters compare
 * the type and state strings case-insensitively and return new lists, leaving the stored list
 * untouched. getValidJobs also records the first in-progress job in routeInProgress, so that field
 * is only up to date after it has run.
 */
package br.com.brirovio.model.entity.api;

import br.com.brirovio.model.entity.api.renew.RouteBypass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListRouteDetail implements Serializable {

    private Jobs data;

    public class Jobs implements Serializable {
        private RouteBypass bypass;
        private RouteOffer route;
        private List<RouteDetail> jobs;
        /**
         * Filled as a side effect of getValidJobs. It can also be read and written directly
         * because it is public.
         */
        public RouteDetail routeInProgress;

        public RouteOffer getRoute() {
            return route;
        }

        public void setRoute(RouteOffer route) {
            this.route = route;
        }

        public List<RouteDetail> getJobs() {
            return jobs;
        }

        public void setJobs(List<RouteDetail> jobs) {
            this.jobs = jobs;
        }

        public RouteDetail getRouteInProgress() {
            return routeInProgress;
        }
        public void setRouteInProgress(RouteDetail routeInProgress) {
            this.routeInProgress = routeInProgress;
        }

        public RouteBypass getBypass() {
            return bypass;
        }

        public void setBypass(RouteBypass bypass) {
            this.bypass = bypass;
        }

        /**
         * Unlike getValidJobs, this has no null check on jobs, so the list must be set. Each job
         * also needs a non-null job type for the comparison.
         */
        public List<RouteDetail> getDelivery(){
            List<RouteDetail> delivery = new ArrayList<>();
            for(RouteDetail j : this.jobs){
                if(j.getJobType().equalsIgnoreCase("delivery")){
                    delivery.add(j);
                }
            }
            return delivery;
        }

        public  List<RouteDetail> getPickup(){
            List<RouteDetail> pickup = new ArrayList<>();
            for(RouteDetail j : this.jobs){
                if(j.getJobType().equalsIgnoreCase("pickup")){
                    pickup.add(j);
                }
            }
            return pickup;
        }

        /**
         * Filters on state, not job type, so every job in the list needs a non-null state.
         */
        public  List<RouteDetail> getDelivered(){
            List<RouteDetail> delivered = new ArrayList<>();
            for(RouteDetail j : this.jobs){
                if(j.getState().equalsIgnoreCase("delivered")){
                    delivered.add(j);
                }
            }
            return delivered;
        }

        /**
         * Matches the state "PickedUp" in any letter case, so "pickedup" also counts.
         */
        public  List<RouteDetail> getPickupUp(){
            List<RouteDetail> pickedUp = new ArrayList<>();
            for(RouteDetail j : this.jobs){
                if(j.getState().equalsIgnoreCase("PickedUp")){
                    pickedUp.add(j);
                }
            }
            return pickedUp;
        }

        /**
         * Keeps jobs whose state is "inprogress" in any case, or whose lowercased state contains
         * "awaiting". For states [Awaiting_Pickup, InProgress, Delivered, inprogress], it returns
         * the first, second and fourth jobs and sets routeInProgress to the second. A null jobs
         * list yields an empty list. If no job is in progress, routeInProgress keeps whatever it
         * held before.
         */
        public List<RouteDetail> getValidJobs(){
            List<RouteDetail> validStates = new ArrayList<>();
            long firstInProgressJobId = 0;
            if(this.jobs != null) {
                for (RouteDetail j : this.jobs) {
                    if (j.getState().equalsIgnoreCase("inprogress")
                            || j.getState().toLowerCase().contains("awaiting")) {
                        validStates.add(j);
                    }
                    if (firstInProgressJobId == 0 && j.getState().equalsIgnoreCase("inprogress")) {
                        this.setRouteInProgress(j);
                        firstInProgressJobId = j.getId();
                    }
                }
            }
            return validStates;
        }
    }

    public Jobs getData() {
        return data;
    }

    public void setData(Jobs data) {
        this.data = data;
    }
}
