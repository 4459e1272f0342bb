/*
 * Returning false from onCreateActionMode cancels the mode before it shows, so the other callbacks
 * never get a menu, and they refuse anyway.
 */
package yn

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** A selection action mode that never starts, so a field offers no copy/paste menu. */
class EmptyActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
