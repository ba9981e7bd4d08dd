/*
 * Gson model carrying only the integer found under the STATUS key.
 */
package com.norrevo.pianetaformazione.model.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterResponse {

    @Expose
    @SerializedName("STATUS")
    public int status;

}
