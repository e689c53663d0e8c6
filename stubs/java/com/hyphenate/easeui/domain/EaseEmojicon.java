/* Stand-in for EaseUI (not served): an (big) expression picked in the input menu. */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    private String name;
    private String identityCode;

    public EaseEmojicon(String name, String identityCode) {
        this.name = name;
        this.identityCode = identityCode;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }
}
