/*
 * Screen callbacks that show a list of messages around a progress indicator.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.Message;

import java.util.ArrayList;

public interface MessageView {
    void showProgress();
    void hideProgress();
    void loadMessages(ArrayList<Message> messages);
}
