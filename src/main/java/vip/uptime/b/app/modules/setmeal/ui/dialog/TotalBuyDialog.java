package vip.uptime.b.app.modules.setmeal.ui.dialog;

import android.content.Context;

/** How many times a setmeal can be bought: a number (type 1, the value) or unlimited (type 2, null). */
public class TotalBuyDialog extends ClassHourDialog {
    public interface OnTotalBuySelectedListener extends OnClassHourSelectedListener {
    }

    public TotalBuyDialog(Context context) {
        super(context, "请输入总购买次数", "不限次数");
    }
}
