/*
 * Turns a non-empty string into a scaled bit matrix for a DATA_MATRIX symbol. e() copies shape and
 * size hints into a wg.c_2 object and lets the encoder selected by that object's mode field run
 * while state.d() is true. It then pads the codewords to capacity, appends interleaved error
 * correction and hands the placement object to albyrtDataEncode. That helper places bits
 * diagonally, adds timing rows and columns around the data modules and scales the result to the
 * requested size. The other overrides are empty or return fixed values, and openConnection wraps
 * HTTPS connections for performance monitoring.
 */
package app.barcode

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.webkit.URLUtil
import app.request.RequestModel
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import g3.h_2
import g3.j_2
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import na.a0_2
import sg.c_2
import sg.g_2
import wg.d_2
import wg.e_2
import wg.f_2

/**
 * Encoder for barcodes facility
 */
open class BarcodeEncoder(value: Int) :  j_2, i8.b_2,
    pe.a_2, g_2 {

    override fun b(activity: Activity?) {
    }

    override fun c(bitmap: Bitmap?, bitmap1: Bitmap?) {
    }

    /**
     * Writes the fixed debug line only when the FirebaseCrashlytics tag is loggable at DEBUG;
     * message and bundle are ignored.
     */
    override fun a(message: String?, bundle: Bundle?) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Throws IllegalArgumentException for empty contents, for any format other than the
     * DATA_MATRIX constant (compared by identity) and for negative sizes. A zero width or height
     * is accepted and yields the unscaled symbol size, as traced in albyrtDataEncode.
     */
    override fun e(contents: String, format: sg.a_2?, width: Int, height: Int, hints: MutableMap<c_2, *>?): ug.b_2 {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (sg.a_2.DATA_MATRIX !== format) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got $format")
        }
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Requested dimensions can't be negative: $width$height")
        }
        // Shape stays FORCE_NONE unless the hints carry a non-null DATA_MATRIX_SHAPE. Min and max
        // sizes are copied as found, so a missing key leaves them null, and a value of another
        // type makes the cast throw ClassCastException.
        var shape: f_2? = f_2.FORCE_NONE
        var minSize: sg.b_2? = null
        var maxSize: sg.b_2? = null
        if (hints != null) {
            val requestedShape = hints[c_2.DATA_MATRIX_SHAPE] as f_2?
            if (requestedShape != null) {
                shape = requestedShape
            }
            minSize = hints[c_2.MIN_SIZE] as sg.b_2?
            maxSize = hints[c_2.MAX_SIZE] as sg.b_2?
        }

        //1. step, encoders for each encodation mode
        val encoders = arrayOf<wg.b_2>(
            h_2(4),
            v.c_2(3),
            wg.g_2(),
            wg.h_2(),
            x2.c_2(7),
            gs.e0_2(9)
        )
        val state = wg.c_2(contents)
        state.b = shape
        state.c = minSize
        state.d = maxSize

        if (contents.startsWith("") && contents.endsWith("")) {
            state.e.append(236.toChar())
            state.i = 2
            state.f += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            state.e.append(237.toChar())
            state.i = 2
            state.f += 7
        }

        //3. step, data encodation
        var lastMode = 0
        // Encoding starts with encoders[0]. After each call, a non-negative state.g switches
        // lastMode to that index and is reset to -1, while -1 keeps the current encoder. Example:
        // if the first encoder sets g to 2, the next pass uses wg.g_2() and g is back to -1.
        while (state.d()) {
            encoders[lastMode].c(state)
            val newMode = state.g
            if (newMode >= 0) {
                lastMode = newMode
                state.g = -1
            }
        }
        val len = state.a()
        state.e()
        val capacity = state.h.b
        // An extra 254 codeword is added only when len, read before state.e() runs, is below
        // state.h.b and the last mode index is not 0, 4 or 5.
        if (len < capacity &&
                lastMode != 0 &&
                lastMode != 5 &&
                lastMode != 4
        ) {
            state.e.append(254.toChar()) //Unlatch (254)
        }

        //pad the codewords up to the symbol capacity
        val padded = state.e
        // A plain 129 is used only for the first missing position; every later pad comes from the
        // loop below.
        if (padded.length < capacity) {
            padded.append(129.toChar())
        }
        while (padded.length < capacity) {
            // Each pad is derived from the position it will occupy and lands in 1..254 after
            // wrapping. Example: at length 10, (11 * 149) % 253 = 121, plus 130 gives 251. At
            // length 4, (5 * 149) % 253 = 239, plus 130 gives 369, which wraps to 115.
            var randomized = (padded.length + 1) * 149 % 253 + 1 + 129
            if (randomized > 254) {
                randomized -= 254
            }
            padded.append(randomized.toChar())
        }

        //4. step: Error correction
        val codewords = state.e.toString()
        // The symbol is looked up for exactly this codeword count under the same shape and size
        // limits. If symbols.b differs from that count, encoding stops with
        // IllegalArgumentException.
        val symbols: e_2 = e_2.i(
            codewords.length, shape, minSize, maxSize, true)
        if (codewords.length != symbols.b) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val builder = StringBuilder(symbols.b + symbols.c)
        builder.append(codewords)
        val blockCount = symbols.c()
        if (blockCount == 1) {
            // Single block: the output of d_2.a, computed with symbols.c, is appended directly
            // after the data codewords.
            builder.append(d_2.a(codewords, symbols.c))
        } else {
            // setLength fills the builder with NUL characters up to its capacity, which is
            // symbols.b + symbols.c, so setCharAt can write at any index from symbols.b onward.
            // dataSizes only sizes each temporary builder, and every block uses the same error
            // count, symbols.h.
            builder.setLength(builder.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            val startPositions = IntArray(blockCount)
            for (i in 0 until blockCount) {
                dataSizes[i] = symbols.a(i + 1)
                errorSizes[i] = symbols.h
                startPositions[i] = 0
                if (i > 0) {
                    startPositions[i] = startPositions[i - 1] + dataSizes[i]
                }
            }
            //interleave the error correction of each block
            for (block in 0 until blockCount) {
                val temp = StringBuilder(dataSizes[block])
                // Each block reads every blockCount-th data codeword from its own index and writes
                // its results back at the same stride. With 2 blocks, block 1 reads codewords 1,
                // 3, 5 and so on, and writes at symbols.b + 1, symbols.b + 3 and so on, so blocks
                // never share a slot.
                for (d in block until symbols.b step blockCount) {
                    temp.append(codewords[d])
                }
                val ecc = d_2.a(temp.toString(), errorSizes[block])
                var pos = 0
                var e = block
                while (e < errorSizes[block] * blockCount) {
                    builder.setCharAt(symbols.b + e, ecc[pos])
                    e += blockCount
                    pos++
                }
            }
        }
        val codewordsWithEC: String = builder.toString()

        //5. step: module placement in matrix
        val matrixObj = a0_2<Any?>(
            codewordsWithEC, symbols.e(), symbols.d())

        //6. step: low-level encoding
        val grid = albyrtDataEncode(matrixObj, symbols, width, height)
        return grid
    }

    /**
     * Fills matrixObj with a diagonal zigzag that starts at row 4, column 0, and charBit grows by
     * one per placement. It then builds a matrix with timing modules and scales it into a ug.b_2,
     * sized minWidth by minHeight only when both exceed the base size.
     */
    private fun albyrtDataEncode(matrixObj: a0_2<*>, symbolInfo: e_2, minWidth: Int, minHeight: Int): ug.b_2 {

        var charBit = 0
        var row = 4
        var col = 0
        do {
            //repeatedly first check for one of the special corner cases, then...
            if (row == matrixObj.c && col == 0
            ) {
                matrixObj.d(charBit++)
            }
            if (row == matrixObj.c - 2 && col == 0 && matrixObj.d % 4 != 0
            ) {
                matrixObj.e(charBit++)
            }
            if (row == matrixObj.c - 2 && col == 0 && matrixObj.d % 8 == 4
            ) {
                matrixObj.f(charBit++)
            }
            if (row == matrixObj.c + 4 && col == 2 && matrixObj.d % 8 == 0
            ) {
                matrixObj.g(charBit++)
            }

            //sweep upward diagonally to the right
            do {
                // Out-of-range steps consume no charBit index, so a sweep may start or end outside
                // the bounds. A cell is written only when matrixObj.i(col, row) is false. Example:
                // from (4,0) the upward sweep writes (4,0), (2,2) and (0,4), stops at (-2,6), and
                // the next sweep begins at (-1,9).
                if (row < matrixObj.c && col >= 0 && !matrixObj.i(col, row)) {
                    matrixObj.o(row, col, charBit++)
                }
                row -= 2
                col += 2
            } while (row >= 0 && col < matrixObj.d)
            row += 1
            col += 3

            //then sweep downward diagonally to the left
            do {
                if (row >= 0 && col < matrixObj.d && !matrixObj.i(col, row)) {
                    matrixObj.o(row, col, charBit++)
                }
                row += 2
                col -= 2
            } while (row < matrixObj.c && col >= 0)
            // After the downward sweep, the position moves three rows down and one column right.
            // The outer loop ends only once both row and column have passed their bounds.
            row += 3
            ++col

            //... until the entire array is scanned
        } while (row < matrixObj.c || col < matrixObj.d)

        //Lastly, if the lower righthand corner is untouched, fill in fixed pattern
        if (!matrixObj.i(matrixObj.d - 1, matrixObj.c - 1)) {
            // When matrixObj.i reports false for the last cell, that cell and the cell diagonally
            // up-left of it are both set to true.
            matrixObj.n(matrixObj.d - 1, matrixObj.c - 1, true)
            matrixObj.n(matrixObj.d - 2, matrixObj.c - 2, true)
        }

        //create symbol with position patterns
        val symbolWidth = symbolInfo.e()
        val symbolHeight = symbolInfo.d()
        // matrixX and matrixY count output positions separately from the data indices i and j,
        // because timing modules are inserted between data modules.
        val baseMatrix = oa.b_2(symbolInfo.g(), symbolInfo.f(), 1)
        // Bits are read row-major with stride matrixObj.d, and only a byte equal to 1 becomes a
        // set module.
        val bits = matrixObj.b as ByteArray
        var matrixY = 0
        for (i in 0 until symbolHeight) {
            //Alternating timing pattern row above each row of regions
            if (i % symbolInfo.e == 0) {
                var columnMarker = 0
                for (ro in 0 until symbolInfo.g()) {
                    baseMatrix.e(columnMarker, matrixY, ro % 2 == 0)
                    columnMarker++
                }
                matrixY++
            }
            var matrixX = 0
            //Data row
            for (j in 0 until symbolWidth) {
                //Left vertical timing pattern column left of each column of regions
                if (j % symbolInfo.d == 0) {
                    baseMatrix.e(matrixX, matrixY, true)
                    matrixX++
                }
                // Example: with symbolInfo.d = 10, data columns 0 and 9 each get an extra module,
                // so every 10 data columns take 12 output columns. The right-hand module
                // alternates with the parity of the data row.
                baseMatrix.e(matrixX, matrixY, bits[matrixObj.d * i + j] == 1.toByte())
                matrixX++
                //Right vertical timing pattern column right of each column of regions
                if (j % symbolInfo.d == symbolInfo.d - 1) {
                    baseMatrix.e(matrixX, matrixY, i % 2 == 0)
                    matrixX++
                }
            }
            matrixY++
            //Bottom Horizontal timing pattern row below every row of regions
            if (i % symbolInfo.e == symbolInfo.e - 1) {
                var ro = 0
                for (r in 0 until symbolInfo.g()) {
                    baseMatrix.e(ro, matrixY, true)
                    ro++
                }
                matrixY++
            }
        }

        //scale matrix
        val inputWidth = baseMatrix.b
        val inputHeight = baseMatrix.c
        val outputWidth = Math.max(minWidth, inputWidth)
        val outputHeight = Math.max(minHeight, inputHeight)
        // Example: a 12 by 12 base with minWidth 100 and minHeight 50 gives multiple min(8, 4) =
        // 4, leftPadding (100 - 48) / 2 = 26 and topPadding (50 - 48) / 2 = 1, in a 100 by 50
        // output.
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val output: ug.b_2
        // If either requested size is below the base size, the output is exactly the base size
        // with no padding. One ratio is then 1, so multiple is 1 and the copy is unscaled.
        if (minHeight >= inputHeight && minWidth >= inputWidth) {
            output = ug.b_2(minWidth, minHeight)
        } else {
            output = ug.b_2(inputWidth, inputHeight)
            leftPadding = 0
            topPadding = 0
        }
        val outputLength = output.d.size
        for (k in 0 until outputLength) {
            output.d[k] = 0
        }
        var outputY = topPadding
        for (inputY in 0 until inputHeight) {
            var outputX = leftPadding
            for (inputX in 0 until inputWidth) {
                // Each module where baseMatrix.b returns 1 is drawn by output.d at the scaled
                // position, with multiple as both extents. The output position advances by
                // multiple whether or not anything was drawn.
                if (baseMatrix.b(inputX, inputY) == 1) {
                    output.d(outputX, outputY, multiple, multiple)
                }
                outputX += multiple
            }
            outputY += multiple
        }
        return output
    }

    /**
     * Always returns false; the context, bitmap and float are ignored.
     */
    override fun d(p0: Context?, p1: Bitmap?, p2: Float): Boolean {
        return false
    }

    override fun release() {
    }

    companion object {
        const val TAG = "FirebaseCrashlytics"

        @JvmStatic
        fun isMainThread(): Boolean {
            // Returns true only when the calling thread's looper is the main looper. A thread
            // without a looper gets null from myLooper and so returns false.
            return Looper.myLooper() == Looper.getMainLooper()
        }

        /**
         * Shared static slot that Java sees as a field; nothing in this class assigns it.
         */
        @JvmField
        var instance: BarcodeEncoder? = null
    }

    fun openConnection(requestModel: RequestModel): HttpsURLConnection {
        val url: URL = requestModel.url
        // Accepts only URLs that URLUtil.isHttpsUrl recognises; those are wrapped by
        // FirebasePerfUrlConnection.instrument and cast to HttpsURLConnection. Any other URL
        // throws with its protocol upper-cased, for example HTTP for a plain http URL.
        if (URLUtil.isHttpsUrl(url.toString())) {
            return FirebasePerfUrlConnection.instrument(requestModel.url.openConnection()) as HttpsURLConnection
        }
        throw IllegalArgumentException("Expected HTTPS request model, but got: ${
        url.protocol.uppercase(Locale.getDefault())}")
    }
}
