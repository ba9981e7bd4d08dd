/*
 * Clips an image view's drawing to a rounded rectangle the size of the view. The corner radius is
 * set in pixels at run time.
 */
package com.norrevo.pianetaformazione.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose corners are cut round by the radius given to setCornerRadius, in pixels.
 */
public class RoundishImageView extends AppCompatImageView {

    /**
     * The Path is reused and reset on every draw, so onDraw allocates no new Path.
     */
    private final Path clip = new Path();
    /**
     * It is zero until set, which gives square corners.
     */
    private int cornerRadius;

    public RoundishImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The clip is rebuilt from the current size on each draw, so a resize needs no extra step.
        clip.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restore bracket the clip so it does not carry over to later drawing on the
        // canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
