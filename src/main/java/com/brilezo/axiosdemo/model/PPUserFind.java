/*
 * Plain holder for a user's id, name, type and enabled flag, filled through a constructor or
 * setters. It has no JSON or parcel handling, and the no-argument constructor leaves userId at 0,
 * both strings null and the flag false.
 */
package com.brilezo.axiosdemo.model;

public class PPUserFind {

    int userId;
    String Name;
    String Type;
    boolean isEnable;

    public PPUserFind() {
    }

    /**
     * Copies the four values with no checks; name and type may be null.
     */
    public PPUserFind(int userId, String name, String type, boolean isEnable) {
        this.userId = userId;
        Name = name;
        Type = type;
        this.isEnable = isEnable;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Getter for the flag; setEnable writes the same field.
     */
    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
