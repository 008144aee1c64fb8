/*
 * Draws the text itself, spreading each automatically wrapped line across the full view width.
 * onDraw walks the Layout's lines and advances a baseline field that drawJustifiedLine reads.
 * Lines ending in a newline, and the last line, are drawn unchanged from the left edge.
 */
package com.alrelio.brinorix.baseutil.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JustifyTextView extends AppCompatTextView {
    /**
     * Baseline of the line being drawn, reset and advanced by onDraw and read by
     * drawJustifiedLine.
     */
    private int baselineY = 0;
    private TextPaint paint;
    private int viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 行末不是换行符时视为自动换行的行
     */
    private boolean isSoftWrapped(String line) {
        // An empty line counts as ending a paragraph, so it takes the plain drawText path.
        if (line.length() == 0) {
            return false;
        }
        return line.charAt(line.length() - 1) != '\n' ? true : false;
    }

    private boolean startsWithIndent(String line) {
        // Requiring more than three characters keeps substring(2) in drawJustifiedLine in bounds.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    private void initPaint() {
        // Uses the TextView's own paint, so size and typeface match what the layout measured.
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    private void drawJustifiedLine(Canvas canvas, String line, float lineLength) {
        float textWidthSum = 0;

        // 如果该段落开头有两个空格，则将后续文本向右缩进
        boolean startWithIndent = startsWithIndent(line);
        if (startWithIndent) {
            String indent = "  ";
            canvas.drawText(indent, 0, baselineY, paint);
            // The characters that follow start after the indent's width, not at zero.
            textWidthSum += Layout.getDesiredWidth(indent, paint);
            line = line.substring(2);
        }

        // Spreads the leftover width over the gaps between characters: viewWidth 300, lineLength
        // 270 and 11 characters give 30 / 10 = 3 px after each one.
        float extraSpacing = 1.0f * (viewWidth - lineLength) / (line.length() - 1);
        for (int i = 0; i < line.length(); i++) {
            String charText = String.valueOf(line.charAt(i));
            float charWidth = Layout.getDesiredWidth(charText, paint);
            canvas.drawText(charText, textWidthSum, baselineY, paint);
            textWidthSum += (charWidth + extraSpacing);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        baselineY = 0;
        viewWidth = getMeasuredWidth();
        // The first baseline sits one text size below the top, and each later line steps down by
        // getLineHeight.
        int textHeight = (int) getTextSize();
        baselineY += textHeight;

        String text = getText().toString();

        Layout layout = getLayout();
        int lastLineNumber = layout.getLineCount() - 1;
        for (int lineIndex = 0; lineIndex <= lastLineNumber; lineIndex++) {
            int lineStartIndex = layout.getLineStart(lineIndex);
            int lineEndIndex = layout.getLineEnd(lineIndex);
            String line = text.substring(lineStartIndex, lineEndIndex);
            if (isSoftWrapped(line)) {
                if (lineIndex == lastLineNumber) {
                    canvas.drawText(line, 0, baselineY, paint);
                } else {
                    // The width is measured over the whole line, including any indent and trailing
                    // space.
                    drawJustifiedLine(canvas, line, Layout.getDesiredWidth(text, lineStartIndex, lineEndIndex, paint));

                }
            } else {
                canvas.drawText(line, 0, baselineY, paint);
            }
            baselineY += getLineHeight();
        }
    }
}
