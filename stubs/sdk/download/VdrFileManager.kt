// Stand-in for Huawei Location Kit's VDR data-file manager (not served): the local file and the version saved with it.
package download

import java.io.File

class VdrFileManager(private val file: File, var savedVersion: String = "") {
    fun hasLocalFile(): Boolean = file.exists()
}
