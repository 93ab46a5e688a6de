/*
 * Supplies the contents of a map marker's info window, filling a small layout with the marker's
 * title and snippet.
 */
package br.com.brirovio.model.entity.gmaps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import br.com.brirovio.databinding.MapInfoWindowBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Shows a marker's title and its multi-line snippet inside the default info window frame.
 */
class MyInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Returning null makes the map keep its default frame and call getInfoContents for the inner
     * view.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        // A new layout is inflated for each marker opened, with no parent, since the map draws the
        // returned view into the window itself.
        val binding = MapInfoWindowBinding.inflate(LayoutInflater.from(context))
        binding.infoWindowTitle.text = marker.title
        binding.infoWindowSnippet.text = marker.snippet
        return binding.root
    }
}
