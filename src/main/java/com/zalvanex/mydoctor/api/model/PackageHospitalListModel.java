/*
 * Maps one hospital health package from JSON: an id, package and hospital names, two photos, a
 * price, a description, a phone and an email, each held as a string. Getters and setters read and
 * write the fields directly, with no parsing or checks. It shares most of its JSON keys with
 * PromotionListModel, but reads "package_name" where that class reads "promotion_name".
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class PackageHospitalListModel {

    /**
     * BannerModel carries a value under this same JSON key.
     */
    @SerializedName("package_promotion_id")
    private String package_promotion_id;

    @SerializedName("package_name")
    private String package_name;

    @SerializedName("hospital_name")
    private String hospital_name;

    /**
     * main_photo and detail_photo are two separate image values for the same package, and nothing
     * here relates or checks them.
     */
    @SerializedName("main_photo")
    private String main_photo;

    @SerializedName("detail_photo")
    private String detail_photo;

    /**
     * Price is stored as text, so any arithmetic, sorting or formatting must parse it first.
     */
    @SerializedName("price")
    private String price;

    /**
     * The description is kept exactly as received, with no trimming or length limit.
     */
    @SerializedName("description")
    private String description;

    /**
     * Phone and email are stored as received, with no format check.
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public String getPackage_promotion_id() {
        return package_promotion_id;
    }

    public void setPackage_promotion_id(String package_promotion_id) {
        this.package_promotion_id = package_promotion_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getMain_photo() {
        return main_photo;
    }

    public void setMain_photo(String main_photo) {
        this.main_photo = main_photo;
    }

    public String getDetail_photo() {
        return detail_photo;
    }

    public void setDetail_photo(String detail_photo) {
        this.detail_photo = detail_photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
