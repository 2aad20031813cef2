/*
 * Maps the full details of one promotion: hospital and promotion names, main and detail photos, a
 * price, a description, a phone and an email, all as strings. Unlike PromotionListModel it has no
 * package_promotion_id field, so an instance carries no id of its own. Gson skips that key by
 * default if the JSON sends it. Every accessor reads or writes its field directly.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class PromotionDetailModel {

    @SerializedName("hospital_name")
    private String hospital_name;

    @SerializedName("promotion_name")
    private String promotion_name;

    /**
     * Two photo values are held for one promotion, and nothing here relates them.
     */
    @SerializedName("main_photo")
    private String main_photo;

    @SerializedName("detail_photo")
    private String detail_photo;

    /**
     * Price stays text, so it must be parsed before any arithmetic.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("description")
    private String description;

    /**
     * Phone and email are kept exactly as received, with no validation.
     */
    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDetail_photo() {
        return detail_photo;
    }

    public void setDetail_photo(String detail_photo) {
        this.detail_photo = detail_photo;
    }

    public String getMain_photo() {
        return main_photo;
    }

    public void setMain_photo(String main_photo) {
        this.main_photo = main_photo;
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
