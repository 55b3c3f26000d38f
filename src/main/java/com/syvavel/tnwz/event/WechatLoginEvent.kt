package com.syvavel.tnwz.event

/** WeChat's answer to a login: the auth code to bind. */
class WechatLoginEvent(val code: String)
