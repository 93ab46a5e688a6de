package br.com.brirovio.model.entity.api;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper whose data is the list of route offers.
 */
public class ListRouteOffer implements Serializable {

    private List<RouteOffer> data;

    public List<RouteOffer> getData() {
        return data;
    }

    public void setData(List<RouteOffer> data) {
        this.data = data;
    }
}
