package io.dcloud.zhbf.vote;

import io.dcloud.zhbf.ScreenTest;

import java.util.List;
import java.util.Map;

import org.junit.Before;

/**
 * Runs the stand-in with its seeded user logged in, for the voting screens.
 */
abstract class VoteTestBase extends ScreenTest {

    static final String PHONE = "13800000000";

    @Before
    public void logInUser() throws Exception {
        logIn(PHONE);
    }

    /** Makes the logged-in user a verified owner, as the verification screen does. */
    void verifyOwner() throws Exception {
        verifyOwner("张三", PHONE);
    }

    void verifyOwner(String name, String phone) throws Exception {
        post("/ZhbfOrder/newVote/sendSmsCode", "userName", name, "mobile", phone);
        post("/ZhbfOrder/newVote/voteVerifyUserInfo", "userName", name, "mobile", phone, "smsCode", server.lastSmsCode(phone));
    }

    /** The records the stand-in holds in a collection, newest first. */
    List<Map<String, Object>> stored(String collection) {
        return server.records(collection);
    }
}
