/*
 * Queues background publishing. createConferenceJob stores a conference serialized to JSON in a
 * PubSubJobEntity row tagged with a topic. sendJobs enqueues a one-time PubSubWorker that runs
 * only once the device has a network connection.
 */
package br.com.brirovio.util

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import br.com.brirovio.model.entity.db.PubSubJobEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.PubSubWorker
import br.com.brirovio.view.ui.activity.conference.models.Conference

import com.google.gson.Gson

import java.util.UUID

class PubSubHelper {

    companion object {

        fun sendJobs(context: Context, pubsubTopic: String): UUID {

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val pubsubWorkRequest =
                OneTimeWorkRequestBuilder<PubSubWorker>()
                    .setConstraints(constraints)
                    .build()

            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    pubsubTopic,
                    ExistingWorkPolicy.REPLACE,
                    pubsubWorkRequest)

            // The returned id lets callers observe this request's state through WorkManager.
            return pubsubWorkRequest.id
        }

        fun createConferenceJob(conference: Conference, db: AppDatabase, pubsubTopic: String) {

            Gson().toJson(conference)?.let {
                val pubsubJob = PubSubJobEntity(
                    data = it,
                    topic = pubsubTopic
                )

                db.routeCheckoutDAO().insert(pubsubJob)
            }
        }
    }
}
