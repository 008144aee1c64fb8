/*
 * Draws a horizontal ruler of one-millimetre ticks along the top of a SurfaceView, plus a vertical
 * indicator line the user drags and a centred dial. The dial shows kedu, the tick index under the
 * line, as a large tens part and a small ones digit. init converts dp and mm sizes to pixels once
 * from the display metrics. surfaceCreated starts the first draw on a new thread, and every drag
 * step or setter redraws the whole frame through drawRuler. drawRuler also records maxX, the last
 * tick's x, which onTouchMove uses as the right clamp for lineX.
 */
package com.alrelio.brinorix.baseutil.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

public class RulerView extends SurfaceView implements SurfaceHolder.Callback {
  private SurfaceHolder holder;
  public int screenHeight;
  public int screenWidth;
  /**
   * Tick 0 sits at x = halfMark, so it is both the left margin and the base for converting lineX
   * into kedu.
   */
  public float halfMark;
  public float bigRadius;
  public float midRadius;
  public float smallRadius;
  public float gap;
  public float tensTextSize;
  public float onesTextSize;
  public float markSize;
  public float baseY;
  public float tickSpacing;
  /**
   * Rewritten for every tick in drawRuler as the fraction of baseY that tick's length uses.
   */
  public float tickScale;
  float lineX;
  Paint tickPaint;
  Paint linePaint;
  Paint textPaint;
  float touchDistance;
  float lastTouchX;
  boolean dragging = false;
  /**
   * Set by each drawRuler to the x of the rightmost tick drawn.
   */
  float maxX;
  int kedu;

  public RulerView(Context context) {
    super(context);
    init(context);
  }

  public RulerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Entry point used by the drawing thread started in surfaceCreated.
   */
  static void triggerDraw(RulerView thiz) {
    thiz.drawRuler();
  }

  private void drawRuler() {
    Canvas mCanvas = null;
    try {
      // lockCanvas returns null while the surface is unavailable; the resulting exception is
      // caught and finally then skips the unlock.
      mCanvas = holder.lockCanvas();
      // 设置背景
      mCanvas.drawColor(Color.WHITE);

      float startY = 0;
      int lnSize;
      float xPosition = halfMark;
      String text;
      Rect mRect;
      RectF vRect;
      int lineI = 0;
      // Ticks run left to right until within halfMark of the right edge; with width 1080, halfMark
      // 30 and spacing 10, ticks sit at x = 30..1040, 102 in all.
      while ((screenWidth - halfMark - xPosition) > 0) {
        // Multiples of 10 get full length and a label of lineI/10, other multiples of 5 get 0.75,
        // the rest 0.5; lineI 20 gives label "2", 15 gives 0.75, 7 gives 0.5.
        if (lineI % 5 == 0) {
          if ((lineI & 1) == 0) {
            tickScale = 1;
            // 绘制刻度值
            text = String.valueOf(lineI / 10);
            mRect = new Rect();
            float textWidth = textPaint.measureText(text);
            textPaint.getTextBounds(text, 0, text.length(), mRect);
            // The label is centred on its tick, with its baseline below the full tick length of
            // baseY.
            mCanvas.drawText(
                text,
                xPosition - textWidth / 2,
                baseY + markSize / 2 + mRect.height(),
                textPaint);
          } else {
            tickScale = 0.75f;
          }
        } else {
          tickScale = 0.5f;
        }
        lnSize = 1;
        vRect = new RectF();
        // lnSize 1 makes each tick a 2-pixel-wide bar centred on xPosition, hanging from the top.
        vRect.left = xPosition - lnSize;
        vRect.top = startY;
        vRect.right = xPosition + lnSize;
        vRect.bottom = startY + baseY * tickScale;
        mCanvas.drawRect(vRect, tickPaint);
        xPosition += tickSpacing;
        lineI++;
      }
      // After the loop, xPosition is one step past the last tick drawn, so one spacing is taken
      // back.
      maxX = xPosition - tickSpacing;

      // Drawn after the ticks so the line and dial overlay them.
      drawIndicator(mCanvas);
    } catch (Exception ignored) {
    } finally {
      if (mCanvas != null) {
        holder.unlockCanvasAndPost(mCanvas);
      }
    }
  }

