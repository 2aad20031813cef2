/*
 * Asks the user to choose between doctor and patient. Tapping either text view sends
 * InputStatus._DOCTOR or _PATIENT to the listener and closes the dialog. No click listener is set
 * in this class; ButterKnife.bind in onCreate wires the two @OnClick methods through the generated
 * binding. showDialog widens the window, and dismissDialog lets callers close it.
 */
package com.zalvanex.mydoctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.common.InputStatus;

public class TypeSelectDialog extends Dialog {

    private Context mContext;
    private OnTypeSelectListener mListener;

    public TypeSelectDialog(Context context, OnTypeSelectListener mListener) {
        super(context);
        this.mContext = context;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_type);
        // The two @OnClick handlers below are connected by this call, so it must run after
        // setContentView.
        ButterKnife.bind(this);


        LinearLayoutManager llManager = new LinearLayoutManager(mContext);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @OnClick(R.id.txtDoctor)
    public void onClickDoctor(View view) {
        // With a null listener the tap does nothing and the dialog stays open.
        if (mListener != null) {
            mListener.onSelected(InputStatus._DOCTOR);
            dismiss();
        }
    }

    @OnClick(R.id.txtPatient)
    public void onClickPatient(View view) {
        if (mListener != null) {
            mListener.onSelected(InputStatus._PATIENT);
            dismiss();
        }
    }

    /**
     * Resizing after show() makes the dialog span the full width with its height wrapped to
     * content.
     */
    public void showDialog() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public interface OnTypeSelectListener {

        void onSelected(String status);
    }
}
