/*
 * One entry of the links endpoint's video list, binding the THUMB, TITLE, DESCRIPTION and URL keys
 * to string fields through Gson.
 */
package com.norrevo.pianetaformazione.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PVideo {

    @SerializedName("THUMB")
    @Expose
    public String thumb;

    @SerializedName("TITLE")
    @Expose
    public String title;

    @SerializedName("DESCRIPTION")
    @Expose
    public String description;

    @SerializedName("URL")
    @Expose
    public String url;
}
