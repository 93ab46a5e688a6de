package br.com.brirovio.model.entity.api;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Coordinates of an address; boxed so a missing coordinate reads as null. Parcelable for Address
 * and Serializable for AddressDetail.
 */
public class Geolocation implements Parcelable, Serializable {

    /**
     * Boxed so that Gson leaves a coordinate missing from the JSON as null instead of 0.0.
     */
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * A Location with no provider holding these coordinates; a null coordinate throws.
     */
    public Location toLocation() {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue writes a type tag, so a null coordinate survives the parcel. The CREATOR must
        // read the values in this same order.
        out.writeValue(latitude);
        out.writeValue(longitude);
    }

    public static final Creator<Geolocation> CREATOR = new Creator<Geolocation>() {
        @Override
        public Geolocation createFromParcel(Parcel in) {
            // Read in the order writeToParcel writes them.
            Geolocation geolocation = new Geolocation();
            // readValue gives back null for a null that was written.
            geolocation.latitude = (Double) in.readValue(Double.class.getClassLoader());
            geolocation.longitude = (Double) in.readValue(Double.class.getClassLoader());
            return geolocation;
        }

        @Override
        public Geolocation[] newArray(int size) {
            return new Geolocation[size];
        }
    };
}
