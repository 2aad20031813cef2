/*
 * Shows a dialog where the user picks a cancellation reason from a radio group, may type a
 * free-text remark, and then confirms or closes. onCreate inflates the layout, binds the views
 * through ButterKnife and wires the radio group and both buttons. On OK, the chosen label and the
 * remark go to the caller's listener. Callers should open it with showDialog so the window is
 * widened after it appears.
 */
package com.zalvanex.mydoctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvanex.mydoctor.R;
import com.zalvanex.mydoctor.api.rest.ApiInterface;

public class CancelReasonDialog extends Dialog {

    @BindView(R.id.layoutCancel)
    LinearLayout layoutCancel;
    @BindView(R.id.radioGroupCancel)
    RadioGroup radioGroupCancel;
    @BindView(R.id.edtCancel)
    EditText edtCancel;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * The listener may be null; in that case OK only closes the dialog.
     */
    private OnCancelReasonSelectListener mListener;
    /**
     * This stays null until a radio button is checked, so pressing OK first passes null as the
     * status.
     */
    String cancelReason;
    private ApiInterface apiInterface = null;
    String remark = "";

    public CancelReasonDialog(Context context, OnCancelReasonSelectListener mListener) {
        super(context);
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_reason);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);

        radioGroupCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                // The listener later receives the button's visible label, not its id.
                cancelReason = checkedRadioButton.getText().toString();
                // Only a label exactly equal to "Other" shows the remark field, and any other
                // choice hides it again. Hiding the field keeps any text already typed in it.
                if (cancelReason.equals("Other")) {
                    edtCancel.setVisibility(View.VISIBLE);
                } else {
                    edtCancel.setVisibility(View.GONE);
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read whether or not the field is visible, so it may be empty or
                // hold text typed before another reason was chosen.
                remark = edtCancel.getText().toString();
                if (mListener != null) {
                    mListener.onSelected(cancelReason, remark);
                }
                // The isShowing check skips dismiss when the dialog has already closed.
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });

    }

    /**
     * The layout is set after show(), so the window spans the full screen width while its height
     * still follows the content.
     */
    public void showDialog() {
        show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
    /**
     * status is the checked radio label (possibly null) and remark is the raw field text (possibly
     * empty).
     */
    public interface OnCancelReasonSelectListener {

        void onSelected(String status, String remark);
    }
}
