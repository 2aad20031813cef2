/*
 * Maps one township from JSON with its id, name and state, and can also be built directly with the
 * constructor.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class TownshipsModel {

    @SerializedName("township_id")
    private String township_id;

    @SerializedName("township")
    private String township;

    /**
     * The state is stored with each township, so townships can be grouped by state without another
     * lookup.
     */
    @SerializedName("state")
    private String state;

    public TownshipsModel(String township_id, String township, String state) {
        this.township_id = township_id;
        this.township = township;
        this.state = state;
    }

    /**
     * Returns the township name alone, so anything that prints this object shows the name, not the
     * id or state.
     */
    @Override
    public String toString() {
        return township;
    }


    public String getTownship_id() {
        return township_id;
    }

    public void setTownship_id(String township_id) {
        this.township_id = township_id;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
