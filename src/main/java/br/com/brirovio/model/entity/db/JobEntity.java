/*
 * Room entity for the job table, with one row per job. Each row holds its order and item ids,
 * identification codes, stop position, last beep details, and pickup and delivery windows. A
 * numeric status taken from the constants below records the checking outcome, and isSuccess,
 * isBeeped and isFailed read it. Several columns have names that differ from their fields through
 * ColumnInfo, so queries must use the column names. Getters for internalIdentification,
 * isAlreadyProcessed and isCanBeDeleted turn null into an empty string or zero.
 */
package br.com.brirovio.model.entity.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "job")
public class JobEntity implements Serializable {

    /**
     * Status codes stored in the status column. Their numeric values are persisted, so changing
     * one alters the meaning of rows that are already saved.
     */
    public static final Integer SUCCESS = 1;
    public static final Integer FAIL = 2;
    public static final Integer NOT_CHECKED = 0;
    public static final Integer SUCCESS_BY_TAG = 4;
    public static final Integer SENT_TO_SERVER = 5;
    public static final Integer AWAITING_IDENTIFIER = 6;

    /**
     * Room generates the key on insert when the id is left unset, which both constructors do.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Stored in the column idOrder, not fkOrderId.
     */
    @ColumnInfo(name = "idOrder")
    private Long fkOrderId;
    private Long jobId;
    private String jobOccurrenceType;
    /**
     * Stored in the column storeId even though the field is named identification.
     */
    @ColumnInfo(name = "storeId")
    private String identification;
    @ColumnInfo(name = "internal_identification")
    private String internalIdentification;
    private Long itemId;
    private Long orderId;
    private Integer stop;
    private Integer totalStops;
    private Integer status;
    @ColumnInfo(name = "is_already_processed")
    private Integer isAlreadyProcessed;
    /**
     * A byte array, which Room stores as a blob in the row.
     */
    private byte[] photo;
    private Integer isCanBeDeleted;
    private String aggregator;
    private String iata;
    @ColumnInfo(name = "last_route")
    private String lastRoute;
    @ColumnInfo(name = "last_beep_date")
    private String lastBeepDate;
    @ColumnInfo(name = "last_beep_user_name")
    private String lastBeepUserName;
    @ColumnInfo(name = "last_beep_user_type")
    private String lastBeepUserType;
    @ColumnInfo(name = "customer_fancy_name")
    private String customerFancyName;
    @ColumnInfo(name = "pickup_window_start")
    private String pickupWindowStart;
    @ColumnInfo(name = "pickup_window_end")
    private String pickupWindowEnd;
    @ColumnInfo(name = "delivery_window_start")
    private String deliveryWindowStart;
    @ColumnInfo(name = "delivery_window_end")
    private String deliveryWindowEnd;

    /**
     * Leaves every field null, including status. isBeeped and isFailed call equals on status, so a
     * status must be set before they are used.
     */
    public JobEntity() {
    }

