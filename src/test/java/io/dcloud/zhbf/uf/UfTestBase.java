package io.dcloud.zhbf.uf;

import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.uf.RoundCouncilActivity;

import org.junit.Before;

/**
 * The united front screens against the stand-in: a user with a complete UF profile and one without,
 * and the stand-in's UF lists holding only records of UF types.
 */
abstract class UfTestBase extends ScreenTest {

    static final String INCOMPLETE = "13700001601";
    static final String COMPLETE = "13700001602";

    /**
     * A fresh app start: the council screen keeps who is authorised in static fields. The stand-in's
     * records shared by many collections carry no UF type (or showcase menu) and are dropped.
     */
    @Before
    public void freshStart() {
        RoundCouncilActivity.isUserAuth = false;
        RoundCouncilActivity.userId = "";
        RoundCouncilActivity.username = "";
        server.records("ufInfo").removeIf(r -> !r.containsKey("type"));
        server.records("ufTeam").removeIf(r -> !r.containsKey("type"));
        server.records("workNews").removeIf(r -> !r.containsKey("menuId"));
    }
}
