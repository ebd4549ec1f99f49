/*
 * Stand-in for the com.theartofdev.edmodo.cropper crop library, which no registry serves: shows
 * the picture with the crop window drawn over it.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * The library also has ON_TOUCH, which this stub lacks.
     */
    public enum Guidelines {
        OFF,
        ON
    }

    private final Rect window;
    private final Guidelines guidelines;
    private final Paint framePaint = new Paint();

    /**
     * Shows the picture with the crop window, given in the picture's pixels.
     */
    public CropImageView(Context context, Bitmap picture, Rect window, int frameColor, Guidelines guidelines) {
        super(context);
        this.window = window;
        this.guidelines = guidelines;
        framePaint.setColor(frameColor);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        setScaleType(ScaleType.FIT_CENTER);
        setImageBitmap(picture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = new RectF(window);
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(frame, framePaint);
        if (guidelines == Guidelines.ON) {
            // Rule-of-thirds lines.
            for (int i = 1; i < 3; i++) {
                float x = frame.left + frame.width() * i / 3;
                float y = frame.top + frame.height() * i / 3;
                canvas.drawLine(x, frame.top, x, frame.bottom, framePaint);
                canvas.drawLine(frame.left, y, frame.right, y, framePaint);
            }
        }
    }
}
