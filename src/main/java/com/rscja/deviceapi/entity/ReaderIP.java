/*
 * Carries a reader's network settings: a DHCP flag plus IP address, gateway, subnet mask and one
 * DNS server. The four address values are strings stored exactly as given, with no format check.
 * Every setter returns this so calls can be chained, and toString prints all five fields.
 */
package com.rscja.deviceapi.entity;

public class ReaderIP {
    /**
     * 是否是自动获取IP地址
     */
    private boolean isDHCP;

    /**
     * IP地址：
     */
    private String ip;

    /**
     * 网关：
     */
    private String gateway;

    /**
     * 子网掩码
     */
    private String subnetMask;

    /**
     * DNS1
     */
    private String  dns1;

    public boolean isDHCP() {
        return isDHCP;
    }

    public ReaderIP setDHCP(boolean DHCP) {
        isDHCP = DHCP;
        return this;
    }

    public String getDns1() {
        return dns1;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIp() {
        return ip;
    }

    public String getSubnetMask() {
        return subnetMask;
    }

    public ReaderIP setDns1(String dns1) {
        this.dns1 = dns1;
        return this;
    }

    public ReaderIP setGateway(String gateway) {
        this.gateway = gateway;
        return this;
    }

    public ReaderIP setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public ReaderIP setSubnetMask(String subnetMask) {
        this.subnetMask = subnetMask;
        return this;
    }

    /**
     * Leaves every string null and isDHCP false.
     */
    public ReaderIP() {
    }

    @Override
    public String toString() {
        return "ReaderIP{" +
                "isDHCP=" + isDHCP +
                ", ip='" + ip + '\'' +
                ", gateway='" + gateway + '\'' +
                ", subnetMask='" + subnetMask + '\'' +
                ", dns1='" + dns1 + '\'' +
                '}';
    }

    /**
     * Does not touch isDHCP, which stays false. All four parameters are strings, so passing them
     * out of the order ip, gateway, subnetMask, dns1 still compiles.
     */
    public ReaderIP(String ip, String gateway, String subnetMask, String dns1) {
        this.ip = ip;
        this.gateway = gateway;
        this.subnetMask = subnetMask;
        this.dns1 = dns1;
    }
}
