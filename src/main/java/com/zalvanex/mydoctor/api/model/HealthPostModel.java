/*
 * Maps one post in the shape of a WordPress REST response: id, format, video link, and nested
 * title, content and "_embedded" objects. The getters flatten that nesting, so callers get the
 * rendered title and content as strings, and getFile gets the first featured media URL through
 * Embedded. The setters for title and content take the nested objects, not strings.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

public class HealthPostModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private Title title;

    @SerializedName("format")
    private String format;

    @SerializedName("content")
    private Content content;

    /**
     * Carries the featured media list, which is reached only through getFile.
     */
    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("video_link_for_mobile_app")
    private String video_link_for_mobile_app;

    public String getVideo_link_for_mobile_app() {
        return video_link_for_mobile_app;
    }

    public void setVideo_link_for_mobile_app(String video_link_for_mobile_app) {
        this.video_link_for_mobile_app = video_link_for_mobile_app;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title.getRendered();
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getContent() {
        // Returns an empty string when the JSON had no content object.
        if (content != null) {
            return content.getRendered();
        }
        return "";
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Delegates to Embedded.getFile, which picks the first featured media item or returns an empty
     * string.
     */
    public String getFile() {
        return embedded.getFile();
    }
}
