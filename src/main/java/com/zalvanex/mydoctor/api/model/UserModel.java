/*
 * Holds one user's account and profile fields, either parsed from the server's JSON by key or
 * filled through setters. Gson builds it through the implicit no-arg constructor, so the field
 * initializers run first. A key absent from the JSON therefore leaves its String at "", but a key
 * present with a JSON null sets that field to null. The int and booleans start at Java's defaults,
 * 0 and false. Not every field can be read back: user_no, password, status, created_date, edit and
 * firebase_token have only setters, while result and qualification have only getters.
 */
package com.zalvanex.mydoctor.api.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The signed-in user: a Gson model, stored with Paper and passed between screens with Parceler.
 * Fields are package-private for Parceler; String fields start as "" because the profile screens
 * read them on a fresh object.
 */
@Parcel
public class UserModel {

    /**
     * Starts at 0, the int default, until the JSON or setUser_id gives a real id; unlike the
     * strings it has no "" default.
     */
    @SerializedName("user_id")
    int user_id;

    @SerializedName("user_no")
    String user_no = "";

    @SerializedName("user_name")
    String user_name = "";

    /**
     * Has only a setter, so the class never hands it back, but Gson still writes it out whenever
     * the object is serialized.
     */
    @SerializedName("password")
    String password = "";

    @SerializedName("address")
    String address = "";

    @SerializedName("township")
    String township = "";

    @SerializedName("city")
    String city = "";

    @SerializedName("email")
    String email = "";

    @SerializedName("phone")
    String phone = "";

    @SerializedName("dob")
    String dob = "";

    @SerializedName("nrc")
    String nrc = "";

    @SerializedName("user_type")
    String user_type = "";

    @SerializedName("status")
    String status = "";

    @SerializedName("path")
    String path = "";

    @SerializedName("created_date")
    String created_date = "";

    /**
     * False until the JSON or setEdit says otherwise; there is no getter for it.
     */
    @SerializedName("edit")
    boolean edit;

    @SerializedName("user_photo")
    String user_photo = "";

    @SerializedName("login_type")
    String login_type = "";

    /**
     * Set only; like password, it travels in any JSON made from this object.
     */
    @SerializedName("firebase_token")
    String firebase_token = "";

    /**
     * The flag read by isLogin; it stays false until the JSON or setLogin makes it true.
     */
    @SerializedName("login")
    boolean login;

    /**
     * Has no setter, so only a parsed reply can make it true; on a new object isResult returns
     * false.
     */
    @SerializedName("result")
    boolean result;

    /**
     * Has no setter, so it stays "" unless the parsed JSON carries a qualification key.
     */
    @SerializedName("qualification")
    String qualification = "";

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getNrc() {
        return nrc;
    }

    public void setNrc(String nrc) {
        this.nrc = nrc;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public void setFirebase_token(String firebase_token) {
        this.firebase_token = firebase_token;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isResult() {
        return result;
    }

    public String getQualification() {
        return qualification;
    }
}
