/*
 * Holds a product code, a host and a port, all as strings behind plain getters and setters, with
 * no validation.
 */
package com.garsavel.merchantassistant.net.response;

/**
 * desc: restful 配置.
 */

public class PdaRestfulConfigRsp {

    private String ProductCodeForMerchantAssistant;
    private String Ip;
    /**
     * The port is a string, so it must be parsed before use. A null or non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String Port;

    public String getIp() {
        return Ip;
    }

    public String getPort() {
        return Port;
    }

    public String getProductCodeForMerchantAssistant() {
        return ProductCodeForMerchantAssistant;
    }

    public void setIp(String ip) {
        Ip = ip;
    }

    public void setPort(String port) {
        Port = port;
    }

    public void setProductCodeForMerchantAssistant(String productCodeForMerchantAssistant) {
        ProductCodeForMerchantAssistant = productCodeForMerchantAssistant;
    }
}
