/*
 * Drains pub-sub jobs queued in Room by posting each one synchronously through postPubSub,
 * deleting a job only after a 2xx reply. Jobs that get an HTTP error stay queued, and an
 * IOException stops the pass and asks WorkManager to retry.
 */
package br.com.brirovio.model.service

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import br.com.brirovio.model.entity.api.PubSubRequest
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import com.google.gson.Gson

import java.io.IOException

class PubSubWorker(appContext : Context, workerParams : WorkerParameters)
    : Worker(appContext, workerParams){

    private val service = BrirovioRestService
    private val db: AppDatabase = RoomDBHelper.appDatabase(appContext)

    override fun doWork(): Result {

        db.routeCheckoutDAO().getPubSubJobs().let {
            if( it.isNullOrEmpty() ) {
                Log.d("####PSW","Sem jobs")
                return Result.success()
            }
            for( psEntity in it ) {
                Log.d("####PSW","Enviando job: ${Gson().toJson(psEntity)}")

                // execute() blocks, which is acceptable because Worker runs doWork off the main
                // thread. Exceptions other than IOException propagate out of doWork.
                val call = try {
                    service.api.postPubSub( PubSubRequest(
                        psEntity.topic,
                        psEntity.data
                    ) ).execute()
                } catch (e: IOException) {
                    // Returning inside the loop leaves this job and all later ones in the table
                    // for the next run.
                    return Result.retry()
                }
                if( call.isSuccessful ) {
                    db.routeCheckoutDAO().deletePubSubJob(psEntity.id)
                    ULog.send("pubsub", BrirovioSharedPref.userPhone,
                        "Enviado com Sucesso: ${Gson().toJson(psEntity)}")
                } else {
                    ULog.send("pubsub", BrirovioSharedPref.userPhone,
                        "Erro ao enviar: ${Gson().toJson(psEntity)}")
                }
            }
        }

        // Any pass that found jobs ends in retry, even if every post succeeded. The rescheduled
        // run sees an empty table and returns success at the check above.
        return Result.retry()
    }

    override fun onStopped() {
        super.onStopped()
        Log.d("####PSW","PubSubWorker::onStopped")
    }
}
