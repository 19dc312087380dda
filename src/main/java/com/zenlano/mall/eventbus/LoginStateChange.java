/*
 * An event object that carries one class-name string in a public, mutable field.
 */
package com.zenlano.mall.eventbus;

public class LoginStateChange {

    public String className;
    public LoginStateChange(String className){
        this.className=className;
    }

}
