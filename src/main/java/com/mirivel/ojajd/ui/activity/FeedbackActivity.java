/*
 * Feedback form screen: a counter under the content field tracks its length. Submitting checks
 * that phone and content are both non-blank, shows the loading dialog and, 700 ms later, clears
 * the form and shows a thank-you toast. Control runs from onSubmitClick to a delayed resetForm
 * posted on a Handler.
 */
package com.mirivel.ojajd.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirivel.ojajd.util.ToastUtils;
import com.sjdxujy.zhaorenbao.R;

public class FeedbackActivity extends BaseActivity {

    private TextView inputCountText;
    private EditText contentEdit;
    private EditText phoneEdit;

    @Override
    protected void initContent() {
        inputCountText = findViewById(R.id.tvInputNumber);
        contentEdit = findViewById(R.id.etContent);
        phoneEdit = findViewById(R.id.etPhone);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onSubmitClick);
        contentEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including the clear in resetForm, so the label reads
                // 0/200 after a reset and 35/200 after typing 35 characters.
                inputCountText.setText(editable.length() + "/200");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it replaces the app-name title that initViews put in the
        // toolbar.
        setTitle("\u7528\u6237\u53cd\u9988");
    }

    private void onSubmitClick(View view) {
        // Phone is checked before content, so with both blank only the phone toast shows; input of
        // only spaces counts as blank because of trim.
        if (phoneEdit.getText().toString().trim().equals("")) {
            ToastUtils.showToast(activity, "\u8bf7\u8f93\u5165\u4f60\u7684\u624b\u673a\u53f7\u7801");
            return;
        }
        if (contentEdit.getText().toString().trim().equals("")) {
            ToastUtils.showToast(activity, "\u8bf7\u8f93\u4f60\u7684\u53cd\u9988\u5185\u5bb9");
            return;
        }
        showLoadingDialog();
        // The Handler binds to the current thread's looper, the main thread for a click, so
        // resetForm runs on the UI thread 700 ms later.
        new Handler().postDelayed(()->{
            resetForm();
        }, 700);
    }


    private void resetForm() {
        // Dismiss rather than release keeps the dialog instance for the next submit.
        dismissProgressDialog();
        contentEdit.setText("");
        phoneEdit.setText("");
        ToastUtils.showToast(activity,"\u611f\u8c22\u60a8\u7684\u5b9d\u8d35\u610f\u89c1\uff0c\u6211\u4eec\u4f1a\u505a\u7684\u66f4\u597d");


    }
}
