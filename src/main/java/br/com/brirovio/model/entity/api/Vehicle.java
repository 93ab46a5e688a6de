/*
 * Vehicle with id, name and plate fixed at construction and a price that can be changed
 * afterwards, so the same vehicle can be repriced for a route offer.
 */
package br.com.brirovio.model.entity.api;

import java.io.Serializable;

/**
 * A vehicle the driver can take a route offer with, priced for that route.
 */
public class Vehicle implements Serializable {

    private int id;
    private String name;
    private String plate;
    private double price;

    public Vehicle(int id, String name, String plate, double price) {
        this.id = id;
        this.name = name;
        this.plate = plate;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPlate() {
        return plate;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Changes this instance in place, so every list or offer holding a reference to it sees the
     * new price.
     */
    public void setPrice(double price) {
        this.price = price;
    }
}
