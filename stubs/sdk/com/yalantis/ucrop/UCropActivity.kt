// Stand-in for uCrop's crop screen (not served): no crop frame to drag, it scales the input image down to the size limits and writes it to the output.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.FileOutputStream
import kotlin.math.min

class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri")
        val output = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
        val image = input?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        if (image == null || output == null) {
            // The library answers a failure with UCrop.RESULT_ERROR and the error, not
            // RESULT_CANCELED.
            setResult(RESULT_CANCELED)
            return finish()
        }
        val maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", image.width)
        val maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", image.height)
        val scale = min(1f, min(maxX.toFloat() / image.width, maxY.toFloat() / image.height))
        val scaled = Bitmap.createScaledBitmap(image, (image.width * scale).toInt().coerceAtLeast(1), (image.height * scale).toInt().coerceAtLeast(1), true)
        // A file output is written to its path, as uCrop does; the content resolver would go through a file descriptor
        // that Robolectric cannot close on Java 17 without opening java.io.
        val stream = if (output.scheme == "file") FileOutputStream(output.path!!) else contentResolver.openOutputStream(output)
        // The output is always JPEG at quality 90, uCrop's defaults; any format and quality extras
        // are ignored.
        stream?.use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", output))
        finish()
    }
}
