/*
 * Pairs a String S with a nested VBean that holds two Strings, encryptToken and publicKey. The
 * accessors only read or store fields, and nothing here decodes, checks or combines the two
 * values.
 */
package com.aldelia.eduol.data.model.user;

public class TokenRsBean {

    public String S;
    public VBean V;

    public String getS() {
        return S;
    }

    public VBean getV() {
        return V;
    }

    public void setS(String s) {
        this.S = s;
    }

    public void setV(VBean bean) {
        this.V = bean;
    }

    /**
     * Both VBean strings stay null until set, and setting one never sets the other.
     */
    public static class VBean {

        public String encryptToken;
        public String publicKey;

        public String getEncryptToken() {
            return encryptToken;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setEncryptToken(String encryptToken) {
            this.encryptToken = encryptToken;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }
}
