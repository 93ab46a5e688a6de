/*
 * Holds a route offer as read from JSON: its identification, schedule and place text, price,
 * distances, stop count, the first job's coordinates and the vehicles that can take it. Only
 * security has a setter, so it is the one value the app can change after loading; isFlex derives
 * the route kind from type.
 */
package br.com.brirovio.model.entity.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A route offered to (or scheduled for) the driver; Serializable so it can travel as the "route"
 * extra.
 */
public class RouteOffer implements Serializable {

    private Long id;
    private String type;
    private String status;
    private String region;
    private String warehouse;
    private String schedule;
    private String estimatedTime;
    private String comments;
    private String security;
    /**
     * Primitive, so a missing price reads as 0.0, while the boxed distances below stay null when
     * absent and need a null check before unboxing.
     */
    private double price;
    private Double distance;
    private Double distanceToStart;
    /**
     * Maps the JSON key "delivery_radius"; every other field is matched by its own Java name.
     */
    @SerializedName("delivery_radius")
    private String deliveryRadius;
    private int stopCount;
    private Geolocation firstJobGeolocation;
    /**
     * Each vehicle carries its own price for this offer, which may differ from the offer's price
     * field.
     */
    private List<Vehicle> vehicles;

    public Long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getRegion() {
        return region;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getComments() {
        return comments;
    }

    public String getSecurity() {
        return security;
    }

    /**
     * Overwrites the value received from the API in this instance only.
     */
    public void setSecurity(String security) {
        this.security = security;
    }

    public double getPrice() {
        return price;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDistanceToStart() {
        return distanceToStart;
    }

    public String getDeliveryRadius() {
        return deliveryRadius;
    }

    public int getStopCount() {
        return stopCount;
    }

    public Geolocation getFirstJobGeolocation() {
        return firstJobGeolocation;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    /**
     * Flex routes are paid by the delivered volume; the type carries the label, compared ignoring
     * case, so a null type gives false.
     */
    public boolean isFlex() {
        return "flex".equalsIgnoreCase(type);
    }
}
