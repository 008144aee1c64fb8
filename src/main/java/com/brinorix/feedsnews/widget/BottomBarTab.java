/*
 * Builds one bottom-bar tab as a vertical LinearLayout: a 20dp icon above a 10sp title, both
 * centred horizontally. setSelected tints the icon and the title with colorPrimary when the tab is
 * selected and with tab_unselect otherwise. Until setSelected runs, the title is grey and the icon
 * has no tint. setTabPosition records the tab's index, and giving it index 0 selects the tab at
 * once, so the first tab comes up highlighted.
 */
package com.brinorix.feedsnews.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrelio.brinorix.baseutil.R;
import com.alrelio.brinorix.baseutil.DisplayUtils;

public class BottomBarTab extends LinearLayout {

    /**
     * Kept so that setSelected can look up colours after construction.
     */
    private Context context;

    private ImageView iconView;
    private int iconResId;
    private TextView titleView;
    /**
     * Stays -1 until setTabPosition is called.
     */
    private int tabPosition = -1;
    private static boolean initialized = false;
    public BottomBarTab(Context context, int iconResId, String title) {
        this(context,null,iconResId,title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int iconResId, String title) {
        this(context, attrs, 0, iconResId,title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int iconResId, String title) {
        super(context, attrs, defStyleAttr);
        setup(context,iconResId,title);
    }

    private void setup(Context context, int iconResId, String title) {
        this.context = context;
        this.iconResId = iconResId;
        setOrientation(VERTICAL);

        iconView = new ImageView(context);
        // The 20dp square is converted to pixels for the current density and truncated by the int
        // cast; at density 3.0 this gives 60x60px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()),(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DisplayUtils.getInstance().dpToPx(context,2.5f);
        iconView.setImageResource(this.iconResId);
        iconView.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DisplayUtils.getInstance().dpToPx(context,2.5f);
        params.bottomMargin = DisplayUtils.getInstance().dpToPx(context,2.5f);
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        titleView.setLayoutParams(params);
        // Only the title gets the unselected colour here; the icon stays untinted until the first
        // setSelected call.
        titleView.setTextColor(ContextCompat.getColor(this.context,R.color.tab_unselect));

        addView(iconView);
        addView(titleView);
    }

    @Override
    public void setSelected(boolean selected) {
        // The base call updates the view's selected state and passes it on to the child views
        // before the tint is applied.
        super.setSelected(selected);
        if(selected){
            iconView.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary));
            titleView.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }else{
            iconView.setColorFilter(ContextCompat.getColor(context,R.color.tab_unselect));
            titleView.setTextColor(ContextCompat.getColor(context,R.color.tab_unselect));
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
        // Only index 0 triggers selection; any other index leaves the current selected state as it
        // is.
        if(tabPosition==0){
            setSelected(true);
        }
    }

}
