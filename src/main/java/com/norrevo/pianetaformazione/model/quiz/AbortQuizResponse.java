/*
 * Gson-mapped reply to a quiz abort request, with lower-case keys, holding a numeric success flag
 * and a message.
 */
package com.norrevo.pianetaformazione.model.quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AbortQuizResponse {

    @SerializedName("success")
    @Expose
    public int success;

    @SerializedName("message")
    @Expose
    public String message;
}
