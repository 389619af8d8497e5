/*
 * Flattens card types into one dialog list of their cards and reports the tapped card through a
 * listener. setData must run before show, because show reads the two parallel lists that setData
 * builds. Calling setData again replaces the earlier data instead of appending to it.
 */
package vip.uptime.b.app.modules.enroll.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.b.app.modules.enroll.model.entity.EnrollEntity;

/** The setmeals on sale, each under its package type with its price; tapping one hands it to the listener. */
public class CardTypeSelector {
    private final Context context;
    /**
     * Parallel to titles: index i of each list describes the same card, which lets the dialog's
     * row index pick the card.
     */
    private final List<EnrollEntity.CardTypeListBean.CardListBeanX> cards = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private OnCardSelectedListener listener;

    public interface OnCardSelectedListener {
        void onCardSelected(EnrollEntity.CardTypeListBean.CardListBeanX card);
    }

    public CardTypeSelector(Context context) {
        this.context = context;
    }

    public void setData(List<EnrollEntity.CardTypeListBean> cardTypes) {
        cards.clear();
        titles.clear();
        for (EnrollEntity.CardTypeListBean cardType : cardTypes) {
            for (EnrollEntity.CardTypeListBean.CardListBeanX card : cardType.getCardList()) {
                cards.add(card);
                // For a type "Yoga" holding card "10 lessons" priced 300, this reads "Yoga · 10
                // lessons  ¥300".
                titles.add(cardType.getName() + " · " + card.getName() + "  ¥" + card.getPrice());
            }
        }
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("请选择套餐")
                .setItems(titles.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index into titles, so cards.get(which) is the card that
                        // row names; with no listener set, the tap only closes the dialog.
                        if (listener != null) listener.onCardSelected(cards.get(which));
                    }
                }).show();
    }
}
