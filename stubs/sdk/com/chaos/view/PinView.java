// Stand-in for PinView (io.github.chaosleung:pinview, not served): an EditText for a fixed number of
// digits whose underline takes the line colour and whose cells take the given width and spacing.
package com.chaos.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    private int itemCount = 6;
    private int itemWidth;
    private int itemSpacing;

    /**
     * Item count, width, spacing and line colour set in attrs are ignored here, unlike PinView,
     * which reads them from its styled attributes.
     */
    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setItemCount(itemCount);
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(count)});
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
        setMinWidth(width * itemCount);
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        setLetterSpacing(spacing / Math.max(1f, getTextSize()));
    }

    public void setLineColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
