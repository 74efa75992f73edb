/*
 * Holds a user's real-name check as strings: phone, name, ID number, check state and time, head
 * picture and modification time. It has getters only and no setters or constructor arguments.
 */
package com.landetia.home.core.bean.main.login;

/**
 * A user's real-name check as the account service records it.
 */
public class AuthResult {

    private String userphone;
    private String username;
    private String idnumber;
    private String authstate;
    private String authtime;
    private String headpicture;
    private String modifytime;

    public String getUserphone() {
        return userphone;
    }

    public String getUsername() {
        return username;
    }

    public String getIdnumber() {
        return idnumber;
    }

    public String getAuthstate() {
        return authstate;
    }

    public String getAuthtime() {
        return authtime;
    }

    public String getHeadpicture() {
        return headpicture;
    }

    public String getModifytime() {
        return modifytime;
    }
}
