/*
 * Maps one service row from JSON: a row id and a description, both strings with plain getters and
 * setters.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class ServicesModel {

    /**
     * The row id is a string, so equality and ordering are text comparisons; for example, "10"
     * sorts before "9".
     */
    @SerializedName("row_id")
    private String row_id;

    @SerializedName("description")
    private String description;

    public String getRow_id() {
        return row_id;
    }

    public void setRow_id(String row_id) {
        this.row_id = row_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
