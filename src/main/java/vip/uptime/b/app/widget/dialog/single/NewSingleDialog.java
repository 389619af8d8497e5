/*
 * Shows a titled list of choices in an AlertDialog and hands the tapped SingleItemEntity to the
 * listener. setData supplies the entities. show reads their titles on each call, and the index of
 * the tapped row maps back into the same list.
 */
package vip.uptime.b.app.widget.dialog.single;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/** A titled list of choices; tapping one hands it to the listener. */
public class NewSingleDialog {
    private final Context context;
    private final String title;
    private List<SingleItemEntity> data = new ArrayList<>();
    private DialogOnSelectedListener listener;

    public interface DialogOnSelectedListener {
        void onSelected(SingleItemEntity item);
    }

    public NewSingleDialog(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void setData(List<SingleItemEntity> data) {
        this.data = data;
    }

    public void setOnSelectedListener(DialogOnSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] titles = new String[data.size()];
        // Row i shows data[i]'s title, which is what lets onClick look the entity up by its index.
        for (int i = 0; i < titles.length; i++) titles[i] = data.get(i).getTitle();
        new AlertDialog.Builder(context).setTitle(title).setItems(titles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped row in titles, and so also in data. With no
                // listener, a tap only closes the list.
                if (listener != null) listener.onSelected(data.get(which));
            }
        }).show();
    }

    /** Opens on the first choice, whatever was chosen before. */
    public void showFirstItem() {
        show();
    }
}
