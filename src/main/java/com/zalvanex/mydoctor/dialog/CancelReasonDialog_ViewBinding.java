/*
 * Looks up the five views of CancelReasonDialog by resource id and assigns them to the dialog's
 * fields, then clears them again in unbind. findRequiredViewAsType fails when a view is missing or
 * has another type, so the layout and these ids must stay in step.
 */
package com.zalvanex.mydoctor.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class CancelReasonDialog_ViewBinding implements Unbinder {
    private CancelReasonDialog target;

    public CancelReasonDialog_ViewBinding(CancelReasonDialog target) {
        // The window's decor view is used as the search root, so the dialog's content must already
        // be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public CancelReasonDialog_ViewBinding(CancelReasonDialog target, View source) {
        this.target = target;

        target.layoutCancel = Utils.findRequiredViewAsType(source, R.id.layoutCancel, "field 'layoutCancel'", LinearLayout.class);
        target.radioGroupCancel = Utils.findRequiredViewAsType(source, R.id.radioGroupCancel, "field 'radioGroupCancel'", RadioGroup.class);
        target.edtCancel = Utils.findRequiredViewAsType(source, R.id.edtCancel, "field 'edtCancel'", EditText.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    }

    @Override
    public void unbind() {
        CancelReasonDialog target = this.target;
        // Unbinding works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutCancel = null;
        target.radioGroupCancel = null;
        target.edtCancel = null;
        target.btnOk = null;
        target.btnCancel = null;
    }
}
