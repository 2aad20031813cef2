package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class HealthCategoryModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The category with the slug "pharmacy" opens the medicine screens instead of the post list.
     */
    public boolean isPharmacy() {
        return "pharmacy".equals(slug);
    }
}
