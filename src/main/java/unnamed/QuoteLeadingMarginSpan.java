/*
 * Leading-margin span that reserves the theme's block margin before each line. It paints a filled
 * bar in that margin, using the line paint's color passed through ColorSupport.applyAlpha with 25.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class QuoteLeadingMarginSpan implements LeadingMarginSpan {
    /**
     * The Rect and Paint come from SpanObjects and are fully overwritten on every draw, so nothing
     * carries over between lines.
     */
    public final Rect bounds = SpanObjects.RECT;
    public final Paint paint = SpanObjects.PAINT;
    public final SpanTheme config;
    
    public QuoteLeadingMarginSpan(final SpanTheme config) {
        this.config = config;
    }
    
    @Override
    public final void drawLeadingMargin(final Canvas canvas, final Paint paint, final int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        final SpanTheme config = this.config;
        int width;
        // A zero quote width falls back to a quarter of the block margin, rounded. A margin of 40
        // gives 40 * 0.25 + 0.5 = 10.5, truncated to 10.
        if ((width = config.blockQuoteWidth) == 0) {
            width = (int)(config.blockMargin * 0.25f + 0.5f);
        }
        final Paint quotePaint = this.paint;
        // Copying the line's paint first keeps its settings; only the style and color are then
        // overridden for the bar.
        quotePaint.set(paint);
        final int color = ColorSupport.applyAlpha(quotePaint.getColor(), 25);
        quotePaint.setStyle(Paint.Style.FILL);
        quotePaint.setColor(color);
        // dir is the paragraph direction (1 or -1), so the rectangle runs between x + width and x
        // + 2 * width. With x = 0, width 10 and dir 1 it spans 10 to 20. With x = 100 and dir -1
        // it spans 80 to 90 once min and max order the edges.
        final int offset = dir * width;
        final int left = x + offset;
        final int right = offset + left;
        final int min = Math.min(left, right);
        final int max = Math.max(left, right);
        this.bounds.set(min, top, max, bottom);
        canvas.drawRect(this.bounds, quotePaint);
    }
    
    @Override
    public final int getLeadingMargin(final boolean first) {
        // The same margin is reserved for first and later lines.
        return this.config.blockMargin;
    }
}
