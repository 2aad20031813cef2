package com.zalvanex.mydoctor.adapter;

import android.content.Context;

import com.zalvanex.mydoctor.api.model.DoctorModel;

import java.util.ArrayList;

/**
 * Lists the doctors of a hospital, as DoctorListAdapter lists doctors.
 */
public class DoctorHospitalListAdapter extends DoctorListAdapter {

    public DoctorHospitalListAdapter(Context mContext, ArrayList<DoctorModel> itemsList) {
        super(mContext, itemsList);
    }
}
