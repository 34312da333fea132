/*
 * Seek-bar helper that adds tick marks on top of the progress-bar helper. loadFromAttributes reads
 * the thumb, the tick-mark drawable, and an optional tint list and tint mode from the
 * AppCompatSeekBar styleable. applyTickMarkTint applies those tints to a mutated tick drawable.
 * drawTickMarks paints max + 1 evenly spaced marks across the padded width. The has-flags record
 * whether each tint was given, and tinting happens only when one was.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;

public final class SeekBarTickHelper extends ProgressBarHelper {
    /**
     * Current tick drawable. When a new one is set, the seek bar becomes its callback and the
     * previous one is detached.
     */
    public Drawable tickMarkDrawable;
    public PorterDuff.Mode tickMarkTintMode;
    public ColorStateList tickMarkTintList;
    /**
     * Set once a tint mode is read from attributes; applyTickMarkTint applies the mode only when
     * this is true.
     */
    public boolean hasTickMarkTintMode;
    /**
     * Set once a tint list is read from attributes; applyTickMarkTint applies the list only when
     * this is true.
     */
    public boolean hasTickMarkTint;
    public final CompatSeekBar seekBar;

    public SeekBarTickHelper(CompatSeekBar seekBar) {
        super(seekBar);
        tickMarkTintList = null;
        tickMarkTintMode = null;
        hasTickMarkTint = false;
        hasTickMarkTintMode = false;
        this.seekBar = seekBar;
    }

    @Override
    public final void loadFromAttributes(final AttributeSet set, final int defStyleAttr) {
        // The base progress attributes are loaded first, then the seek-bar-specific ones on top.
        super.loadFromAttributes(set, defStyleAttr);
        final TintedAttributes attributes = TintedAttributes.obtain(seekBar.getContext(), set, R.styleable.AppCompatSeekBar, defStyleAttr);
        // Keeps the styleable attribute data on the view
        ViewSupport.styleableSaver.save(seekBar, seekBar.getContext(), R.styleable.AppCompatSeekBar, set, attributes.array, defStyleAttr, 0);
        // The thumb is replaced only when the attribute yields a drawable; otherwise the seek bar
        // keeps its current thumb.
        final Drawable thumb = attributes.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        final Drawable tickMark = attributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        final Drawable tickMarkDrawable = this.tickMarkDrawable;
        // The old drawable's callback is cleared so it no longer invalidates the seek bar once
        // replaced.
        if (tickMarkDrawable != null) {
            tickMarkDrawable.setCallback(null);
        }
        this.tickMarkDrawable = tickMark;
        if (tickMark != null) {
            // The new drawable gets the seek bar as callback, its layout direction, and its
            // current state when stateful, so it draws in step with the view.
            this.tickMarkDrawable.setCallback(seekBar);
            this.tickMarkDrawable.setLayoutDirection(seekBar.getLayoutDirection());
            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(seekBar.getDrawableState());
            }
            // This call uses the tint fields as they were before the tint attributes below are
            // read; the call after recycle applies the newly read values.
            this.applyTickMarkTint();
        }
        seekBar.invalidate();
        if (attributes.array.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The parsed mode falls back to the current mode, and -1 is the default when the
            // stored value cannot be read as an int.
            this.tickMarkTintMode = TintModes.parse(attributes.array.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (attributes.array.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = attributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTickMarkTint = true;
        }
        // The typed attributes are released here and are not read after this point.
        attributes.recycle();
        this.applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        final Drawable tickMarkDrawable = this.tickMarkDrawable;
        if (tickMarkDrawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // mutate() gives the drawable its own state, so tinting does not change other
            // drawables loaded from the same resource.
            this.tickMarkDrawable = tickMarkDrawable.mutate();
            if (this.hasTickMarkTint) {
                this.tickMarkDrawable.setTintList(this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                this.tickMarkDrawable.setTintMode(this.tickMarkTintMode);
            }
            // The state is set again after tinting so that a tint list resolves to the seek bar's
            // current state.
            if (this.tickMarkDrawable.isStateful()) {
                this.tickMarkDrawable.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(final Canvas canvas) {
        if (this.tickMarkDrawable != null) {
            final int max = this.seekBar.getMax();
            // With max of 0 or 1 no marks are drawn.
            if (max > 1) {
                final int intrinsicWidth = this.tickMarkDrawable.getIntrinsicWidth();
                final int intrinsicHeight = this.tickMarkDrawable.getIntrinsicHeight();
                int halfWidth;
                // A negative intrinsic size (no intrinsic size) falls back to a half-size of 1,
                // giving a 2-by-2 mark. An 8-by-8 drawable gets bounds -4,-4,4,4.
                if (intrinsicWidth >= 0) {
                    halfWidth = intrinsicWidth / 2;
                }
                else {
                    halfWidth = 1;
                }
                int halfHeight;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                else {
                    halfHeight = 1;
                }
                // Bounds are centered on the origin, so each translation places the mark's center
                // on the track.
                this.tickMarkDrawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // For example, width 300, padding 10 on each side and max 4 give spacing 70, so
                // marks fall at x = 10, 80, 150, 220 and 290.
                final float spacing = (float)(this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / (float)max;
                final int save = canvas.save();
                // The origin moves to the left padding and the vertical middle, using integer
                // division of the height.
                canvas.translate((float)this.seekBar.getPaddingLeft(), (float)(this.seekBar.getHeight() / 2));
                for (int i = 0; i <= max; ++i) {
                    this.tickMarkDrawable.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                // Restoring to the saved count undoes every translation made by the loop.
                canvas.restoreToCount(save);
            }
        }
    }
}
