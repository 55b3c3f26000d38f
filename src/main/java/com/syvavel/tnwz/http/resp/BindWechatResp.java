/*
 * The JSON shape of the user/bind answer: a status and the bound User.
 */
package com.syvavel.tnwz.http.resp;

import com.syvavel.tnwz.model.User;

public class BindWechatResp {
    public int status;
    public User data;
}
