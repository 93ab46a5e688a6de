/*
 * Describes one job on a route: its type, its state, its address, invoice and customer, and flags
 * for check-in, first-in-progress and label. The state helpers put the literal first, so a null
 * state gives false rather than an exception. The type helpers call methods on jobType itself and
 * need it to be non-null. getJobTypeTranslate maps the three known types to localized strings from
 * the Android resources.
 */
package br.com.brirovio.model.entity.api;

import android.content.Context;

import br.com.brirovio.R;

import java.io.Serializable;

public class RouteDetail implements Serializable {

    private Long id;
    private String jobType;
    private String identification;
    private String state;
    private AddressDetail address;
    private Integer itemQuantity;
    private String customer;
    /**
     * A primitive int, so it reads as 0 when never set.
     */
    private int checkIn;
    private Invoice invoice;
    private boolean isFirstInProgress;
    private String comments;
    private String label;

    public int getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(int checkIn) {
        this.checkIn = checkIn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public AddressDetail getAddress() {
        return address;
    }

    public void setAddress(AddressDetail address) {
        this.address = address;
    }

    public Integer getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(Integer itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * True only for the state "inprogress" in any case. A null state returns false.
     */
    public Boolean isInProgress() {
        return "inprogress".equalsIgnoreCase(state);
    }

    /**
     * A job counts as finished when its state is PickedUp or Delivered, ignoring case. Any other
     * state, including null, is not finished.
     */
    public Boolean isFinished() {
        return "PickedUp".equalsIgnoreCase(state) || "Delivered".equalsIgnoreCase(state);
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Returns the localized label for pickup, delivery or return. Any other job type returns null.
     * The context is needed to resolve the string resources.
     */
    public String getJobTypeTranslate(Context context) {
        String pt = null;



        if(this.jobType.equalsIgnoreCase("pickup")){
            return context.getString(R.string.job_translate_coleta);
        }
        else  if(this.jobType.equalsIgnoreCase("delivery")){
            return context.getString(R.string.job_translate_entrega);
        }
        else if(this.jobType.equalsIgnoreCase("return")){
            return context.getString(R.string.job_translate_retorno);
        }
        return pt;
    }

    /**
     * Requires a non-null jobType. This and the next two checks use the same case-insensitive
     * comparison as getJobTypeTranslate.
     */
    public Boolean isPickup(){
        return this.jobType.equalsIgnoreCase("pickup");
    }

    public Boolean isDelivery(){
        return this.jobType.equalsIgnoreCase("delivery");
    }

    public Boolean isReturn(){
        return this.jobType.equalsIgnoreCase("return");
    }

    /**
     * Only stores the flag; nothing in this class sets it from the state.
     */
    public boolean getFirstInProgress() {
        return isFirstInProgress;
    }

    public void setFirstInProgress(boolean firstInProgress) {
        isFirstInProgress = firstInProgress;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Null-safe: a missing label is simply not flex.
     */
    public Boolean isFlex(){
        return "flex".equalsIgnoreCase(this.label);
    }
}
