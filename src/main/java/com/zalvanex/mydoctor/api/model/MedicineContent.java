/*
 * Holds a nested object's rendered text; only classes in the model package can use it.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

class MedicineContent {

    @SerializedName("rendered")
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
