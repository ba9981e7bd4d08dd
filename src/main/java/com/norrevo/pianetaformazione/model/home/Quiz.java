package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keys hold spaces and upper case, such as "QUIZ ID", and must match exactly.
 */
public class Quiz {

    @Expose
    @SerializedName("QUIZ ID")
    public String quizID;

    @Expose
    @SerializedName("QUIZ TITLE")
    public String quizTitle;

    @Expose
    @SerializedName("QUIZ VERSION")
    public String quizVersion;

    @Expose
    @SerializedName("QUIZ START DATE")
    public String quizStartDate;

    @Expose
    @SerializedName("QUIZ EXPIRE DATE")
    public String quizExpireDate;

    @Expose
    @SerializedName("QUIZ STATUS")
    public String quizStatus;

    @Expose
    @SerializedName("QUIZ STATUS MSG")
    public String quizMessage;

    @SerializedName("to_download")
    public int toDownload = 1;
}
