/*
 * Holds a user identifier string, exposed through a public field and a getter.
 */
package com.aliyun.emas.apm.user;

public class UserId {

    public String userId;

    public UserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
