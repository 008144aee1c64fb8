/*
 * Shows a list of image URLs in a vertical LinearLayout, either as one image up to two thirds of
 * the width or as rows of square cells. Each image is loaded through ImageLoadHelper and reports
 * its list index when clicked. All sizes derive from containerWidth, a static width shared by
 * every instance. Until that width is known, setList only adds an empty placeholder. The first
 * onMeasure that yields a width stores it and calls setList again to build the real layout.
 */
package com.brinorix.feedsnews.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brinorix.feedsnews.util.ImageLoadHelper;
import com.brinorix.feedsnews.util.ScreenUtil;

import java.util.List;

public class MultiImageView extends LinearLayout {
    /**
     * Static, so once any instance has measured a width, every later instance sizes its images
     * from it immediately and skips the measure-time rebuild.
     */
    public static int containerWidth;
    private Context context;
    private int columnCount = 3;
    private int imageSize = 0;
    private int singleImageSize;
    private List<String> imageUrls;
    private OnItemClickListener itemClickListener;
    private LayoutParams firstImageParams;
    private LayoutParams gapImageParams;
    private LayoutParams singleImageParams;
    private LayoutParams rowParams;
    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * view's context here. The value is 3dp converted to pixels.
     */
    private int imageSpacing = ScreenUtil.getInstance().dpToPx(getContext(), 3);


    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        // The list is stored as given, not copied, so later changes to it show up in the next
        // layout pass.
        imageUrls = lists;
        if (containerWidth > 0) {
            // Example: with containerWidth 900 and 9px spacing, each cell is (900 - 18) / 3 =
            // 294px and the single image is 600px wide.
            imageSize = (containerWidth - imageSpacing * 2) / 3;        // 减去2次（每行最多有三列）margin
            singleImageSize = containerWidth * 2 / 3;
            // The layout params are only created once a width exists; otherwise layoutImages
            // returns the placeholder and never touches the null params.
            createLayoutParams();
        }
        layoutImages();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (containerWidth == 0) {
            // A width of 0 (an UNSPECIFIED spec or a zero size) leaves containerWidth at 0, so the
            // next measure pass tries again.
            int width = resolveSpecSize(widthMeasureSpec);
            if (width > 0) {
                containerWidth = width;
                if (imageUrls != null && imageUrls.size() > 0) {
                    setList(imageUrls);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * EXACTLY and AT_MOST yield the spec size. Any other mode returns 0, which leaves containerWidth
     * unset.
     */
    private int resolveSpecSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = size;
                break;
        }
        return result;
    }

    private void createLayoutParams() {
        singleImageParams = new LayoutParams(singleImageSize, LayoutParams.WRAP_CONTENT);
        firstImageParams = new LayoutParams(imageSize, imageSize);
        gapImageParams = new LayoutParams(imageSize, imageSize);
        gapImageParams.setMargins(imageSpacing, 0, 0, 0);
        // Paints the whole container white each time the params are rebuilt.
        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
        rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根据imageView的数量初始化不同的View布局
     */
    private void layoutImages() {
        setOrientation(VERTICAL);
        // Clearing the children first makes repeated setList calls replace the images instead of
        // adding to them.
        removeAllViews();
        if (containerWidth == 0) {
            // The empty child keeps the view in the layout pass, so onMeasure can learn the width
            // and trigger the real layout.
            View view = new View(getContext());
            this.addView(view);
            return;
        }
        if (imageUrls == null || imageUrls.size() == 0) {
            return;
        }

        if (imageUrls.size() == 1) {
            ImageView iv = createImageView(0, false);
            this.addView(iv);
        } else {   // 大于1张图
            int imageCount = imageUrls.size();
            if (imageCount != 4) {
                columnCount = 3;
            }
            // Ceiling division: 5 images in 3 columns give 5 / 3 + 1 = 2 rows.
            int rowCount = imageCount / columnCount + (imageCount % columnCount > 0 ? 1 : 0);
            for (int i = 0; i < rowCount; i++) {
                LinearLayout rowLayout = new LinearLayout(this.getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParams);
                if (i != 0) {
                    // Top padding on every row except the first puts the spacing between rows
                    // without adding space above the grid.
                    rowLayout.setPadding(0, imageSpacing, 0, 0);
                }
                int columnCount = this.columnCount;
                if (i == rowCount - 1) {
                    // The local copy shrinks only for the last row: 5 images leave 5 % 3 = 2 cells
                    // there, while 6 images keep a full 3.
                    columnCount = imageCount % columnCount == 0 ? columnCount : imageCount % columnCount;
                }
                this.addView(rowLayout);
                // The offset uses the field, not the shortened local count, so each row starts at
                // a full-row multiple; for example, row 1 starts at index 3.
                int rowOffset = this.columnCount * i;   // 行偏移
                for (int j = 0; j < columnCount; j++) {
                    int position = j + rowOffset;
                    ImageView iv = createImageView(position, true);
                    rowLayout.addView(iv);
                }
            }
        }
    }

    private ImageView createImageView(int position, boolean isMultiImage) {
        // A null or empty URL becomes "", so the hashCode call below cannot throw.
        String url = TextUtils.isEmpty(imageUrls.get(position)) ? "" : imageUrls.get(position);
        ImageView imageView = new ColorFilterImageView(getContext());
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The first cell of each row (position % columnCount == 0, for example position 3)
            // gets no left margin; every other cell is shifted right by imageSpacing.
            imageView.setLayoutParams(position % columnCount==0?firstImageParams:gapImageParams);
        }  else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            // With adjustViewBounds set, the max height caps a tall image at singleImageSize while
            // keeping its aspect ratio.
            imageView.setMaxHeight(singleImageSize);
            imageView.setLayoutParams(singleImageParams);
        }
        imageView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.darker_gray));
        imageView.setTag(imageView.getId(), url);
        imageView.setId(url.hashCode());
        // Each view gets its own listener that holds its index, so a click reports the image's
        // position in the list.
        imageView.setOnClickListener(new ImageClickListener(position));
        ImageLoadHelper.getInstance().loadImage(context, url, imageView);
        return imageView;
    }

    /**
     * 点击事件
     */
    private class ImageClickListener implements OnClickListener {

        private int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The index is reported only when a listener has been set; otherwise the click is
                // ignored.
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
