package com.zalvanex.mydoctor.api.model;

/**
 * One tile of the home grid: a drawable resource and its label. Built in code only.
 */
public class HomeGridModel {

    private int image;
    private String name;

    public HomeGridModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
