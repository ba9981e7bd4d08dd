/*
 * Gson model with two integers, read from the keys SUCCESS and "USER TYPE".
 */
package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStatusResponse {
    @Expose
    @SerializedName("SUCCESS")
    public int success;

    @Expose
    @SerializedName("USER TYPE")
    public int userType;
}
