/*
 * Holds four ints, signInSum, isYes, signData and credit, with plain getters and setters. Because
 * they are primitives, each reads 0 when never set, so a real 0 cannot be told apart from a
 * missing value.
 */
package com.aldelia.eduol.data.model.user;

public class SignInfoRsBean {

    public int signInSum;
    public int isYes;
    public int signData;
    public int credit;

    public int getCredit() {
        return credit;
    }

    public int getIsYes() {
        return isYes;
    }

    public int getSignData() {
        return signData;
    }

    public int getSignInSum() {
        return signInSum;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setIsYes(int isYes) {
        this.isYes = isYes;
    }

    public void setSignData(int signData) {
        this.signData = signData;
    }

    public void setSignInSum(int signInSum) {
        this.signInSum = signInSum;
    }
}
