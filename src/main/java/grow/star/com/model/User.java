/*
 * Bean for the logged-in user. It holds the id, the API token, the name fields, age, phone, avatar
 * and a list of Child entries. Each field has a plain getter and setter. The single List field is
 * handed in and out as the same reference that was set.
 */
package grow.star.com.model;

import java.util.List;

/**
 * 登录用户
 */

public class User {
    /**
     * The id is text, and it is compared as a String wherever it is used.
     */
    private String user_id;
    /**
     * 接口token
     */
    private String token;
    private String nickname;
    private String real_name;
    private String call_name;
    /**
     * The age is kept as text rather than a number, so it must be parsed before any arithmetic.
     */
    private String user_age;
    private String tel;
    /**
     * The avatar is a String, and it is null until set, so check it before parsing it as a Uri.
     */
    private String head_img;
    /**
     * 宝贝列表
     */
    private List<Child> children;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCall_name() {
        return call_name;
    }

    public void setCall_name(String call_name) {
        this.call_name = call_name;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * Returns the same list object passed to setChildren. Changes made through it change this
     * user, and it is null if the setter was never called.
     */
    public List<Child> getChildren() {
        return children;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }
}
