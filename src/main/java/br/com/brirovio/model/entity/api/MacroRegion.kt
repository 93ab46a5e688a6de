/*
 * Holds every available sector and the ids of the selected ones, and turns them into sector names.
 */
package br.com.brirovio.model.entity.api

import com.google.gson.annotations.SerializedName

data class MacroRegion (
        @SerializedName("sectors") val sectors: List<Sector>,
        @SerializedName("selected") val selected: List<Int>
) {
    /**
     * Looks up each selected id among the sectors and keeps the order of selected; ids with no
     * match add nothing, and repeated ids add repeated names.
     */
    fun getSelectedAsList() : ArrayList<String>{
        val list = arrayListOf<String>()
        selected.forEach { number ->
            val selectedFiltered = sectors.filter { it.id == number.toInt() }
            selectedFiltered.forEach { sector ->
                list.add(sector.name)
            }
        }
        return list
    }

    /**
     * Returns the names of all sectors in list order, for example for a multi-choice list.
     */
    fun getSectorsAsArray() : Array<String>{
        return arrayListOf<String>().apply {
            sectors.forEach { sector ->
                add(sector.name)
            }
        }.toTypedArray()
    }
}
