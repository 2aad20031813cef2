package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one package's details. It uses the same keys as PackageHospitalListModel.
 */
public class PackageHospitalDetailModel {

    @SerializedName("package_promotion_id")
    private String package_promotion_id;

    @SerializedName("package_name")
    private String package_name;

    @SerializedName("hospital_name")
    private String hospital_name;

    @SerializedName("main_photo")
    private String main_photo;

    @SerializedName("detail_photo")
    private String detail_photo;

    @SerializedName("price")
    private String price;

    @SerializedName("description")
    private String description;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public String getPackage_name() {
        return package_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getDetail_photo() {
        return detail_photo;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
