/*
 * Lists the drawer menu entries, each with a localized title, a drawable icon and a notification
 * counter. Titles are looked up once, when the enum class is first loaded. A later language change
 * does not reach them.
 */
package br.com.brirovio.model.entity.ui

import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.util.getString

/**
 * countNotification is a var on a shared singleton constant, so a change to it is seen everywhere
 * that constant is used.
 */
enum class DrawerBean(val title: String, val imageIcon: Int, var countNotification: Int = 0) {
    Route(App.context.getString(R.string.menu_routes), R.drawable.ic_track_changes_white_18dp),
    Messages(App.context.getString(R.string.menu_messages), R.drawable.ic_email_white_24dp),
    DriverInfo(App.context.getString(R.string.menu_driver_data), R.drawable.meus_dados_white_18),
    Badge(App.context.getString(R.string.menu_badge), R.drawable.cracha_white_18),
    Help(App.context.getString(R.string.menu_help), R.drawable.ic_chat_white_18dp),
    /**
     * This entry takes its title from the imported getString helper rather than App.context.
     */
    Closure(getString(R.string.closure_title), R.drawable.ic_monetization_filled_18dp),
    Dashboard(App.context.getString(R.string.menu_dashboard), R.drawable.ic_dashboard_white_18dp),
    History(App.context.getString(R.string.menu_historic), R.drawable.ic_poll_white_18dp),
    Config(App.context.getString(R.string.menu_config), R.drawable.ic_settings_white_18dp),
    Conference(App.context.getString(R.string.menu_checkin), R.drawable.ic_manual_scanner_18dp),
}
