package br.com.brirovio.view.ui.fragment

// region CONSTANTS
private const val ARG_BADGE_ROUTE_ID: String = "ARG_BADGE_ROUTE_ID"
// endregion
