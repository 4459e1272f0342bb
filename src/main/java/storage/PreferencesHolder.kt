/*
 * Global holder for the story module's SharedPreferences.
 */
package storage

import android.content.SharedPreferences

/** Where the story module keeps which stories were seen; set when the row is built. */
object PreferencesHolder {
    /**
     * Null until StoryBuilder.build assigns it.
     */
    var sharedPreferences: SharedPreferences? = null
}
