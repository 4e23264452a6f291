/*
 * Serializable pair of a credential id and its name, read back only through getters.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;

public class ResumeQualificationInfo implements Serializable {

    public int credentialsId;
    public String name;

    public int getCredentialsId() {
        return credentialsId;
    }

    public String getName() {
        return name;
    }
}
