/*
 * Builds the row view for one volume of an order according to its job's status. createVolumeLayout
 * picks the layout. Scanned jobs get an identification row whose delete button is shown only for
 * SUCCESS or SUCCESS_BY_TAG. NOT_CHECKED jobs get an associate-label row only when the order's
 * dynamicVolume is 0. FAIL jobs get an occurrence row with an undo button. Any other status yields
 * null. Views are inflated without a parent, so the caller must attach them.
 */
package br.com.brirovio.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import br.com.brirovio.R
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.db.OrderEntity

class ReverseCollectionHelper {

    companion object {

        fun createVolumeLayout(context: Context,
                               order: OrderEntity,
                               job: JobEntity,
                               eventClickListener: (View) -> Unit): View? {

            // Example: a SENT_TO_SERVER job gets its identification row with the delete button
            // GONE, and a NOT_CHECKED job in an order whose dynamicVolume is 1 returns null, so
            // callers must handle a missing row.
            return when (job.status) {
                JobEntity.SUCCESS, JobEntity.SUCCESS_BY_TAG ->
                    createVolumeScannedLayout(context, order, job, true, eventClickListener)
                JobEntity.SENT_TO_SERVER ->
                    createVolumeScannedLayout(context, order, job, false, eventClickListener)
                JobEntity.NOT_CHECKED ->
                    createVolumeWaitingLayout(context, order, job)
                JobEntity.FAIL ->
                    createVolumeOccurrenceLayout(context, order, job, eventClickListener)
                else -> null
            }
        }

        private fun createVolumeScannedLayout(
            context: Context,
            order: OrderEntity,
            job: JobEntity,
            isShowDeleteButton: Boolean,
            deleteClickListener:(View) -> Unit): View? {

            // With a null root, the layout params declared on the layout's root view are not
            // applied until the caller adds the view to a parent.
            val parent = LayoutInflater.from(context).inflate(R.layout.layout_volume_scanned_with_photo, null, false)
                ?.apply {

                this.findViewById<TextView>(R.id.identicationText)?.let {
                    it.text = job.identification
                }
                val deleteButton = this.findViewById<AppCompatImageView>(R.id.deleteButton)
                deleteButton?.let {

                    if (isShowDeleteButton) {
                        it.visibility = View.VISIBLE
                        // The job is stored in the button's tag because the listener receives only
                        // the clicked View and reads the job to delete from it.
                        it.tag = job
                        it.setOnClickListener { itView -> deleteClickListener(itView) }
                    } else {
                        it.visibility = View.GONE
                    }
                }
            }

            return parent
        }

        private fun createVolumeWaitingLayout(context: Context, order: OrderEntity, job: JobEntity): View? {

            if (order.dynamicVolume == 0) {

                LayoutInflater.from(context)
                    .inflate(R.layout.layout_volume_associate_label, null, false)
                    ?.let {
                        return it
                    }

            }
            return null
        }

        private fun createVolumeOccurrenceLayout(
            context: Context,
            order: OrderEntity,
            job: JobEntity,
            eventClickListener: (View) -> Unit
        ): View? {

            val parent = LayoutInflater.from(context)
                .inflate(R.layout.layout_volume_with_occurrence, null, false)
                ?.apply {

                    this.findViewById<TextView>(R.id.identicationText)?.let {
                        it.text = job.identification
                    }

                    this.findViewById<ImageView>(R.id.hasImageView)?.let {
                        // INVISIBLE hides the photo indicator but keeps its space in the row,
                        // unlike GONE.
                        it.visibility = View.INVISIBLE
                    }

                    // The job goes in the undo button's tag so the listener can tell from the
                    // clicked View which job to undo.
                    this.findViewById<AppCompatImageView>(R.id.undoButton)?.let { undoButton ->
                        undoButton.tag = job
                        undoButton.setOnClickListener { eventClickListener(it) }
                    }
                }

            return parent
        }
    }
}
