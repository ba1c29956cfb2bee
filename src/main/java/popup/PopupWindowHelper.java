/*
 * Builds a vertical list of tappable text rows for a popup. setData supplies the options and the
 * selected index, getView builds the rows with the selected one highlighted, and a tap records the
 * new index and tells the listener. setData must run before getView, because getView reads
 * options.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callerix.cloudclassroom_gxygwypx.R;

import java.util.List;

public class PopupWindowHelper {

    public Context context;
    public List<String> options;
    public int selectedIndex;
    public OnItemSelectListener listener;

    public PopupWindowHelper(Context context) {
        this.context = context;
    }

    public void setData(List<String> options, int selectedIndex) {
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public View getView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < options.size(); i++) {
            TextView item = new TextView(context);
            item.setText(options.get(i));
            item.setPadding(40, 30, 40, 30);
            item.setBackgroundColor(Color.WHITE);
            // Colours are fixed when the rows are built; a tap changes selectedIndex but not the
            // colours, so moving the highlight needs a new getView.
            item.setTextColor(context.getResources().getColor(i == selectedIndex ? R.color.colorFF734B : R.color.black));
            // A final copy of i for the click lambda.
            final int index = i;
            item.setOnClickListener(v -> {
                selectedIndex = index;
                if (listener != null) {
                    // options is read at tap time, so a setData call after getView changes what
                    // the existing rows report.
                    listener.onItemSelect(index, options.get(index));
                }
            });
            layout.addView(item);
        }
        return layout;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int index, String value);
    }
}
