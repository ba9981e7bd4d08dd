package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PVideoCategory {
    @Expose
    @SerializedName("VIDEO ID")
    public String videoId;

    @Expose
    @SerializedName("VIDEO TITLE")
    public String videoTitle;

    @Expose
    @SerializedName("VIDEO VERSION")
    public String videoVersion;

    @Expose
    @SerializedName("VIDEO START DATE")
    public String videoStartDate;

    @Expose
    @SerializedName("VIDEO EXPIRE DATE")
    public String videoExpirationDate;

    @Expose
    @SerializedName("VIDEO STATUS")
    public String videoStatus;

    @Expose
    @SerializedName("VIDEO STATUS MSG")
    public String videoStatusMessage;

    @Expose
    @SerializedName("VIDEO TOTAL LINKS")
    public String videoTotalLinks;

    /**
     * Starts at 1, so an object built without that key counts as needing a download; DBHelper
     * reads the stored 0 or 1 into it.
     */
    @Expose
    @SerializedName("to_download")
    public int toDownload = 1;
}
