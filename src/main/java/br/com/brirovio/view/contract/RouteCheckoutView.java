/*
 * Callbacks for a checkout screen that scans tags on jobs grouped under orders. It refreshes the
 * order list, tracks item, checked and pending counts, and shows or hides each identification
 * field (document, name, photo, signature). It reports a separate validation or request failure
 * for each field and step. It also supplies the current position as a string and opens the
 * occurrence, volume, signature and summary screens.
 */
package br.com.brirovio.view.contract;

import android.content.Context;

import br.com.brirovio.model.entity.db.JobEntity;
import br.com.brirovio.model.entity.db.OrderWithJobs;

import java.util.List;

public interface RouteCheckoutView {
    void scanTag(JobEntity job);
    void errorIdentificationAnotherWareHouse(String expectedWarehouse);
    void errorIdentificationAnotherDriver(String optionalName);
    void errorCheckIdentification();
    void errorLoadOccurrence();
    void errorSendTransition();
    void errorQtdVolume();
    void errorDeleteVolume();
    void errorGetIdentification();

    void update(List<OrderWithJobs> orderWithJobs);
    void updateReload(List<OrderWithJobs> orderWithJobs);
    void addOccurrenceType(List<String> optionOccurrence);
    void openFinish();
    /**
     * The count order here is items, conferidos, pendentes; updateBar takes conferidos first, so
     * arguments must not be passed in the same order to both.
     */
    void openSummary(Integer itens, Integer conferidos, Integer pendentes);
    void loadOccurrence(JobEntity job, Context context);
    void updateBar(Integer conferidos, Integer itens, Integer pendentes);
    void cancelOccurrence(JobEntity job);
    void disableButtonToFinalize();
    void enableButtonToFinalize();
    void showRg(boolean status);
    void showName(boolean status);
    void showPhoto(boolean status);
    void showSignature(boolean status);
    void hideAll();
    void openOccurrence();
    void hidePopupWindow();
    void callScan(String DocorRg, String Identification, int type, Boolean showFeatures);
    void photoErrorValidate();
    void signatureErrorValidate();
    void nameErrorValidate();
    void docErrorValidate();
    void occurrenceTypeErrorValidate();
    void hideProgress();
    void reload();
    void showProgress();
    String getLatLong();
    void latLongErrorValidate();
    void navigateToSignature();
    void navigateToShowSignature();
    void openVolumeSequence(String volume, Boolean isLast);
    void showLockedScreen();
    void hideRg();
    void hideName();
    void hidePhoto();
    void hideSignature();
    void openDynamicVolume(Long volumesDynamic);
    void connectionError();
}
