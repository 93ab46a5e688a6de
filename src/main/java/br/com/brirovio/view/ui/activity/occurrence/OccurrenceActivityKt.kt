/*
 * Holds the Intent argument key for the route id under a fixed JVM class name.
 */
@file:JvmName("OccurrenceActivityKt")

package br.com.brirovio.view.ui.activity.occurrence

const val ARG_OCCURRENCY_ACTIVITY_PARAM_ROUTE_ID = "ARG_PARAM_ROUTE_ID"