  private void drawIndicator(Canvas canvas) {
    // kedu 37 gives tens "3" and ones "7"; kedu 123 gives "12" and "3".
    String textTens = String.valueOf(kedu / 10);
    String textOnes = String.valueOf(kedu % 10);
    Paint tensPaint = new Paint();
    tensPaint.setAntiAlias(true);
    tensPaint.setColor(Color.WHITE);
    tensPaint.setTextSize(tensTextSize);
    float tensWidth = tensPaint.measureText(textTens);
    Rect tensRect = new Rect();
    tensPaint.getTextBounds(textTens, 0, textTens.length(), tensRect);
    Paint onesPaint = new Paint();
    onesPaint.setAntiAlias(true);
    onesPaint.setColor(Color.WHITE);
    onesPaint.setTextSize(onesTextSize);
    float onesWidth = onesPaint.measureText(textOnes);
    Rect onesRect = new Rect();
    onesPaint.getTextBounds(textOnes, 0, textOnes.length(), onesRect);

    float x = lineX;
    float y = 0;
    canvas.drawLine(x, y, x, screenHeight, linePaint);

    Paint paintL = new Paint();
    paintL.setColor(Color.WHITE);
    paintL.setAntiAlias(true); // 设置画笔的锯齿效果
    paintL.setDither(true);
    paintL.setStyle(Paint.Style.FILL);

    Paint paint = new Paint();
    paint.setAntiAlias(true); // 设置画笔的锯齿效果
    paint.setDither(true);
    paint.setStyle(Paint.Style.FILL);

    // draw outer circle
    paint.setColor(0xff555555);
    canvas.drawCircle(screenWidth / 2, screenHeight / 2, bigRadius, paint);

    // draw middle circle
    paint.setColor(0xff888888);
    canvas.drawCircle(screenWidth / 2, screenHeight / 2, midRadius, paint);

    // draw small circle
    paint.setColor(0xff555555);
    // The small circle is centred on the big circle's right edge, where the ones digit is drawn.
    canvas.drawCircle(screenWidth / 2 + bigRadius, screenHeight / 2, smallRadius, paint);

    // draw tens
    canvas.drawText(
        textTens,
        screenWidth / 2 - tensWidth / 2.0f,
        screenHeight / 2 + tensRect.height() / 2,
        tensPaint);

    // draw ones

    canvas.drawText(
        textOnes,
        screenWidth / 2 + bigRadius - onesWidth / 2.0f,
        screenHeight / 2 + onesRect.height() / 2,
        onesPaint);
  }

  private void init(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    wm.getDefaultDisplay().getMetrics(metrics);

    // The dp sizes scale with screen density; the ruler's tick spacing is physical length instead.
    bigRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics); // 单位：像素 大圆半径
    midRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics); // 单位：像素 中圆半径
    smallRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics); // 单位：像素 小圆半径
    gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics); // 单位：像素 圆空间
    tensTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics); // 单位：像素 十位字体大小
    onesTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics); // 单位：像素 个位字体大小
    // COMPLEX_UNIT_MM makes each tick 1 mm of physical screen; the sizes above are dp.
    tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics); // 单位：像素 刻度的间隔数
    baseY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics); // 单位：像素 标尺下方基线 y 坐标
    markSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics); // 单位：像素 标尺文字大小
    halfMark = markSize / 2;
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    // Registering the callback is what lets surfaceCreated start the first draw.
    holder = getHolder();
    holder.addCallback(this);

    tickPaint = new Paint();
    tickPaint.setColor(0xff666666);

    linePaint = new Paint();
    linePaint.setColor(0xff666666);
    linePaint.setStrokeWidth(4);

    textPaint = new Paint();
    textPaint.setTextSize(markSize);
    textPaint.setAntiAlias(true);
    textPaint.setColor(0xff666666);

    // The indicator starts on tick 0, matching kedu 0.
    lineX = halfMark;
    kedu = 0;
  }

  private void onTouchDown(float x, float y) {
    touchDistance = Math.abs(x - lineX);
    // A drag starts only if the touch lands within 2 * halfMark of the line; otherwise moves are
    // ignored.
    if (touchDistance <= 2 * halfMark) {
      lastTouchX = x;
      dragging = true;
    }
  }

  private void onTouchUp(float x, float y) {
    dragging = false;
    lastTouchX = -1;
    drawRuler();
  }

  private void onTouchMove(float x, float y) {
    if (dragging) {
      float distance = x - lastTouchX;
      // The finger's movement since the last event is added, so the line keeps its offset from the
      // finger.
      lineX = lineX + distance;
      if (lineX < halfMark) {
        lineX = halfMark;
      } else if (lineX > maxX) {
        lineX = maxX;
      }
      // With halfMark 30 and spacing 10, lineX 87 gives 57 / 10 = 5.7, which rounds to kedu 6.
      kedu = Math.round((lineX - halfMark) / tickSpacing);
      lastTouchX = x;
      drawRuler();
    }
  }

  public int getKedu() {
    return kedu;
  }

  public float getLineX() {
    return lineX;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        onTouchDown(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_MOVE:
        onTouchMove(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        onTouchUp(event.getX(), event.getY());
        break;
    }
    // Returning true keeps the move and up events coming after the down.
    return true;
  }

  /**
   * Redraws at once on the calling thread; lineX is not recomputed, so callers set both values.
   */
  public void setKedu(int kedu) {
    this.kedu = kedu;
    drawRuler();
  }

  /**
   * Stored as given, without the halfMark/maxX clamp that dragging applies.
   */
  public void setLineX(float lineX) {
    this.lineX = lineX;
    drawRuler();
  }

  /**
   * Size changes do not redraw; the screen size comes from init.
   */
  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    // The first frame is drawn off the UI thread once the surface exists.
    new Thread() {
      @Override
      public void run() {
        triggerDraw(RulerView.this);
      }
    }.start();
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {}
}
