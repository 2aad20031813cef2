/*
 * Binds the single RecyclerView of HospitalFilterDialog from its window and clears it in unbind.
 * As with the other bindings, the one-argument constructor needs the dialog's content to be set,
 * and a second unbind throws.
 */
package com.zalvanex.mydoctor.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvanex.mydoctor.R;

public class HospitalFilterDialog_ViewBinding implements Unbinder {
    private HospitalFilterDialog target;

    public HospitalFilterDialog_ViewBinding(HospitalFilterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public HospitalFilterDialog_ViewBinding(HospitalFilterDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HospitalFilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field drops the dialog's reference to the view once bindings end.
        target.recyclerView = null;
    }
}
