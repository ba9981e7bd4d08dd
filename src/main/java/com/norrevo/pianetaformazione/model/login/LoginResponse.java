/*
 * Gson-mapped reply of the login endpoint, binding its upper-case keys with spaces to Java fields.
 * USER TYPE and SUCCESS are parsed as numbers and the other keys stay strings. HomeActivity reads
 * a stored instance's fullName for display and its id for device registration.
 */
package com.norrevo.pianetaformazione.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("ID")
    @Expose
    public String id;

    @SerializedName("FULL NAME")
    @Expose
    public String fullName;

    @SerializedName("QUIZZES ENABLED")
    @Expose
    public String quizzesEnabled;

    @SerializedName("STATUS")
    @Expose
    public String status;

    @SerializedName("EXPIRE DATE")
    @Expose
    public String expireDate;

    @SerializedName("USER TYPE")
    @Expose
    public int userType;

    @SerializedName("MESSAGE")
    @Expose
    public String message;

    @SerializedName("SUCCESS")
    @Expose
    public int success;
}
