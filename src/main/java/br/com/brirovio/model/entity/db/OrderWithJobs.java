/*
 * Room relation result: the embedded OrderEntity plus every JobEntity whose idOrder column equals
 * the order's "id" column, which is OrderEntity.orderId. Room fills both when a query returns this
 * type; jobs starts empty instead of null.
 */
package br.com.brirovio.model.entity.db;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.ArrayList;
import java.util.List;

/**
 * An order with its stored jobs, joined on job.idOrder = orders.id.
 */
public class OrderWithJobs {

    @Embedded
    public OrderEntity order;

    @Relation(parentColumn = "id", entityColumn = "idOrder")
    public List<JobEntity> jobs = new ArrayList<>();

    public OrderEntity getOrder() {
        return order;
    }

    public void setOrder(OrderEntity order) {
        this.order = order;
    }

    public List<JobEntity> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobEntity> jobs) {
        this.jobs = jobs;
    }
}
