/*
 * Holds a user nickname string, exposed through a public field and a getter.
 */
package com.aliyun.emas.apm.user;

public class UserNick {

    public String userNick;

    public UserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserNick() {
        return userNick;
    }
}
