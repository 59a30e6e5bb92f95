/*
 * Server reply made of a flag and a typed info payload; toJson re-serialises it.
 */
package com.talretix.media.model;

import com.google.gson.Gson;

public class ApiResponse<T> {
    public String flag;
    public T info;

    public String toJson(){
        return new Gson().toJson(this);
    }

}
