package io.dcloud.zhbf.enterprise;

import io.dcloud.zhbf.ScreenTest;

import org.junit.Before;

/**
 * The seeded enterprise user logged in, for the enterprise screens.
 */
abstract class EnterpriseTestBase extends ScreenTest {

    static final String ENTERPRISE_USER = "13700002000";

    @Before
    public void logInEnterpriseUser() throws Exception {
        logIn(ENTERPRISE_USER);
    }
}
