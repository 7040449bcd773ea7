/*
 * Base for the app's fragments. It keeps the hosting activity as context, wires an optional
 * toolbar (app name as title, return icon acting as back) and owns a single progress dialog used
 * by showProgress and dismissProgress. Subclasses override onClick to handle their own views.
 */
package com.mirivel.ojajd.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirivel.ojajd.util.AppConfig;
import com.sjdxujy.zhaorenbao.R;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private View returnView;
    private View rightView;
    private TextView titleView;
    /**
     * Set from getActivity() in onCreate and null before that. Subclasses use it for toasts,
     * dialogs and inflation.
     */
    public Context context;
    private ProgressDialog progressDialog;

    /**
     * Each toolbar view is optional, and ids missing from the layout are skipped.
     */
    private void initToolbar(View rootView) {
        rightView = rootView.findViewById(R.id.rightIcon);
        returnView = rootView.findViewById(R.id.ivReturn);
        titleView = rootView.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(AppConfig.getAppName());
        }
        if (returnView != null) {
            returnView.setOnClickListener(view -> {
                onReturnClicked(view);
            });
        }
    }

    private void onReturnClicked(View view) {
        getActivity().onBackPressed();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {

        showProgressDialog(true);
    }

    /**
     * Returns without an attached activity. The dialog is created once, so cancelable only takes
     * effect on the first call, and a dialog that is already showing is not shown again.
     */
    public void showProgressDialog(boolean cancelable) {

        if (getActivity() == null) {
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(cancelable);
            progressDialog.setMessage("请稍候...");
        }


        if (!progressDialog.isShowing() && getActivity() != null) {

            progressDialog.show();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initToolbar runs only when the superclass returns a view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            initToolbar(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }
}
