/*
 * Maps one medicine entry with an id and nested title and content objects. The getters return the
 * rendered text of MedicineTitle and MedicineContent, not the objects.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class MedicineListByCategoryModel {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private MedicineTitle title;

    @SerializedName("content")
    private MedicineContent content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title.getRendered();
    }

    /**
     * The setters take the nested objects, while the matching getters return only their rendered
     * strings.
     */
    public void setTitle(MedicineTitle title) {
        this.title = title;
    }

    public String getContent() {
        return content.getRendered();
    }

    public void setContent(MedicineContent content) {
        this.content = content;
    }
}
