/*
 * Holds the SQL reads and writes for the local Room tables: jobs, occurrences and their files,
 * orders with their jobs, routes in progress, barcodes, transitions, volumes, the user and the
 * job_pubsub queue. Room generates the body of each abstract method from its annotation. insertRX
 * is written by hand and rebuilds the volumes table from an API payload. Room rejects queries on
 * the main thread unless its builder allows them, so callers run these methods on a background
 * thread.
 */
package br.com.brirovio.model.service;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import br.com.brirovio.model.entity.api.AwaitingPickup;
import br.com.brirovio.model.entity.db.BarCodeEntity;
import br.com.brirovio.model.entity.db.FileOccurrenceEntity;
import br.com.brirovio.model.entity.db.JobEntity;
import br.com.brirovio.model.entity.db.OccurrenceEntity;
import br.com.brirovio.model.entity.db.OrderEntity;
import br.com.brirovio.model.entity.db.OrderWithJobs;
import br.com.brirovio.model.entity.db.PubSubJobEntity;
import br.com.brirovio.model.entity.db.RouteInProgressEntity;
import br.com.brirovio.model.entity.db.TransitionEntity;
import br.com.brirovio.model.entity.db.UserEntity;
import br.com.brirovio.model.entity.db.VolumeEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Dao
public abstract class BrirovioDAO {

    /**
     * Returns the SQLite row id of the new row; with Room's default ABORT strategy, a primary-key
     * clash throws instead of replacing the row.
     */
    @Insert
    public abstract Long insertJob(JobEntity job);

    @Update
    public abstract void updateJob(JobEntity jobEntity);

    /**
     * Re-points every file occurrence of oldJobId at newJobId; a null id matches nothing, because
     * = NULL is never true in SQL.
     */
    @Query("UPDATE fileOccurrence SET jobId = :newJobId WHERE jobId = :oldJobId")
    public abstract void updateOccurenceFromOldToNewJob(Long oldJobId, Long newJobId);

    /**
     * Returns an empty list, not null, when the order has no jobs.
     */
    @Transaction
    @Query("SELECT * FROM job WHERE idOrder = :id")
    public abstract List<JobEntity> getJobsByOrderId(Long id);

    /**
     * Writes only the status column, while updateJob writes the whole entity matched by its
     * primary key.
     */
    @Query("UPDATE job SET status = :status WHERE id = :jobId")
    public abstract void setJobStatus(Long jobId, int status);

    /**
     * The inner join keeps only jobs that have at least one occurrence, and GROUP BY collapses
     * each to one id: if job 5 has three occurrences and job 6 has none, the result is [5].
     */
    @Query("SELECT job.id FROM job JOIN occurrences ON job.id = occurrences.job_id WHERE job.idOrder = :orderId GROUP BY job.id")
    public abstract List<Long> getJobIdsByOrderId(Long orderId);

    @Query("SELECT * FROM job WHERE storeId IS NULL")
    public abstract List<JobEntity> getJobsWithIdentificationNull();

    @Query("SELECT * FROM job")
    public abstract List<JobEntity> getJobs();

    /**
     * Returns null when no job has this id.
     */
    @Query("SELECT * FROM job WHERE id = :id")
    public abstract JobEntity getJobById(Long id);

    @Transaction
    @Query("DELETE FROM job")
    public abstract void deleteJobs();

    @Query("DELETE FROM job WHERE id = :jobId")
    public abstract void deleteJobById(Long jobId);

    /**
     * Room stores booleans as 0 or 1, so this returns the occurrences whose finished flag is
     * false.
     */
    @Query("SELECT * from occurrences WHERE finished = 0")
    public abstract List<OccurrenceEntity> getByFinished();

    @Query("SELECT * from occurrences WHERE job_id = :jobId")
    public abstract List<OccurrenceEntity> getByJob(Long jobId);

    @Query("SELECT * from occurrences")
    public abstract List<OccurrenceEntity> getOccurrences();

    @Insert
    public abstract Long insertOccurrence(OccurrenceEntity occurrenceEntity);

    @Insert
    public abstract Long insertUser(UserEntity userEntity);

    /**
     * Room returns the first row read, or null when the table is empty; with no ORDER BY, which
     * row comes back among several is not defined.
     */
    @Query("SELECT * from user")
    @Transaction
    public abstract UserEntity getUser();

