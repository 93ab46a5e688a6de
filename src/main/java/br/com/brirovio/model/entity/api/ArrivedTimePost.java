/*
 * Carries a list of job ids together with one time string, set by the constructor and changeable
 * through setters.
 */
package br.com.brirovio.model.entity.api;

import java.io.Serializable;
import java.util.List;

public class ArrivedTimePost implements Serializable {

    private List<Long> jobIds;
    private String time;

    public ArrivedTimePost(List<Long> jobIds, String time) {
        this.jobIds = jobIds;
        this.time = time;
    }

    /**
     * Despite the singular name, this returns the whole list of job ids, not a single id.
     */
    public List<Long> getJobId() {
        return jobIds;
    }

    public void setJobId(List<Long> jobIds) {
        this.jobIds = jobIds;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
