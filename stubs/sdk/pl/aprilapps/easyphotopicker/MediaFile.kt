// Stand-in for EasyImage's result types (not served).
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(val uri: Uri, val file: File)

enum class MediaSource { GALLERY }

enum class ChooserType { CAMERA_AND_GALLERY }
