/*
 * Wraps a payout response in two levels: the outer object holds a PayoutData, which pairs a list
 * of Payout results with an Integer total. Both levels only store and return what they are given.
 */
package br.com.brirovio.model.entity.api;

import java.io.Serializable;
import java.util.List;

public class ListPayout implements Serializable {

    private PayoutData data;

    /**
     * Being an inner, non-static class, each PayoutData is bound to an enclosing ListPayout
     * instance.
     */
    public class PayoutData implements Serializable {
        private List<Payout> result;
        private Integer total;

        public List<Payout> getResult() {
            return result;
        }

        public void setResult(List<Payout> result) {
            this.result = result;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

    public PayoutData getData() {
        return data;
    }

    public void setData(PayoutData data) {
        this.data = data;
    }
}
