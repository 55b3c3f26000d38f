/*
 * Holds a response's status code, integer addition, message and carried User.
 */
package com.syvavel.tnwz.http.resp;

import com.syvavel.tnwz.model.User;

public class GetTypeAdditionResp {
    public int status;
    public int addition;
    public User data;
    public String msg;
}
