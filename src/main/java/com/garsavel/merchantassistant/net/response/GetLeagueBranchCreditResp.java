/*
 * Holds one credit line as a double, which reads 0.0 until it is set.
 */
package com.garsavel.merchantassistant.net.response;

public class GetLeagueBranchCreditResp {
    private double CreditLine;

    public double getCreditLine() {
        return CreditLine;
    }

    public void setCreditLine(double creditLine) {
        CreditLine = creditLine;
    }
}
