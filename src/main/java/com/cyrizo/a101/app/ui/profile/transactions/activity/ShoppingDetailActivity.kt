/*
 * Shows one shopping receipt passed in the intent by listing its amount rows, drawing its barcode
 * and filling the layout from the item. setupBinding turns the parcelable into label and value
 * pairs for viewModel.details and encodes the barcode as a CODE_128 bitmap. It hands that bitmap
 * to the UI through viewModel.productImage, whose observer puts it into the thumbnail view.
 */
package com.cyrizo.a101.app.ui.profile.transactions.activity

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.viewModels
import base.BaseBindingActivity as BindingActivity
import com.a101.plus.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.cyrizo.a101.app.ui.profile.transactions.model.ShoppingHistoryItem
import com.cyrizo.a101.app.ui.profile.transactions.viewmodel.ShoppingDetailViewModel
import base.BaseViewModel
import app.ui.binding.ShoppingDetailBinding
import app.dialog.setTransparentStatusBar
import app.dialog.dpToPx

class ShoppingDetailActivity :
    BindingActivity<ShoppingDetailBinding>(R.layout.activity_shopping_detail) {

    override val viewModel by viewModels<ShoppingDetailViewModel>()

    fun getBaseViewModel(): BaseViewModel = viewModel

    override fun setupBinding() {
        setTransparentStatusBar()
        binding.viewModel = viewModel

        // Without extras nothing is filled in, and only the image observer is registered.
        intent?.extras?.let {
            val detail = it.getParcelable<ShoppingHistoryItem>("ARG_SHOPPING_DETAIL")
            val paymentDetail = detail?.paymentDetail
            // The row order is fixed: total amount first, then one row per promotion in list
            // order, then the total payment. For example, two promotions give four rows.
            val details = ArrayList<Pair<String, String>>()
            details.add(
                Pair(
                    paymentDetail?.totalAmount?.amountLabelText.toString(),
                    paymentDetail?.totalAmount?.amountText.toString()
                )
            )
            paymentDetail?.promotions?.forEach { amount ->
                details.add(Pair(amount.amountLabelText.toString(), amount.amountText.toString()))
            }
            details.add(
                Pair(
                    paymentDetail?.totalPaymentAmount?.amountLabelText.toString(),
                    paymentDetail?.totalPaymentAmount?.amountText.toString()
                )
            )
            viewModel.details.set(details)
            binding.item = detail

            val code = detail?.barcode?.barcode.toString()
            // d and h are passed to the writer as the requested width and height, 300 by 100 dp
            // converted to pixels. The bitmap then takes the matrix's own width and height.
            val d = dpToPx(this, 300)
            val h = dpToPx(this, 100)
            val writer = MultiFormatWriter()
            try {
                // A margin of 0 leaves no blank border around the bars inside the bitmap.
                val bitMatrix = writer.encode(
                    code,
                    BarcodeFormat.CODE_128,
                    d,
                    h,
                    mapOf(EncodeHintType.MARGIN to 0)
                )
                val width = bitMatrix.width
                val height = bitMatrix.height
                // RGB_565 has no alpha channel, which is enough for black and white pixels.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Copies the matrix one pixel at a time: set bits become black bars, all
                        // others white.
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                viewModel.productImage.value = bitmap
            } catch (e: WriterException) {
                // If encoding fails, the exception is only logged and productImage keeps its
                // value, so the thumbnail stays as the layout set it.
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            binding.priceText.text = detail?.getFormattedDateTime()
        }

        // This observer is registered after productImage may already be set. LiveData hands its
        // latest value to a new active observer, so the bitmap still reaches the thumbnail.
        viewModel.productImage.observe(this) { bitmap ->
            if (bitmap != null) {
                binding.thumbnail.setImageBitmap(bitmap)
            }
        }
    }

}
