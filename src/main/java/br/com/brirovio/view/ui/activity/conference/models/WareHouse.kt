package br.com.brirovio.view.ui.activity.conference.models

/**
 * Warehouse id and name, with equality based on both values.
 */
data class WareHouse (val id: Long, val name: String)
