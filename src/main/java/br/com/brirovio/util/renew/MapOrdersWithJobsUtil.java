/*
 * Rebuilds the stored orders and jobs for the route's next destination from the API while keeping
 * progress recorded on the device. compareJobsSqliteToJobsApi groups the destination's jobs into
 * orders by invoice number and customer, and turns each still-open job into a JobEntity. It then
 * copies status, occurrence type and photo from matching jobs in the orders list given at
 * construction. Finally it clears the job, order and transition tables, reinserts every rebuilt
 * order with its jobs, and moves occurrences from each old job row to the new one. The orders list
 * is read only before the tables are cleared.
 */
package br.com.brirovio.util.renew;

import android.util.Log;

import br.com.brirovio.model.entity.api.renew.Aggregator;
import br.com.brirovio.model.entity.api.renew.Destination;
import br.com.brirovio.model.entity.api.renew.Job;
import br.com.brirovio.model.entity.api.renew.RouteInProgress;
import br.com.brirovio.model.entity.db.JobEntity;
import br.com.brirovio.model.entity.db.OrderEntity;
import br.com.brirovio.model.entity.db.OrderWithJobs;
import br.com.brirovio.model.service.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapOrdersWithJobsUtil {
    /**
     * Jobs as held locally before the rebuild, used only as the source of copied status,
     * occurrence type and photo.
     */
    private final List<OrderWithJobs> orders;
    private final AppDatabase db;
    public MapOrdersWithJobsUtil(List<OrderWithJobs> orders, AppDatabase db) {
        this.orders = orders;
        this.db = db;
    }

    public List<OrderWithJobs> compareJobsSqliteToJobsApi(RouteInProgress routeInProgress) {

        // A HashMap, so the rebuilt orders and their insert order follow map iteration, not the
        // API's job order.
        Map<String, List<Job>> ordersApi = new HashMap<>();

        List<Job> jobsApi = routeInProgress.findNextDestination().getJobs();

        for (Job job : jobsApi) {
            // Jobs sharing invoice and customer form one order; e.g. invoice 123 and customer
            // "ACME" give key "123 - ACME", which also becomes the order's identification.
            String identification = job.getInvoice().getNumber() + " - " + job.getCustomer();
            if (ordersApi.get(identification) != null ){
                ordersApi.get(identification).add(job);
            }else{
                List<Job> list = new ArrayList<>();
                list.add(job);
                ordersApi.put(identification, list);
            }
        }

        Integer totalStop = routeInProgress.totalStop();
        List<OrderWithJobs> rs = new ArrayList<>();
        Destination nextDestination = routeInProgress.findNextDestination();


        for (Map.Entry<String, List<Job>> orderApi : ordersApi.entrySet()){
            OrderWithJobs orderWithJobs = new OrderWithJobs();

            List<Job> jobApiList = orderApi.getValue();
            // Each group is created with one job, so index 0 exists; that first job supplies the
            // order-level ids, partner, customer and stop.
            Job aJob = jobApiList.get(0);

            OrderEntity order = new OrderEntity(orderApi.getKey(), routeInProgress.getRoute().getId(), routeInProgress.findNextDestination().getAddress().getId(), aJob.getOrderId(), nextDestination.getType(), aJob.getPartner());
            order.setJobType(nextDestination.getJobType());
            // Booleans are stored as 1/0 integers, like the job flags below.
            order.setDynamicVolume(nextDestination.getDynamicVolume() ? 1 : 0);
            order.setCustomer(aJob.getCustomer());
            order.setAddress(nextDestination.getAddress().getLine());
            order.setAddressNumber(nextDestination.getAddress().getNumber());
            order.setPartnerId(aJob.getPartnerId());
            order.setStop(aJob.getStop());


            orderWithJobs.setOrder(order);

            // At a reverse-pickup destination, no job in it is marked deletable.
            boolean isReversePick =  nextDestination.getJobType().equals("ReversePickup");

            for (Job job : jobApiList) {
                String jobState = job.getState().toUpperCase();
                // Only states that equal INPROGRESS or contain AWAITING after upper-casing stay
                // open; e.g. "awaiting_pickup" is kept and "DELIVERED" is skipped, so it is never
                // stored.
                boolean isJobAlreadyProcessed = !(jobState.equals("INPROGRESS") || jobState.contains("AWAITING"));
                if (isJobAlreadyProcessed){
                    continue;
                }
                // If several aggregators list a volume matching the job's item id, the last one
                // scanned wins; with no match the id stays empty.
                String aggregatorID = "";
                for (Aggregator aggregator : routeInProgress.getRoute().getAggregators()) {
                    for (Long aLong : aggregator.getVolumes()) {
                        if (aLong == job.getItemId()) {
                            aggregatorID = aggregator.getIdentifier();
                        }
                    }
                }

                String lastRouteId = "";
                String iata = "";
                String lastBeepDate = "";
                String lastBeepUserType = "";
                String lastBeepUserName = "";

                // Missing additional information, or any single null field in it, becomes an empty
                // string rather than null.
                if (job.getAdditionalInformation() != null){
                    lastRouteId = job.getAdditionalInformation().getLast_route() != null ? job.getAdditionalInformation().getLast_route() : "";
                    iata = job.getAdditionalInformation().getIata() != null ? job.getAdditionalInformation().getIata() : "";
                    lastBeepDate = job.getAdditionalInformation().getLast_beep_date() != null ? job.getAdditionalInformation().getLast_beep_date() : "";
                    lastBeepUserType = job.getAdditionalInformation().getLast_beep_user_type() != null ? job.getAdditionalInformation().getLast_beep_user_type() : "";
                    lastBeepUserName = job.getAdditionalInformation().getLast_beep_user_name() != null ? job.getAdditionalInformation().getLast_beep_user_name() : "";
                }

                Long jobId = job.getId();
                JobEntity jobApi = new JobEntity(null, jobId, job.getItemId(), job.getOrderId(), job.getIdentification(), job.getInternal_identification(), job.getStop(), totalStop, aggregatorID, lastRouteId, iata, lastBeepDate, lastBeepUserName, lastBeepUserType, job.getCustomer_fancy_name(), job.getStart_window_pickup(), job.getEnd_window_pickup(), job.getStart_window_delivery(), job.getEnd_window_delivery());

                String identificationFor35 = job.getIdentification();
                jobApi.setIsAlreadyProcessed(isJobAlreadyProcessed ? 1 : 0);
                // Deletable only when not a reverse pickup and the identification is non-empty and
                // not ALLOW_DYNAMIC_VOLUME in any case; e.g. "ABC" gives 1, "allow_dynamic_volume"
                // gives 0.
                jobApi.setIsCanBeDeleted(!isReversePick && identificationFor35 != null && !identificationFor35.isEmpty() && !identificationFor35.equalsIgnoreCase("ALLOW_DYNAMIC_VOLUME") ? 1 : 0);
                orderWithJobs.getJobs().add(jobApi);
            }
            // The order is kept even when all its jobs were skipped, so it can be inserted with no
            // jobs.
            rs.add(orderWithJobs);
        }

        // Links each API job that matched a stored job to the stored row id, so occurrences can be
        // moved once the new rows have ids.
        Map<JobEntity, Long> occurenceMap = new HashMap<>();
        // copia status, tipo de ocorrencia e foto dos jobs do banco para os jobs da api
        for (OrderWithJobs orderSql : orders){
            Log.e("ORDERSQL", String.valueOf(orderSql.getOrder().getOrderId()));
            for (OrderWithJobs orderApi : rs){
                Log.e("ORDEREQUAL", String.valueOf(Long.compare(orderApi.getOrder().getOrderId(), orderSql.getOrder().getOrderId())));
                // Every stored order is compared with every API order, matching on order id only.
                if (Long.compare(orderApi.getOrder().getOrderId(), orderSql.getOrder().getOrderId()) == 0){
                    Log.e("ORDERAPI", String.valueOf(orderApi.getOrder().getOrderId()));
                    for (JobEntity jobSql : orderSql.getJobs()){
                        Log.e("JOBSQL", String.valueOf(jobSql.getJobId()));
                        for (JobEntity jobApi : orderApi.getJobs()){
                            Log.e("JOBAPI", String.valueOf(jobApi.getJobId()));
                            // Matching is by job id; API jobs with no stored match keep their
                            // constructed status, occurrence type and photo.
                            if (jobApi.getJobId().compareTo(jobSql.getJobId()) == 0) {
                                Log.e("JOB", String.valueOf(jobSql));
                                Log.e("JOB", String.valueOf(jobApi));

                                // identification diferente encerra a busca deste job do banco
                                if(!(jobApi.getIdentification() == jobSql.getIdentification() || (jobApi.getIdentification() != null && jobSql.getIdentification() != null && jobApi.getIdentification().equals(jobSql.getIdentification())))){
                                    // This exits only the inner loop, so the stored job's values
                                    // are not copied to any later API job either.
                                    break;
                                }

                                Log.e("STATUS1", String.valueOf(jobSql.getStatus()));

                                jobApi.setStatus(jobSql.getStatus());
                                jobApi.setJobOccurrenceType((jobSql.getJobOccurrenceType()));
                                jobApi.setPhoto(jobSql.getPhoto());

                                // Only jobs that passed the identification check get an entry; get
                                // returns null for the rest.
                                occurenceMap.put(jobApi, jobSql.getId());
                            }
                        }
                    }
                } else {
                    Log.e("ORDER", String.valueOf(orderApi.getOrder().getOrderId()));
                    Log.e("ORDER", String.valueOf(orderSql.getOrder().getOrderId()));
                }
            }
        }

        // apaga tudo e insere de volta
        db.routeCheckoutDAO().deleteJobs();
        // The stored values were already copied from the in-memory orders list, so clearing these
        // tables removes nothing the rebuilt list still needs.
        db.routeCheckoutDAO().deleteOrder();
        db.routeCheckoutDAO().deleteTransitions();

        for (OrderWithJobs orderWithJobs : rs){
            // The order must be inserted first, because its generated row id becomes the foreign
            // key of each of its jobs.
            Long orderId = db.routeCheckoutDAO().insertOrder(orderWithJobs.getOrder());

            for (JobEntity jobEntity : orderWithJobs.getJobs()){
                jobEntity.setFkOrderId(orderId);
                Log.e("STATUS", String.valueOf(jobEntity.getStatus()));
                Long jobId = db.routeCheckoutDAO().insertJob(jobEntity);
                Log.e("OCCURENCEID", String.valueOf(jobId));
                // Moves occurrences from the old job row to the new one; for unmatched jobs the
                // old id passed is null.
                db.routeCheckoutDAO().updateOccurenceFromOldToNewJob(occurenceMap.get(jobEntity), jobId);
            }
        }

        // The returned list holds the API-built entities with the copied local state and each
        // job's fkOrderId set.
        return rs;
    }
}
