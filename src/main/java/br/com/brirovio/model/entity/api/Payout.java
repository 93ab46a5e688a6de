/*
 * Holds one payout's id, job count, value and issue date behind getters only; no setter or
 * constructor is shown, and being Serializable it can be passed whole.
 */
package br.com.brirovio.model.entity.api;

import java.io.Serializable;

/**
 * One payout of the driver, listed in ListPayout.
 */
public class Payout implements Serializable {

    private long id;
    private int jobCount;
    private double value;
    private String issueDate;

    public long getId() {
        return id;
    }

    public int getJobCount() {
        return jobCount;
    }

    public double getValue() {
        return value;
    }

    public String getIssueDate() {
        return issueDate;
    }
}
