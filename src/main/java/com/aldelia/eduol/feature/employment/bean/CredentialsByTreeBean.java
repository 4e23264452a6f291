/*
 * A two-level tree: a named group holding a list of credential entries, each with its own id and
 * name.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.util.List;

public class CredentialsByTreeBean {

    public String name;
    public List<JobCredentialsListBean> jobCredentialsList;

    public String getName() {
        return name;
    }

    public List<JobCredentialsListBean> getJobCredentialsList() {
        return jobCredentialsList;
    }

    /**
     * Only the leaves carry ids. The group level has just a name.
     */
    public static class JobCredentialsListBean {

        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