    /**
     * Starts every new job as NOT_CHECKED. It leaves id, jobOccurrenceType, isAlreadyProcessed,
     * photo and isCanBeDeleted unset, and the getters read the last two as 0.
     */
    public JobEntity(Long fkOrderId, Long jobId, Long itemId, Long orderId, String identification,
            String internalIdentification, Integer stop, Integer totalStops, String aggregator,
            String lastRoute, String iata, String lastBeepDate, String lastBeepUserName,
            String lastBeepUserType, String customerFancyName, String pickupWindowStart,
            String pickupWindowEnd, String deliveryWindowStart, String deliveryWindowEnd) {
        this.fkOrderId = fkOrderId;
        this.jobId = jobId;
        this.identification = identification;
        this.internalIdentification = internalIdentification;
        this.itemId = itemId;
        this.orderId = orderId;
        this.stop = stop;
        this.totalStops = totalStops;
        this.status = NOT_CHECKED;
        this.iata = iata;
        this.lastRoute = lastRoute;
        this.aggregator = aggregator;
        this.lastBeepDate = lastBeepDate;
        this.lastBeepUserName = lastBeepUserName;
        this.lastBeepUserType = lastBeepUserType;
        this.customerFancyName = customerFancyName;
        this.pickupWindowStart = pickupWindowStart;
        this.pickupWindowEnd = pickupWindowEnd;
        this.deliveryWindowStart = deliveryWindowStart;
        this.deliveryWindowEnd = deliveryWindowEnd;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getIdentification() {
        return identification;
    }

    /**
     * Never returns null: a missing value becomes an empty string.
     */
    public String getInternalIdentification() {
        return internalIdentification != null ? internalIdentification : "";
    }

    /**
     * True for null, for an empty string, or for the literal ALLOW_DYNAMIC_VOLUME in any case. For
     * example, "allow_dynamic_volume" gives true, while a single space gives false because the
     * value is not trimmed.
     */
    public Boolean identificationIsEmpty(){
        return identification == null || identification.isEmpty() || identification.equalsIgnoreCase("ALLOW_DYNAMIC_VOLUME");
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setInternalIdentification(String internalIdentification) {
        this.internalIdentification = internalIdentification;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getFkOrderId() {
        return fkOrderId;
    }

    public void setFkOrderId(Long fkOrderId) {
        this.fkOrderId = fkOrderId;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getJobOccurrenceType() {
        return this.jobOccurrenceType;
    }

    public void setJobOccurrenceType(String jobType) {
        this.jobOccurrenceType = jobType;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Integer getStop() {
        return stop;
    }

    public void setStop(Integer stop) {
        this.stop = stop;
    }

    public Integer getTotalStops() {
        return totalStops;
    }

    public void setTotalStops(Integer totalStops) {
        this.totalStops = totalStops;
    }

    /**
     * A null column value reads as 0.
     */
    public Integer getIsAlreadyProcessed() {
        return isAlreadyProcessed != null ? isAlreadyProcessed : 0;
    }

    public void setIsAlreadyProcessed(Integer isAlreadyProcessed) {
        this.isAlreadyProcessed = isAlreadyProcessed;
    }

    public byte[] getPhoto() {
        return photo;
    }

    public void setPhoto(byte[] photo) {
        this.photo = photo;
    }

    /**
     * A null value reads as 0, the same as isAlreadyProcessed.
     */
    public Integer getIsCanBeDeleted() {
        return isCanBeDeleted != null ? isCanBeDeleted : 0;
    }

    public void setIsCanBeDeleted(Integer isCanBeDeleted) {
        this.isCanBeDeleted = isCanBeDeleted;
    }

    public String getAggregator() {
        return aggregator;
    }

    public void setAggregator(String aggregator) {
        this.aggregator = aggregator;
    }

    /**
     * Null-safe because the constant is the receiver. Status 1 (SUCCESS) or 4 (SUCCESS_BY_TAG)
     * gives true, and 5 (SENT_TO_SERVER) gives false. equals compares the boxed Integer values
     * rather than object identity.
     */
    public boolean isSuccess() {
        return (this.SUCCESS.equals(this.status) || this.SUCCESS_BY_TAG.equals(this.status));
    }

    /**
     * True for any status other than NOT_CHECKED and AWAITING_IDENTIFIER, so FAIL and
     * SENT_TO_SERVER also count as beeped. A null status throws here.
     */
    public boolean isBeeped(){
        return  (!this.status.equals(this.NOT_CHECKED) && !this.status.equals(this.AWAITING_IDENTIFIER));
    }

    /**
     * Needs a non-null status because status is the receiver of equals.
     */
    public boolean isFailed(){
        return (this.status.equals(this.FAIL));
    }

    public String getLastRoute() {
        return lastRoute;
    }

    public void setLastRoute(String lastRoute) {
        this.lastRoute = lastRoute;
    }

    public String getIata() {
        return iata;
    }

    public void setIata(String iata) {
        this.iata = iata;
    }



    /**
     * Held as a string, so this class does not parse or validate its format.
     */
    public String getLastBeepDate(){
        return lastBeepDate;
    }

    public void setLastBeepDate(String lastBeepDate){
        this.lastBeepDate = lastBeepDate;
    }

    public String getLastBeepUserName() {
        return lastBeepUserName;
    }

    public void setLastBeepUserName(String lastBeepUserName) {
        this.lastBeepUserName = lastBeepUserName;
    }

    public String getLastBeepUserType() {
        return lastBeepUserType;
    }

    public void setLastBeepUserType(String lastBeepUserType) {
        this.lastBeepUserType = lastBeepUserType;
    }

    public String getCustomerFancyName() {
        return customerFancyName;
    }

    /**
     * Like the delivery window getters below, this returns the raw stored string with no parsing.
     */
    public String getPickupWindowStart() {
        return pickupWindowStart;
    }

    public String getPickupWindowEnd() {
        return pickupWindowEnd;
    }
      public String getDeliveryWindowStart() { return deliveryWindowStart; }

    public String getDeliveryWindowEnd() { return deliveryWindowEnd; }

    public void setCustomerFancyName(String customerFancyName) {
        this.customerFancyName = customerFancyName;
    }

    public void setPickupWindowStart(String pickupWindowStart) {
        this.pickupWindowStart = pickupWindowStart;
    }

    public void setPickupWindowEnd(String pickupWindowEnd) {
        this.pickupWindowEnd = pickupWindowEnd;
    }

    public void setDeliveryWindowStart(String deliveryWindowStart) {
        this.deliveryWindowStart = deliveryWindowStart;
    }

    public void setDeliveryWindowEnd(String deliveryWindowEnd) {
        this.deliveryWindowEnd = deliveryWindowEnd;
    }
}
