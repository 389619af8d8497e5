package qrcodelib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;

/**
 * Stand-in for the QR code scanner screen of the qrcodelib library (the camera is a device): the
 * code is typed instead of scanned, and returned as the "result" extra with RESULT_OK.
 */
public class CaptureActivity extends Activity {
    public EditText codeInput;
    public Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeInput = new EditText(this);
        codeInput.setHint("扫描结果");
        confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", codeInput.getText().toString()));
                finish();
            }
        });
        layout.addView(codeInput);
        layout.addView(confirm);
        setContentView(layout);
    }
}
