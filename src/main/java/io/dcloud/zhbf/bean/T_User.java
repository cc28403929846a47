/*
 * Carries thirteen String fields, each with one plain getter and setter and no checks or
 * conversions. Every field starts null and keeps whatever was last set. Callers must therefore
 * handle null, and must compare status and auth values as strings rather than as numbers or
 * booleans.
 */
package io.dcloud.zhbf.bean;

/**
 * The logged-in user as the login reply gives it; DbUserData keeps it as JSON.
 */
public class T_User {

    /**
     * The token is kept exactly as given; nothing here checks its form or whether it has expired.
     */
    private String jwtToken;
    private String userId;
    /**
     * The three auth values are separate strings and are stored independently of authStatus;
     * nothing here keeps them consistent with it.
     */
    private String serviceAuth;
    private String companyAuth;
    private String communityAuth;
    private String authStatus;
    /**
     * The enterprise status, name, code and id arrive together in the reply, but this class does
     * not tie them to each other.
     */
    private String entStatus;
    private String entName;
    private String entCode;
    private String entId;
    private String realName;
    /**
     * Held as text with no format enforced.
     */
    private String mobile;
    /**
     * A logo reference string, stored without validation.
     */
    private String userLogo;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceAuth() {
        return serviceAuth;
    }

    public void setServiceAuth(String serviceAuth) {
        this.serviceAuth = serviceAuth;
    }

    public String getCompanyAuth() {
        return companyAuth;
    }

    public void setCompanyAuth(String companyAuth) {
        this.companyAuth = companyAuth;
    }

    public String getCommunityAuth() {
        return communityAuth;
    }

    public void setCommunityAuth(String communityAuth) {
        this.communityAuth = communityAuth;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getEntStatus() {
        return entStatus;
    }

    public void setEntStatus(String entStatus) {
        this.entStatus = entStatus;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
