/*
 * Holds three strings, for speciality, location and gender. The constructor sets all three at
 * once, and each can then be changed through its own setter. There are no JSON annotations or
 * checks, so any of the three may be null.
 */
package com.zalvanex.mydoctor.api.model;

public class SpinnerItem {

    private String spinnerSpecialityItem;
    private String spinnerLocationItem;
    private String spinnerGenderItem;

    /**
     * The argument order is speciality, location, gender, and because all three are strings, a
     * call with swapped arguments still compiles.
     */
    public SpinnerItem(String spinnerSpecialityItem, String spinnerLocationItem, String spinnerGenderItem) {
        this.spinnerSpecialityItem = spinnerSpecialityItem;
        this.spinnerLocationItem = spinnerLocationItem;
        this.spinnerGenderItem = spinnerGenderItem;
    }

    public String getSpinnerSpecialityItem() {
        return spinnerSpecialityItem;
    }

    public void setSpinnerSpecialityItem(String spinnerSpecialityItem) {
        this.spinnerSpecialityItem = spinnerSpecialityItem;
    }

    public String getSpinnerLocationItem() {
        return spinnerLocationItem;
    }

    public void setSpinnerLocationItem(String spinnerLocationItem) {
        this.spinnerLocationItem = spinnerLocationItem;
    }

    public String getSpinnerGenderItem() {
        return spinnerGenderItem;
    }

    public void setSpinnerGenderItem(String spinnerGenderItem) {
        this.spinnerGenderItem = spinnerGenderItem;
    }
}
