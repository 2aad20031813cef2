/*
 * Finds the doctor and patient text views in the dialog and attaches click listeners that call
 * onClickDoctor and onClickPatient. Both views are kept in fields so unbind can detach their
 * listeners. DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap
 * triggers the handler once.
 */
package com.zalvanex.mydoctor.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class TypeSelectDialog_ViewBinding implements Unbinder {
    private TypeSelectDialog target;

    /**
     * These fields hold the bound views so unbind can clear their listeners.
     */
    private View view7f090274;
    private View view7f090282;

    public TypeSelectDialog_ViewBinding(TypeSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public TypeSelectDialog_ViewBinding(final TypeSelectDialog target, View source) {
        this.target = target;

        View view;
        // This view is required: binding fails if R.id.txtDoctor is missing from the layout.
        view = Utils.findRequiredView(source, R.id.txtDoctor, "method 'onClickDoctor'");
        view7f090274 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickDoctor(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPatient, "method 'onClickPatient'");
        view7f090282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPatient(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding works only once; after it nulls target, any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners stops clicks from reaching the dialog, and the views no longer
        // hold references to it.
        view7f090274.setOnClickListener(null);
        view7f090274 = null;
        view7f090282.setOnClickListener(null);
        view7f090282 = null;
    }
}
