package br.com.brirovio.view.ui.activity.renew

/**
 * Request code for permission requests.
 */
const val PERMISSIONS_REQUEST = 30000
