/*
 * Turns off text selection and copy/paste on a TextView by disabling long clicks and selectability
 * and installing a selection callback that refuses to start.
 */
package br.com.brirovio.util.extension

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

fun TextView.disableCopyPaste() {
    isLongClickable = false
    setTextIsSelectable(false)

    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false cancels the selection action mode, so no copy menu appears.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
}
