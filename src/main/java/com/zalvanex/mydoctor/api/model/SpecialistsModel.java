/*
 * Holds one specialty's id and title, either read by Gson or built through the constructor.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class SpecialistsModel {
    @SerializedName("specialist_id")
    private String specialist_id;

    /**
     * The field name differs from its JSON key "specialist", and the accessors use the key's name.
     */
    @SerializedName("specialist")
    private String specialist_title;

    public SpecialistsModel(String specialist_id, String specialist) {

        this.specialist_id = specialist_id;
        this.specialist_title = specialist;
    }

    /**
     * Returns only the title, so any list or text view that prints this object shows the title and
     * not the id.
     */
    @Override
    public String toString() {

        return specialist_title;
    }




    public String getSpecialist_id() {
        return specialist_id;
    }

    public void setSpecialist_id(String specialist_id) {
        this.specialist_id = specialist_id;
    }

    public String getSpecialist() {
        return specialist_title;
    }

    public void setSpecialist(String specialist) {
        this.specialist_title = specialist;
    }

}
