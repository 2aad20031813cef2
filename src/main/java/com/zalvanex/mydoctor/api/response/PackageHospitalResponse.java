/*
 * Gson envelope with two independent lists under separate keys: hospital entries under
 * packageHospitalLists and package rows under packageHospitalListModels. Each getter returns its
 * list as parsed, or null when its key is missing, so callers must check whichever list they use.
 */
package com.zalvanex.mydoctor.api.response;

import com.google.gson.annotations.SerializedName;
import com.zalvanex.mydoctor.api.model.PackageHospitalListModel;
import com.zalvanex.mydoctor.api.model.PackageHospitalModel;

import java.util.ArrayList;

public class PackageHospitalResponse {

    @SerializedName("packageHospitalLists")
    private ArrayList<PackageHospitalModel> packageHospitalLists;

    @SerializedName("packageHospitalListModels")
    private ArrayList<PackageHospitalListModel> packageHospitalListModels;

    public ArrayList<PackageHospitalModel> getPackageHospitalLists() {
        return packageHospitalLists;
    }

    public ArrayList<PackageHospitalListModel> getPackageHospitalListModels() {
        return packageHospitalListModels;
    }
}
