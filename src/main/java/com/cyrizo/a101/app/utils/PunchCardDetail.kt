/*
 * Builds and shows a plain Dialog for a punch card, choosing between two data-bound layouts. It
 * inflates the chosen layout without a parent, fills in its texts, and wires any close icon to
 * dismiss. It then sets the layout as the dialog's content and shows it. A null card shows
 * nothing.
 */
package com.cyrizo.a101.app.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.PunchDialogBinding
import app.ui.binding.PunchWinnerDialogBinding
import com.a101.plus.R
import com.cyrizo.a101.app.ui.home.fragments.main.model.PunchCardsResponsePayload

/**
 * A punch card's detail: once the card has earned its reward, the winner dialog with the card's
 * winner title and text; before that, the card's title and its terms (HTML) in the punch dialog.
 */
fun Context.openPunchCardDetail(item: PunchCardsResponsePayload?) {
    if (item == null) return
    val dialog = Dialog(this)
    val inflater = LayoutInflater.from(this)
    val root: View
    // A null reward counts as 0, so the winner layout needs a reward of at least 1.
    if ((item.reward ?: 0) > 0) {
        val binding: PunchWinnerDialogBinding = DataBindingUtil.inflate(inflater, R.layout.punch_winner_dialog, null, false)
        binding.tvTitle.text = item.winnerTitle
        binding.tvDescription.text = item.winnerDescription
        root = binding.root
    } else {
        val binding: PunchDialogBinding = DataBindingUtil.inflate(inflater, R.layout.punch_dialog, null, false)
        binding.titleView.text = item.punchCardTitle
        // A null description loads an empty page, and no base URL is given.
        binding.webView.loadDataWithBaseURL(null, item.punchCardDescription.orEmpty(), "text/html", "UTF-8", null)
        root = binding.root
    }
    // The close view is looked up by id in whichever layout was used; if it is missing, no close
    // handler is set.
    root.findViewById<View>(R.id.ic_close)?.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(root)
    dialog.show()
}
