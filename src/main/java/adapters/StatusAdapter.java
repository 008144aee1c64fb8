/*
 * Feeds a list with CheckItem rows. getView inflates or reuses an item_check view and writes the
 * title. It maps the status to a coloured verdict, then shows the tip text or makes a tap open the
 * system's app details page, depending on the item's action. The list is stored by reference, so
 * changes to it appear once the adapter is told its data changed.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinorix.supercompass.R;

import java.util.List;

import model.CheckItem;

/** The self-check lines: a failed check shows its tip, or opens the app's permission settings when tapped. */
public class StatusAdapter extends BaseAdapter {
    private final Context context;
    private final List<CheckItem> items;

    public StatusAdapter(Context context, List<CheckItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CheckItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same item only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row arrives non-null; every field below is rewritten, so nothing from its
        // previous item stays on screen.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_check, parent, false);
        }
        CheckItem item = getItem(position);
        ((TextView) view.findViewById(R.id.item_title)).setText(item.getTitle());
        TextView result = view.findViewById(R.id.tv_result);
        // Any status other than the three named ones falls to the default grey "未检查" label.
        switch (item.getStatus()) {
            case PASS: result.setText("通过"); result.setTextColor(Color.rgb(0, 140, 0)); break;
            case FAIL: result.setText("未通过"); result.setTextColor(Color.RED); break;
            case NONE: result.setText("不适用"); result.setTextColor(Color.GRAY); break;
            default: result.setText("未检查"); result.setTextColor(Color.GRAY);
        }
        TextView tip = view.findViewById(R.id.status1_textview);
        // A tip shows only for DISPLAYTIP items that carry a message; otherwise the view is hidden
        // and its text cleared, so a recycled row cannot keep an old tip.
        boolean showTip = item.getAction() == CheckItem.Action.DISPLAYTIP && item.getMessage() != null;
        tip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        tip.setText(showTip ? item.getMessage() : "");
        // Other actions set the listener to null, so a recycled row drops the settings handler it
        // had for a GOTOPERMISSION item.
        view.setOnClickListener(item.getAction() != CheckItem.Action.GOTOPERMISSION ? null : v -> context.startActivity(
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null))));
        return view;
    }
}
