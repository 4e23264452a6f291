package com.aldelia.eduol.data.model.user;

/**
 * An id/name choice of the user-info pickers (education, province).
 */
public class UserInfoLocalBean {

    public String id;
    public String name;

    public UserInfoLocalBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