    @Insert
    public abstract Long insertOrder(OrderEntity order);

    @Query("DELETE FROM orders")
    public abstract void deleteOrder();

    @Transaction
    @Query("SELECT * from orders")
    public abstract OrderWithJobs getOrder();

    @Transaction
    @Query("SELECT * from orders WHERE id = :id")
    public abstract OrderWithJobs getOrderById(Long id);

    @Transaction
    @Query("SELECT * from orders WHERE idRoute = :routeId AND identification = :addressId")
    public abstract List<OrderWithJobs> getOrderByRouteAndAddress(Long routeId, Long addressId);

    @Query("DELETE FROM routes")
    public abstract void deleteRoute();

    @Query("SELECT * from routes")
    public abstract List<RouteInProgressEntity> getRoutes();

    @Query("SELECT * from routes WHERE routeId = :routeId")
    public abstract RouteInProgressEntity getRouteInProgress(Long routeId);

    /**
     * Returns the row with the highest id, or null if the table is empty.
     */
    @Query("SELECT * from routes ORDER BY id DESC LIMIT 1")
    public abstract RouteInProgressEntity getLastRoute();

    @Insert
    public abstract Long insert(RouteInProgressEntity routeInProgressEntity);

    @Update
    public abstract void update(RouteInProgressEntity routeInProgressEntity);

    @Update
    public abstract void update(BarCodeEntity barCode);

    @Query("SELECT barCode from barcode")
    public abstract List<String> getBarCode();

    @Transaction
    @Query("SELECT barCode from barcode WHERE serialNumber != '' AND type != 'dt_m' AND (:idRoute IS NULL OR :idRoute IS NOT NULL)")
    public abstract List<BarCodeEntity> getBarCode(Integer idRoute);

    /**
     * Returns the barcode of this type with the highest id and a non-empty serial number, or null
     * when none exists.
     */
    @Transaction
    @Query("SELECT * from barcode WHERE type = :type AND serialNumber != '' ORDER BY id DESC LIMIT 1")
    public abstract BarCodeEntity getBarCodeByType(String type);

    @Query("SELECT bardcodeType from barcode WHERE sidRoute = :type")
    public abstract List<String> getTypeBarCode(Integer type);


    @Update
    public abstract void update(OrderEntity order);

    @Insert
    public abstract Long insertFileOccurrence(FileOccurrenceEntity fileOccurrenceEntity);

    @Insert
    public abstract Long insertImage(FileOccurrenceEntity fileOccurrenceEntity);

    @Query("SELECT * from fileOccurrence WHERE jobId = :jobId AND label = :label AND (:isImage IS NULL OR :isImage IS NOT NULL) ORDER BY createdAt DESC LIMIT 1")
    public abstract FileOccurrenceEntity getLastFileOccurrenceRX(String label, Long jobId, Boolean isImage);

    @Query("SELECT * from fileOccurrence WHERE sidRoute = :routeId AND jobId = :jobId AND label = :label AND (:isImage IS NULL OR :isImage IS NOT NULL) ORDER BY createdAt DESC LIMIT 1")
    public abstract FileOccurrenceEntity getLastFileOccurrenceRX(String label, Long routeId, Long jobId, Boolean isImage);

    /**
     * image = NULL is never true in SQL, so a null isImage returns null here even when files exist
     * for the job and label.
     */
    @Query("SELECT * from fileOccurrence WHERE jobId = :jobId AND label = :label AND image = :isImage ORDER BY createdAt DESC LIMIT 1")
    public abstract FileOccurrenceEntity getLastFileOccurrence(String label, Long jobId, Boolean isImage);

    @Query("SELECT * from fileOccurrence WHERE sidRoute = :routeId AND jobId = :jobId AND label = :label AND image = :isImage ORDER BY createdAt DESC LIMIT 1")
    public abstract FileOccurrenceEntity getLastFileOccurrence(String label, Long routeId, Long jobId, Boolean isImage);

    @Query("SELECT * from fileOccurrence WHERE id = :id")
    public abstract FileOccurrenceEntity getFileById(Long id);

