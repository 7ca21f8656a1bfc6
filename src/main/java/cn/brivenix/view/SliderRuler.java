package cn.brivenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ruler of count gradations, spacing px apart, under a highlight fixed in the middle. Its values
 * are 1 to count - 2: the first and last gradation pad the ends. Dragging moves the ruler one
 * gradation per spacing px: to the left raises the value. Every change is told to the listener.
 */
public class SliderRuler extends View {
    private int count;
    private Drawable highDrawable;
    private Drawable shortDrawable;
    private Drawable highlightDrawable;
    private float spacing;
    /**
     * How many short gradations stand between two long ones.
     */
    private int shortBetweenHigh;
    /**
     * The width of a gradation, in px.
     */
    private int gradationWidth;
    private int value;
    private int valueAtDown;
    private float xAtDown;
    private OnSliderChangeListener listener;

    public SliderRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int count, Drawable highDrawable, Drawable shortDrawable, Drawable highlightDrawable,
                     float spacing, int shortBetweenHigh, int gradationWidth, int start) {
        this.count = count;
        this.highDrawable = highDrawable;
        this.shortDrawable = shortDrawable;
        this.highlightDrawable = highlightDrawable;
        this.spacing = spacing;
        this.shortBetweenHigh = shortBetweenHigh;
        this.gradationWidth = gradationWidth;
        this.value = start;
        invalidate();
    }

    public void setSliderChangedListener(OnSliderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            valueAtDown = value;
            xAtDown = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int moved = valueAtDown - (int) ((event.getX() - xAtDown) / spacing);
            moved = Math.max(1, Math.min(count - 2, moved));
            if (moved != value) {
                value = moved;
                invalidate();
                if (listener != null) {
                    listener.sliderChanged(value);
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            Drawable gradation = i % (shortBetweenHigh + 1) == 0 ? highDrawable : shortDrawable;
            drawAt(canvas, gradation, middle + (i - value) * spacing, gradationWidth);
        }
        drawAt(canvas, highlightDrawable, middle, highlightDrawable.getIntrinsicWidth());
    }

    private void drawAt(Canvas canvas, Drawable drawable, float x, int width) {
        int left = (int) x - width / 2;
        drawable.setBounds(left, 0, left + width, drawable.getIntrinsicHeight());
        drawable.draw(canvas);
    }

    public interface OnSliderChangeListener {
        void sliderChanged(int value);
    }
}
