package br.com.brirovio.view.ui.activity.reversecollection

/**
 * Request code for the occurrence screen result; it must differ from the other request codes used
 * alongside it, such as 1021.
 */
const val OCCURRENCY_REQUEST_CODE = 1050
