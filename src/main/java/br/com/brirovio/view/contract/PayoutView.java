/*
 * Screen callbacks that receive a payout list through create or update, and report general or
 * connection errors.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.ListPayout;

public interface PayoutView {
    void showProgress();
    void hideProgress();
    void create(ListPayout payout);
    void update(ListPayout payout);
    void error();
    void connectionError();
}
