/*
 * Calls the app's MVP presenters directly, each attached to a Recorder's view of the matching view
 * interface. The backend is started by StandIn.start() before every test. Each test triggers a
 * presenter request and then awaits the value delivered to a named view callback, such as a
 * success list, one record or an error message. The add-then-list test logs in first and stores
 * the returned jwtToken in DbUserData before calling AddWithdrawPresenter. That presenter
 * therefore must run after the login completes.
 */
package io.dcloud.zhbf.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.StandIn;
import io.dcloud.zhbf.StandIn.Recorder;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.mvp.addWithdraw.AddWithdrawPresenter;
import io.dcloud.zhbf.mvp.addWithdraw.AddWithdrawView;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.mvp.login.LoginPresenter;
import io.dcloud.zhbf.mvp.login.LoginView;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.zhbf.mvp.queryAllNoticeFile.QueryAllNoticeFileView;
import io.dcloud.zhbf.mvp.queryAllWithdraw.QueryAllWithdrawPresenter;
import io.dcloud.zhbf.mvp.queryAllWithdraw.QueryAllWithdrawView;
import io.dcloud.zhbf.mvp.queryNoticeFileById.QueryNoticeFileByIdPresenter;
import io.dcloud.zhbf.mvp.queryNoticeFileById.QueryNoticeFileByIdView;
import io.dcloud.zhbf.system.DbUserData;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Presenters against the backend stand-in, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    @Before
    public void startBackend() {
        StandIn.start();
    }

    /**
     * Success callbacks arrive as Object; this cast lets the tests index the rows and read fields
     * with getString.
     */
    @SuppressWarnings("unchecked")
    private static List<ExtendMap<String, Object>> list(Object result) {
        return (List<ExtendMap<String, Object>>) result;
    }

    @Test
    public void theStartBannerListReturnsTheSeededBanners() {
        Recorder<BannerListView> view = new Recorder<>(BannerListView.class);
        BannerListPresenter presenter = new BannerListPresenter();
        presenter.attachView(view.view);
        // The returned list holds the seeded banners, and the first row's banner path is checked.
        presenter.bannerList("7");
        List<ExtendMap<String, Object>> banners = list(view.await("bannerSuccess"));
        // the start banner and the ad banners of each type
        assertEquals(5, banners.size());
        assertEquals("upload/ad.png", banners.get(0).getString("banner"));
    }

    @Test
    public void aListPresenterGetsAPageAndAByIdPresenterOneRecord() {
        Recorder<QueryAllNoticeFileView> list = new Recorder<>(QueryAllNoticeFileView.class);
        QueryAllNoticeFilePresenter all = new QueryAllNoticeFilePresenter();
        all.attachView(list.view);
        // With these arguments exactly one record comes back. Its id then drives the by-id query,
        // so the two presenters must agree on the same record.
        all.queryAllNoticeFile("", "1", "1");
        List<ExtendMap<String, Object>> page = list(list.await("queryAllNoticeFileSuccess"));
        assertEquals(1, page.size());

        Recorder<QueryNoticeFileByIdView> one = new Recorder<>(QueryNoticeFileByIdView.class);
        QueryNoticeFileByIdPresenter byId = new QueryNoticeFileByIdPresenter();
        byId.attachView(one.view);
        byId.queryNoticeFileById(page.get(0).getString("id"));
        ExtendMap<String, Object> record = (ExtendMap<String, Object>) one.await("queryNoticeFileByIdSuccess");
        assertEquals(page.get(0).getString("title"), record.getString("title"));
        // An id with no record is reported through showError with a non-empty message, not through
        // the success callback.
        byId.queryNoticeFileById("999999");
        assertFalse(((String) one.await("showError")).isEmpty());
    }

    @Test
    public void anAddedRecordIsThenListed() {
        T_User user = new T_User();
        Recorder<LoginView> login = new Recorder<>(LoginView.class);
        LoginPresenter loginPresenter = new LoginPresenter();
        loginPresenter.attachView(login.view);
        loginPresenter.login("13700000701", "123456");
        // The token from this login is put on the stored user before the add. The withdrawal is
        // therefore made by the logged-in account 13700000701.
        user.setJwtToken(((ExtendMap<String, Object>) login.await("loginSuccess")).getString("jwtToken"));
        DbUserData.setT_user(user);

        Recorder<AddWithdrawView> added = new Recorder<>(AddWithdrawView.class);
        AddWithdrawPresenter add = new AddWithdrawPresenter();
        add.attachView(added.view);
        HashMap<String, Object> params = new HashMap<>();
        params.put("applyAmount", "60");
        add.addWithdraw(params);
        added.await("addWithdrawSuccess");

        Recorder<QueryAllWithdrawView> listed = new Recorder<>(QueryAllWithdrawView.class);
        QueryAllWithdrawPresenter all = new QueryAllWithdrawPresenter();
        all.attachView(listed.view);
        all.queryAllWithdraw("", "1", "10");
        // The just-added 60 request is expected at the head of the list.
        assertEquals("60", list(listed.await("queryAllWithdrawSuccess")).get(0).getString("applyAmount"));
    }

    @Test
    public void loginGivesTheUserForTheRightPasswordAndTheServersReasonOtherwise() {
        Recorder<LoginView> view = new Recorder<>(LoginView.class);
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view.view);
        presenter.login("13800000000", "123456");
        ExtendMap<String, Object> user = (ExtendMap<String, Object>) view.await("loginSuccess");
        assertEquals("1", user.getString("userId"));
        assertTrue(user.getString("jwtToken").length() > 0);
        // A wrong password reaches both showError and loginFail, and loginFail carries a non-empty
        // reason.
        presenter.login("13800000000", "wrong");
        view.await("showError");
        assertFalse(((String) view.await("loginFail")).isEmpty());
    }
}
