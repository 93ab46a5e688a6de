package br.com.brirovio.view.ui.activity.occurrence

/**
 * Intent extra keys; each string equals its constant's name, so sender and receiver must use these
 * same constants.
 */
const val PARAM_APP_IS_OCURRENCE_LOCKED_OPEN_TICKET = "PARAM_APP_IS_OCURRENCE_LOCKED_OPEN_TICKET"
const val PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME = "PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME"
const val PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME = "PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME"
