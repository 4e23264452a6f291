/*
 * Mutable holder pairing a certificate id with its name. The fields are public, so setters and
 * direct field writes change the same state.
 */
package com.aldelia.eduol.feature.employment.bean;

/**
 * 证书更改信息
 */
public class CertificateUpdateInfo {

    public int credentialsId;
    public String credentialsName;

    public int getCredentialsId() {
        return credentialsId;
    }

    public String getCredentialsName() {
        return credentialsName;
    }

    public void setCredentialsId(int credentialsId) {
        this.credentialsId = credentialsId;
    }

    public void setCredentialsName(String credentialsName) {
        this.credentialsName = credentialsName;
    }
}
