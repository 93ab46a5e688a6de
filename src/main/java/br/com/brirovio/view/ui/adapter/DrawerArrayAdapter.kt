/*
 * Builds drawer menu rows from a list of DrawerBean. Each row shows an upper-cased title, an icon
 * and an optional notification badge. A newly inflated row stores a ViewHolder in its tag, so a
 * recycled row skips the findViewById lookups. getItemPosition looks up an item's index in the
 * same list, using equality. The constructor applies !! to context, so a null context throws as
 * soon as the adapter is created.
 */
package br.com.brirovio.view.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean

import java.util.Locale

class DrawerArrayAdapter(context: Context?, val resource: Int, val list: List<DrawerBean>) : ArrayAdapter<DrawerBean>(context!!, resource, list) {

    fun getItemPosition(item: DrawerBean): Int {
        return list.indexOf(item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v: View? = convertView
        var holder: ViewHolder

        // convertView is null only for a row that has not been inflated yet. Only then are the
        // child views looked up and cached in the tag.
        if (v == null) {
            v = LayoutInflater.from(context).inflate(resource, parent, false)
            holder = ViewHolder()
            holder.tvTitle = v.findViewById(R.id.drawer_title)
            holder.ivIcon = v.findViewById(R.id.drawer_image)
            holder.llNotification = v.findViewById(R.id.drawer_notification)
            holder.tvCountNotification = v.findViewById(R.id.drawer_count_notification)

            v.tag = holder
        } else {
            // the getTag returns the viewHolder object set as a tag to the view
            holder = v.tag as ViewHolder
        }

        val item: DrawerBean? = getItem(position)

        // When no item is found at this position, the row is returned without being rebound.
        if (item == null) {
            return v
        }

        if (holder.tvTitle != null) {
            holder.tvTitle?.text = item.title.uppercase(Locale.getDefault())
        }

        if (holder.ivIcon != null) {
            holder.ivIcon?.setImageResource(item.imageIcon)
        }

        // A count of 0 or less hides the badge. Counts from 1 to 9 are shown as they are, and
        // anything above 9 is capped, so a count of 12 shows "+9".
        if (item.countNotification > 0) {
            // The !! requires the row layout to contain drawer_notification and
            // drawer_count_notification. Otherwise this line throws.
            holder.llNotification!!.visibility = View.VISIBLE
            if (item.countNotification > 9) {
                holder.tvCountNotification!!.text = "+9"
            } else {
                holder.tvCountNotification!!.text = item.countNotification.toString()
            }
        } else {
            holder.llNotification!!.visibility = View.GONE
        }

        return v
    }

    class ViewHolder {
        var tvTitle: TextView? = null
        var ivIcon: ImageView? = null
        var llNotification: LinearLayout? = null
        var tvCountNotification: TextView? = null
    }
}
