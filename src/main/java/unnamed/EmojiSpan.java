/*
 * Span that draws one emoji glyph in place of the text it covers. draw uses the caller's paint
 * when no other character style applies, or else a reused copy carrying every non-metric style's
 * draw state. It fills the background when that paint has a background color, then draws the
 * glyph's two chars with the typeface swapped for the draw and restored afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class EmojiSpan extends GlyphSpan {
    /**
     * Scratch paint created on first need and reused across draws when other styles overlap this
     * span, so the caller's paint is not altered for them.
     */
    public TextPaint workPaint;

    public EmojiSpan(EmojiGlyph glyph) {
        super(glyph);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint({"UnknownNullness"}) CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        boolean isSpanned = text instanceof Spanned;
        TextPaint textPaint = null;
        if (isSpanned) {
            Spanned spanned = (Spanned) text;
            CharacterStyle[] characterStyleArr = (CharacterStyle[]) spanned.getSpans(start, end, CharacterStyle.class);
            if (characterStyleArr.length != 0) {
                // When this span is the only style in range, the caller's paint is used directly,
                // but only if it is a TextPaint; otherwise no background is drawn.
                if (characterStyleArr.length == 1 && characterStyleArr[0] == this) {
                    if (paint instanceof TextPaint) {
                        textPaint = (TextPaint) paint;
                    } else {
                        textPaint = null;
                    }
                } else {
                    textPaint = this.workPaint;
                    if (textPaint == null) {
                        TextPaint newPaint = new TextPaint();
                        this.workPaint = newPaint;
                        textPaint = newPaint;
                    }
                    // The copy starts from the caller's paint, then each overlapping style except
                    // MetricAffectingSpan ones updates its draw state.
                    textPaint.set(paint);
                    for (int index = 0; index < characterStyleArr.length; index++) {
                        if (!(characterStyleArr[index] instanceof MetricAffectingSpan)) {
                            characterStyleArr[index].updateDrawState(textPaint);
                        }
                    }
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // The fill spans x to x plus the span width, top to bottom; color and style are saved and
        // restored so the glyph draws with the original settings.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = this.width + x;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, right, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        androidx.emoji2.text.d.a();
        Paint drawPaint = textPaint == null ? paint : textPaint;
        EmojiGlyph glyph = this.glyph;
        androidx.emoji2.text.h repository = glyph.repository;
        Typeface typeface = drawPaint.getTypeface();
        drawPaint.setTypeface(repository.d);
        // each glyph occupies two chars in the repository's char array
        canvas.drawText(repository.b, glyph.index * 2, 2, x, y, drawPaint);
        // Restoring the typeface keeps the paint unchanged for text drawn after this span.
        drawPaint.setTypeface(typeface);
    }
}
