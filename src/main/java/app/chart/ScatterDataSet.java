/*
 * Scatter series contract built on the line-style base. It adds circle, fill and shape appearance,
 * including an optional drawable shape icon.
 */
package app.chart;

import android.graphics.drawable.Drawable;

public interface ScatterDataSet extends LineDataSetBase {
    int getCircleColor();

    float getCircleHoleRadius();

    float getCircleRadius();

    int getFillAlpha();

    int getFillColor();

    float getScatterShapeHoleRadius();

    float getScatterShapeSize();

    boolean isDrawCircleHole();

    boolean isDrawFilled();

    Drawable getShapeIcon();

    int getShapeColor();

    int getScatterShape();
}