    /**
     * With no ORDER BY, if several files share the job and label, Room returns whichever row
     * SQLite reads first.
     */
    @Query("SELECT * from fileOccurrence WHERE jobId = :jobId AND label = :label")
    public abstract FileOccurrenceEntity getFileByJobAndLabel(Long jobId, String label);

    @Query("DELETE FROM fileOccurrence")
    public abstract void deleteFileOccurrences();

    @Query("DELETE FROM occurrences")
    public abstract void deleteOccurrences();

    @Query("SELECT * from orders WHERE id = :id")
    public abstract OrderEntity findOrderById(Long id);

    @Query("SELECT * from user WHERE id = :id")
    public abstract UserEntity getUserById(Long id);

    /**
     * Deletes by the entity's primary key; the argument's other fields are not compared.
     */
    @Delete()
    public abstract void deleteOccurrene(OccurrenceEntity occurrence);

    @Query("DELETE FROM occurrences WHERE job_id = :jobId")
    public abstract void deleteOccurrencesByJobId(Long jobId);

    @Insert
    public abstract Long insert(TransitionEntity transitionEntity);

    @Update
    public abstract void update(TransitionEntity transitionEntity);

    /**
     * A transition is found by state, sIdRoute and route together; any null argument makes its
     * comparison false, so nothing is returned.
     */
    @Query("SELECT * from transitions WHERE state = :state AND sIdRoute = :sIdRoute AND route = :route")
    public abstract TransitionEntity getTransition(String state, Long sIdRoute, String route);

    @Query("DELETE FROM transitions WHERE state = :state AND sIdRoute = :sIdRoute AND route = :route")
    public abstract void deleteTransition(String state, Long sIdRoute, String route);

    @Query("DELETE FROM transitions")
    public abstract void deleteTransitions();

    /**
     * Returns the new row ids in the same order as the list.
     */
    @Insert()
    public abstract List<Long> insert(List<VolumeEntity> volumeEntities);

    /**
     * Nothing runs until the Observable is subscribed, and then the work runs on the subscribing
     * thread. A non-null routId overrides every item's own route: routId 42 puts 42 on all rows,
     * while null keeps each item's route, such as 7.
     */
    public Observable<List<Long>> insertRX(AwaitingPickup awaitingPickup, Long routId) {
        return Observable.fromCallable(() -> {
            // Deleting first leaves the table holding only this payload; an exception thrown after
            // this line leaves the table empty.
            deleteVolume();
            List<VolumeEntity> volumeEntities = new ArrayList<>();
            VolumeEntity volumeEntity;
            for (AwaitingPickup.Data entity : awaitingPickup.getData()) {
                volumeEntity = new VolumeEntity(entity.getId(), entity.getRoute(), entity.getPartner(),
                        entity.getIdentification(), entity.getDriver(), routId == null ? entity.getRoute() : routId,
                        entity.getInvoice_number(), entity.getInvoice_key(), entity.getCode(), entity.getBlock(), entity.getItem(), entity.getCustomer());

                volumeEntities.add(volumeEntity);
            }
            return insert(volumeEntities);
        });
    }

    /**
     * Returns the matching volume, or null when none exists.
     */
    @Query("SELECT * from volumes WHERE id = :id")
    public abstract VolumeEntity isVolumeExists(Long id);

    @Query("SELECT * from volumes WHERE orderId = :orderId AND itemId = :itemId")
    public abstract VolumeEntity getVolumeByOrderIdAndItemId(long orderId, long itemId);

    @Query("SELECT * from volumes WHERE identifier = :identifier")
    public abstract VolumeEntity getVolumeByIdentifier(String identifier);

    @Query("DELETE FROM volumes")
    public abstract void deleteVolume();


    @Insert
    public abstract Long insert(PubSubJobEntity pubSubJob);

    @Query("DELETE FROM job_pubsub WHERE id = :id")
    public abstract void deletePubSubJob(Long id);

    /**
     * Oldest first by createdAt, so the list reads in storing order; entries leave the table only
     * through deletePubSubJob.
     */
    @Query("SELECT * from job_pubsub ORDER BY createdAt ASC")
    public abstract List<PubSubJobEntity> getPubSubJobs();

    /**
     * Returns every route, newest id first, unlike getLastRoute, which returns only the top one.
     */
    @Query("SELECT * from routes ORDER BY id DESC")
    public abstract List<RouteInProgressEntity> getRouteInProgressss();

}
