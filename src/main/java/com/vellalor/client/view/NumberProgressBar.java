/*
 * Draws a horizontal bar with its percentage text on the right; setProgress stores the value and
 * invalidates so onDraw repaints with it. Sizes scale with screen density: 12dp text, a 20dp
 * preferred height and a 3dp thick bar.
 */
package com.vellalor.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条，右侧显示 "N%"（进度 0~100）。
 */
public class NumberProgressBar extends View {

    private int progress = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height asks for 20dp, but resolveSize lets an exact
        // spec, or an at-most spec smaller than that, win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        // The bar ends 4dp before the text. At density 1 in a 200px view with "25%" measuring
        // 40px, barEnd is 156 and reached is 39.
        float barEnd = getWidth() - textWidth - 4 * density;
        float reached = barEnd * progress / 100f;
        float centerY = getHeight() / 2f;
        float half = 1.5f * density;
        paint.setColor(Color.parseColor("#cccccc"));
        canvas.drawRect(reached, centerY - half, barEnd, centerY + half, paint);
        paint.setColor(Color.parseColor("#36b3a2"));
        canvas.drawRect(0, centerY - half, reached, centerY + half, paint);
        // Subtracting half of descent plus ascent, which is negative, moves the baseline down so
        // the glyphs sit vertically centred on the bar.
        canvas.drawText(text, getWidth() - textWidth, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
