/*
 * Draws a full-screen ruler with millimetre ticks along the top edge and tenth-of-inch ticks along
 * the bottom, plus two draggable vertical pointers whose gap is shown in centimetres and inches.
 * initialize sets spacings, paints, bitmaps and label boxes from the display metrics. onDraw runs
 * drawRuler, which paints the background and shaded gap, both tick rows (recording each row's last
 * tick position), the edge bands, the pointers and the labels. Touch events pick a pointer near
 * the finger, move it by each move event's delta clamped to the ruler, recompute the two gap
 * values and request a redraw. The right-hand limits used for clamping come from the most recent
 * draw.
 */
package com.ss.functionalcollection.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.alrelio.brinorix.baseutil.DisplayUtils;
import com.ss.functionalcollection.R;

import app.device.BitmapScaler;

public class RulerView extends View {
    /**
     * Full display width in pixels, set in initialize; the tick loops, background and label boxes
     * use it instead of the view's measured width.
     */
    public int screenWidth;
    public int screenHeight;
    public float padding;
    public float paddingEnd;
    /**
     * Pixels per tenth of an inch; drawRuler steps the bottom row by this, and handleTouchMove
     * divides the gap by it to get inchValue.
     */
    public float inchTickSpacing;
    public float cmTickSpacing;
    public float tickLength;
    /**
     * Scratch length factor, reset for every tick: 1 for every tenth tick, 0.75 for the other
     * fifth ticks, 0.5 otherwise.
     */
    public float tickScale;
    public float textSize;
    public float wideMarginPx;
    public float smallMarginPx;
    public float mediumMarginPx;
    public float largeMarginPx;
    public float tinyMarginPx;
    public float narrowMarginPx;
    private LinearGradient pointerShader;
    private int[] gradientColors = new int[4];
    /**
     * X of the left pointer, where the shaded gap starts; the drag handlers keep it at or left of
     * inchOffset, and both gap values are inchOffset minus this.
     */
    float cmOffset;
    /**
     * X of the right pointer, which moves in dragMode 1.
     */
    float inchOffset;
    boolean touching = false;
    Paint tickPaint;
    Paint pointerPaint;
    Paint textPaint;
    private Bitmap cmBitmap;
    private Bitmap inchBitmap;
    private RectF cmRect;
    private RectF inchRect;
    /**
     * Previous x during an inch-pointer drag, used to turn each move into a delta; set to -1 when
     * the gesture ends.
     */
    float touchStartX;
    // 刻度线能到达的最大位置
    float cmMaxOffset;
    /**
     * Set by drawRuler to the x of the last bottom-row tick drawn, and used as the inch pointer's
     * right limit.
     */
    float inchMaxOffset;
    private Paint valuePaint;
    private Paint shinePaint;
    private Paint gradientPaint;
    private Paint bitmapPaint;
    private Bitmap shineBitmap;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize(context);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initialize(context);
    }

    // 最近一次触摸位置
    float lastTouchX;
    /**
     * Distances from the down position to each pointer, compared with 3 * padding to choose which
     * pointer to drag.
     */
    float cmTouchDistance;
    float inchTouchDistance;
    /**
     * Gap between the pointers in 1 mm ticks; 37.6 means 3.76 cm once drawCmLabel divides by ten.
     */
    float cmValue;
    /**
     * Gap in tenth-inch ticks, shown divided by ten as inches.
     */
    float inchValue;
    /**
     * 0 when idle, 1 while the right (inch) pointer is dragged, 2 while the left (cm) pointer is
     * dragged.
     */
    int dragMode;

    /**
     * Fills the whole display black, then tints the band between the two pointers; when cmOffset
     * equals inchOffset that band has zero width.
     */
    private void drawBackground(Canvas canvas) {
        Paint paint = new Paint();
        // 背景
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        Rect r = new Rect();
        r.left = 0;
        r.right = screenWidth;
        r.top = 0;
        r.bottom = screenHeight;
        canvas.drawRect(r, paint);

        // 中间的矩形
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.color_5a2A4260));
        paint.setStyle(Paint.Style.FILL);
        r = new Rect();
        r.left = (int) cmOffset;
        r.right = (int) inchOffset;
        r.top = 0;
        r.bottom = screenHeight;
        canvas.drawRect(r, paint);
    }


    /**
     * Draws an 8 px gradient line at offset, then resets pointerPaint, which clears its shader,
     * colour and width, so every call must set them again first. The shine bitmap is centred
     * vertically and shifted 5 px left of the line's centre.
     */
    private void drawPointer(Canvas canvas, float offset) {
        pointerPaint.setColor(0xFF666666);
        pointerPaint.setStrokeWidth(8);
        pointerPaint.setShader(pointerShader);
        canvas.drawLine(offset, 0f, offset, screenHeight, pointerPaint);
        pointerPaint.reset();

        float x = offset - shineBitmap.getWidth() / 2 - 5f;
        float y = screenHeight / 2 - shineBitmap.getHeight() / 2;
        canvas.drawBitmap(shineBitmap, x, y, shinePaint);
    }

    private void drawCmIndicator(Canvas canvas) {
        drawPointer(canvas, cmOffset);
        // 绘制厘米区域的背景图片
        canvas.drawBitmap(cmBitmap, null, cmRect, bitmapPaint);
    }

    private void drawInchIndicator(Canvas canvas) {
        drawPointer(canvas, inchOffset);
        // 绘制英寸区域的背景图片
        canvas.drawBitmap(inchBitmap, null, inchRect, bitmapPaint);
    }

    /**
     * Formats cmValue as centimetres with two digits after the point. For cmValue 37.6, 37.6 % 10
     * / 10 is 0.76, whose characters 2 to 3 give "76", and 37.6 / 10 truncates to 3, so "3.76" is
     * drawn. A fraction string shorter than four characters, such as "0.0" or "0.5", yields "00",
     * and digits past the second are cut, not rounded.
     */
    private void drawCmLabel(Canvas canvas) {
        String string = String.valueOf(cmValue % 10 / 10);
        String cutString = (int) (cmValue / 10) + ".";
        if (string.length()<4){
            cutString += "00";
        }else {
            cutString += string.substring(2,4);
        }
        // The number is centred 83 px right of the box's left edge and the unit 106 px right of
        // its centre, both at the box's vertical middle.
        drawText(canvas, cutString, cmRect.left + 75f + 8f, cmRect.centerY(), 60, true);
        drawText(canvas, "厘米", cmRect.centerX() + 96f + 10f, cmRect.centerY(), 50, false);
    }

    /**
     * Same formatting as drawCmLabel applied to inchValue, so the shown number is inches with two
     * truncated decimals.
     */
    private void drawInchLabel(Canvas canvas) {
        String string = String.valueOf(inchValue % 10 / 10);
        String cutString = (int) (inchValue / 10) + ".";
        if (string.length()<4){
            cutString += "00";
        }else {
            cutString += string.substring(2,4);
        }
        drawText(canvas, cutString, inchRect.left + 75f + 8f, inchRect.centerY(), 60, true);
        drawText(canvas, "英寸", inchRect.centerX() + 96f + 10f, inchRect.centerY(), 50, false);
    }

    private Context context;


    /**
     * Paints 269 px bands at the top and bottom, over the ticks. The gradient is anchored to y 0
     * to 269 and mirrors beyond that range, so the bottom band's colours depend on where
     * screenHeight falls in the repeat.
     */
    private void drawEdgeGradients(Canvas canvas) {
        LinearGradient shader = new LinearGradient(0, 0, 0, 269, ContextCompat.getColor(context, R.color.color_3f2A4260),
                ContextCompat.getColor(context, R.color.color_5a2A4260), Shader.TileMode.MIRROR);
        gradientPaint.setShader(shader);
        RectF rect = new RectF();
        rect.set(0, 0, screenWidth, 269);
        canvas.drawRect(rect, gradientPaint);

        rect = new RectF();
        rect.set(0, screenHeight - 269, screenWidth, screenHeight);
        canvas.drawRect(rect, gradientPaint);
    }

    /**
     * Centres text horizontally on x using its measured width, and vertically on y using half the
     * height of its text bounds. valuePaint is created once, and its size, typeface and colour are
     * set again on every call.
     */
    private void drawText(Canvas canvas, String text, float x, float y, float textSize, boolean bold) {
        if (valuePaint == null) {
            valuePaint = new Paint();
        }
        valuePaint.setColor(context.getResources().getColor(R.color.orange01));
        valuePaint.setTextSize(textSize);
        if (bold) {
            valuePaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            valuePaint.setTypeface(Typeface.DEFAULT);
        }
        valuePaint.setAntiAlias(true);
        Rect textBounds = new Rect();
        // 获取文本宽度
        float textWidth = valuePaint.measureText(text);
        // 获取文本高度
        valuePaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, x - (textWidth / 2), y + textBounds.height() / 2, valuePaint);
    }

    /**
     * Draw order matters: background first, then both tick rows, edge bands over the ticks,
     * pointers with their label boxes, and the label text last so it sits above the boxes. An
     * exception stops the rest of the frame without being reported.
     */
    private void drawRuler(Canvas canvas) {
        try {
            drawBackground(canvas);

            // 绘制英寸刻度线
            float markOffset = padding;

            // Bottom row: one tick per tenth inch, starting at padding, until the remaining width
            // is used up.
            int markIndex = 0;
            while (screenWidth - padding - markOffset > 0) {
                // Draw tick
                tickScale = 0.5f;
                // Every fifth tick is longer, and the even ones among them (every tenth tick) get
                // full length plus the whole-inch number. For example, markIndex 20 draws "2" and
                // markIndex 15 gets 0.75.
                if ((markIndex % 5) == 0) {
                    if ((markIndex & 1) == 0) {
                        // Draw number
                        tickScale = 1f;

                        String numberText = String.valueOf(markIndex / 10);
                        Rect bounds = new Rect();
                        // 计算文本宽度
                        float textWidth = textPaint.measureText(numberText);
                        // 获取文本的边界
                        textPaint.getTextBounds(numberText, 0, numberText.length(), bounds);
                        // 添加文本
                        canvas.drawText(numberText, markOffset - textWidth / 2f, screenHeight - (tickLength + textSize / 2f + bounds.height()), textPaint);
                    } else {
                        tickScale = 0.75f;
                    }
                }
                // The tick starts 10 px above the bottom edge and extends upward by the scaled
                // tick length.
                RectF tickRect = new RectF();
                tickRect.left = markOffset - 1f;
                tickRect.top = screenHeight - 10;
                tickRect.right = markOffset + 1f;
                tickRect.bottom = tickRect.top - tickLength * tickScale;
                canvas.drawRect(tickRect, tickPaint);

                markOffset += inchTickSpacing;
                markIndex++;
            }
            // The loop adds one spacing past the last tick, so subtracting it gives that tick's x.
            inchMaxOffset = markOffset - inchTickSpacing;
            drawCmTicks(canvas);
            drawEdgeGradients(canvas);
            drawCmIndicator(canvas);
            drawInchIndicator(canvas);
            drawCmLabel(canvas);
            drawInchLabel(canvas);
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors the inch loop for the top row: millimetre ticks hang down from y 0, each full tick
     * gets its centimetre number below it, and cmMaxOffset records the last tick's x.
     */
    private void drawCmTicks(Canvas canvas) {
        try {
            // 绘制厘米刻度线
            float markOffset = padding;

            int markIndex = 0;
            while (screenWidth - padding - markOffset > 0) {
                // Draw tick
                tickScale = 0.5f;
                if ((markIndex % 5) == 0) {
                    if ((markIndex & 1) == 0) {
                        // Draw number
                        tickScale = 1f;

                        String numberText = String.valueOf(markIndex / 10);
                        Rect bounds = new Rect();
                        // 计算文本宽度
                        float textWidth = textPaint.measureText(numberText);
                        // 获取文本的边界
                        textPaint.getTextBounds(numberText, 0, numberText.length(), bounds);
                        // 添加文本
                        canvas.drawText(numberText, markOffset - textWidth / 2f, tickLength + textSize / 2f + bounds.height(), textPaint);
                    } else {
                        tickScale = 0.75f;
                    }
                }

                RectF tickRect = new RectF();
                tickRect.left = markOffset - 1f;
                tickRect.top = 0f;
                tickRect.right = markOffset + 1f;
                tickRect.bottom = tickRect.top + tickLength * tickScale;
                canvas.drawRect(tickRect, tickPaint);
                markOffset += cmTickSpacing;
                markIndex++;
            }
            cmMaxOffset = markOffset - cmTickSpacing;
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawRuler(canvas);
    }

    /**
     * Converts dp and mm sizes with the display metrics, and takes width and height from the
     * default display, so all geometry is sized to the whole display.
     */
    private void initialize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        largeMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        mediumMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        smallMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        tinyMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);
        wideMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        narrowMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        // Ten ticks make one centimetre (1 mm a tick) on the top row and one inch (2.54 mm) below.
        cmTickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1f, metrics);
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        inchTickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 2.54f, metrics);
        // Half the text size, i.e. 10 dp. It is the first tick's x and the pointers' left limit,
        // and three times it is the touch radius for grabbing a pointer.
        padding = textSize / 2;
        paddingEnd = textSize / 2;

        // 获取屏幕宽度和高度
        screenWidth = metrics.widthPixels;

        screenHeight = metrics.heightPixels;

        // 创建画笔并设置颜色
        tickPaint = new Paint();
        tickPaint.setColor(0xFF666666);

        pointerPaint = new Paint();
        pointerPaint.setColor(0xFF666666);
        pointerPaint.setStrokeWidth(8);

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFF666666);

        // Both pointers start together at the first tick, so both gap values start at zero.
        cmOffset = padding;
        inchOffset = padding;
        cmValue = 0;
        inchValue = 0;


        // 加载背景图片
        cmBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ruler_unit_bg);
        inchBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ruler_unit_bg);

        // Each label box is 150 dp wide and 40 dp tall and centred vertically: the cm box runs
        // from width minus 330 dp to width minus 180 dp, the inch box from width minus 160 dp to
        // width minus 10 dp.
        cmRect = new RectF();
        cmRect.set(
                screenWidth - DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 330f),
                (screenHeight / 2) - DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 20f),
                screenWidth - DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 180f),
                (screenHeight / 2) + DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 20f)
        );


        // 创建一个矩形区域
        inchRect = new RectF();
        inchRect.set(
                screenWidth - DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 160f),
                (screenHeight / 2) - DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 20f),
                screenWidth - DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 10f),
                (screenHeight / 2) + DisplayUtils.getInstance().dpToPx(getContext().getApplicationContext(), 20f)
        );

        shinePaint = new Paint();
        shinePaint.setAntiAlias(true);
        shinePaint.setColor(Color.WHITE);

        // 指针线的渐变色

        gradientColors[0] = ContextCompat.getColor(context, R.color.color_0271C7);
        gradientColors[1] = ContextCompat.getColor(context, R.color.color_0678CA);
        gradientColors[2] = ContextCompat.getColor(context, R.color.color_3FDAEC);
        gradientColors[3] = ContextCompat.getColor(context, R.color.color_0046E6F0);

        // The pointer gradient runs from top to bottom of the display through the four colours,
        // evenly spaced because the positions array is null.
        pointerShader = new LinearGradient(0, 0, 0, screenHeight, gradientColors, null, Shader.TileMode.MIRROR);

        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setColor(ContextCompat.getColor(context, R.color.white));

        shineBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.shine_point);
        // The shine is scaled to 128 by 128 before drawPointer centres it on each line.
        shineBitmap = BitmapScaler.getInstance().scale(shineBitmap, 128, 128);
    }

    /**
     * Always returns true, so the view keeps receiving a gesture's move and up events even when
     * the down touched no pointer; cancel is handled like up.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouchMove(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                handleTouchUp(x, y);
                break;
        }
        return true;
    }

    /**
     * A down within 3 * padding of the inch pointer selects it, even when the cm pointer is also
     * near, so pointers sitting together move the inch pointer first. A down far from both leaves
     * touching false, and the gesture's moves then do nothing. The two modes record the start x in
     * different fields.
     */
    private void handleTouchDown(float x, float y) {
        cmTouchDistance = Math.abs(x - cmOffset);
        inchTouchDistance = Math.abs(x - inchOffset);
        if (cmTouchDistance <= 3 * padding && inchTouchDistance <= 3 * padding) {
            touchStartX = x;
            touching = true;
            dragMode = 1;
        } else if (inchTouchDistance <= 3 * padding) {
            touchStartX = x;
            touching = true;
            dragMode = 1;
        } else if (cmTouchDistance <= 3 * padding) {
            lastTouchX = x;
            touching = true;
            dragMode = 2;
        }
    }

    /**
     * Moves the chosen pointer by the delta since the previous move event, clamps it, recomputes
     * both gap values and requests a redraw.
     */
    private void handleTouchMove(float x, float y) {
        if (touching) {
            if (dragMode == 1) {
                inchOffset += (x - touchStartX);
                if (inchOffset < padding) {
                    inchOffset = padding;
                } else if (inchOffset > inchMaxOffset) {
                    inchOffset = inchMaxOffset;
                }
                // The gap is computed before the follow check below. For example, with cmOffset
                // 100 and inchOffset dragged to 90, cmOffset becomes 90 and both values reset to
                // 0.
                inchValue = (inchOffset - cmOffset) / inchTickSpacing;
                touchStartX = x;
                cmValue = (inchOffset - cmOffset) / cmTickSpacing;
                // The second test holds whenever the first does, so dragging the inch pointer to
                // or past the cm pointer pushes the cm pointer along with it.
                if (inchOffset <= cmOffset && inchOffset - cmOffset <= padding) {
                    cmOffset = inchOffset;
                    cmValue = 0;
                    inchValue = 0;
                    lastTouchX = x;
                }
                postInvalidate();
            } else if (dragMode == 2) {
                // The cm pointer moves only while it is strictly left of the inch pointer; once
                // they coincide, it stays put until the inch pointer is dragged right.
                if (cmOffset < inchOffset) {
                    cmOffset += (x - lastTouchX);
                    if (cmOffset > inchOffset) {
                        cmOffset = inchOffset;
                    }
                    // The pointer is clamped to inchOffset first, then to padding and cmMaxOffset.
                    if (cmOffset < padding) {
                        cmOffset = padding;
                    } else if (cmOffset > cmMaxOffset) {
                        cmOffset = cmMaxOffset;
                    }
                    cmValue = (inchOffset - cmOffset) / cmTickSpacing;
                    inchValue = (inchOffset - cmOffset) / inchTickSpacing;
                    lastTouchX = x;
                    postInvalidate();
                }
            }
        }
    }

    /**
     * Ends any drag, sets both start positions to -1 and dragMode to 0, logs the pointer positions
     * and redraws.
     */
    private void handleTouchUp(float x, float y) {
        touching = false;
        lastTouchX = -1;
        touchStartX = -1;
        dragMode = 0;
        Log.e("info", "当前厘米线的x坐标：" + cmOffset + "---" + "当前英寸线的x坐标：" + inchOffset + "----" + "起始的padding是：" + padding);
        postInvalidate();
    }
}
