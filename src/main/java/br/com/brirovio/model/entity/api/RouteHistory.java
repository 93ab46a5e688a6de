package br.com.brirovio.model.entity.api;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper whose data is the list of finished routes in the requested period.
 */
public class RouteHistory implements Serializable {

    /**
     * Null when the response has no data field.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One finished route; Serializable so it can travel as the "routeHistory" extra.
     */
    public static class Data implements Serializable {
        /**
         * All fields are boxed, so a field missing from the response reads as null. Unboxing such
         * a field throws.
         */
        private Long id;
        private String startDate;
        private Double price;
        private Integer servicesCount;
        private Double googleDistance;
        private Double googleEstimatedTime;

        public Long getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getServicesCount() {
            return servicesCount;
        }

        public Double getGoogleDistance() {
            return googleDistance;
        }

        public Double getGoogleEstimatedTime() {
            return googleEstimatedTime;
        }
    }
}
