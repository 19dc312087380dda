package com.zenlano.app.model;

/**
 * 登录过期的case,发送事件给外部,处理
 */
public class LoginOutOfDateException {
    //eventbus中的事件定义
    //access_token过期的时候,发送该事件!

}
