/*
 * Inflates the main screen's three pages and bottom tabs and keeps one pair visible. Tab i and
 * page i share an index, so selectTabByNum selects tab i and shows page i while hiding the rest.
 * The scan button forwards to the QRCodeLogin callback, and callers switch the message tab's red
 * dot.
 */
package vip.uptime.b.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import vip.uptime.b.app.R;

/**
 * The main screen's pages and its bottom bar: the tabs 0 首页, 1 工作台, 2 消息 (with its red dot)
 * and the scan button, which starts the QR code login.
 */
public class MainBottomLayout extends LinearLayout {
    private final View[] pages;
    private final TextView[] tabs;
    private final View messageRed;
    private QRCodeLogin qrCodeLogin;

    public interface QRCodeLogin {
        void login();
    }

    public MainBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true the inflated views become children of this layout, which is why
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_main_bottom, this, true);
        // pages and tabs must keep the same order and length, since selectTabByNum indexes pages
        // by the tab index.
        pages = new View[]{findViewById(R.id.page_home), findViewById(R.id.page_workbench), findViewById(R.id.page_message)};
        tabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_workbench), findViewById(R.id.tv_tab_message)};
        messageRed = findViewById(R.id.iv_message_red);
        for (int i = 0; i < tabs.length; i++) {
            // Each click listener needs its own final copy of the index to capture.
            final int num = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabByNum(num);
                }
            });
        }
        findViewById(R.id.iv_scan).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCodeLogin != null) qrCodeLogin.login();
            }
        });
        // Starts on page 0 with the other two pages gone.
        selectTabByNum(0);
    }

    public void setOnQrCodeLogin(QRCodeLogin qrCodeLogin) {
        this.qrCodeLogin = qrCodeLogin;
    }

    /**
     * A num outside 0–2 deselects every tab and hides every page rather than failing.
     */
    public void selectTabByNum(int num) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == num);
            pages[i].setVisibility(i == num ? VISIBLE : GONE);
        }
    }

    public void showMessageRed(boolean show) {
        messageRed.setVisibility(show ? VISIBLE : GONE);
    }
}
