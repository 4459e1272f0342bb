// Stand-in for the RoundableLayout widget library (com.tistory.zladnrms:roundablelayout, not served):
// a ConstraintLayout whose content is clipped to rounded corners, with an optional stroke line.
package com.tistory.zladnrms.roundablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundableLayout extends ConstraintLayout {
    private float cornerRadius;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundableLayout(Context context) {
        this(context, null);
    }

    public RoundableLayout(Context context, AttributeSet attrs) {
        // The attributes reach only ConstraintLayout, so every instance starts with 8 dp corners
        // and no stroke, whatever the XML sets. The library reads its own corner and stroke
        // attributes.
        super(context, attrs);
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        strokePaint.setColor(0);
        setWillNotDraw(false);
    }

    public void setStrokeLineColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (strokePaint.getColor() != 0) {
            float inset = strokePaint.getStrokeWidth() / 2;
            canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, cornerRadius, cornerRadius, strokePaint);
        }
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
        setClipToOutline(radius > 0);
        invalidateOutline();
    }
}
