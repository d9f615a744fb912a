// Stand-in for zxinglibrary's camera scanner (com.yzq.zxinglibrary.android.CaptureActivity). The
// camera is a device, so this plain activity scans nothing: it gives back, as its RESULT_OK result
// in the "codedContent" extra, the text handed to it in its own "codedContent" extra, or else the
// text typed into its one input field (on the keyboard's done key).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class CaptureActivity extends Activity {
    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = getIntent().getStringExtra(CODED_CONTENT);
        if (text != null) {
            finishWith(text);
            return;
        }
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            finishWith(v.getText().toString());
            return true;
        });
        setContentView(input);
    }

    private void finishWith(String text) {
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, text));
        finish();
    }
}
