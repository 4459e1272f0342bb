// Stand-in for PinView (io.github.chaosleung:pinview, not served): an EditText for a fixed number of
// digits whose underline takes the line colour.
package com.chaos.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
    private int itemCount = 6;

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

    public void setLineColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
