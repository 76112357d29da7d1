/*
 * Exercises RequestUtils and NetWorkManager against the BackendRule server. Each test logs in
 * first, then either waits with idleUntil for a callback to fire or uses await to read what the
 * server received. Errors from every request go to one shared list, which JUnit recreates for each
 * test. The cases cover signed calls that succeed, a signature the server refuses, a download with
 * progress reports, and a backend that is offline.
 */
package com.brirolor.fitpray.network.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.network.exception.ApiException;
import com.brirolor.fitpray.network.request.listener.DownloadListener;
import com.brirolor.fitpray.server.BackendRule;
import com.brirolor.fitpray.server.BackendServer;
import com.brirolor.fitpray.utils.SignUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * RequestUtils and NetWorkManager against the backend replacement: signed requests, answers back to the caller,
 * the server's refusal, a download with progress, and a failed connection.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestUtilsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private UUIDLoginBean login;
    /**
     * Collects every error callback; a test passes its add method as the error handler.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @Before
    public void logIn() {
        // The login holds the uid and authcode that later requests must carry.
        login = backend.login("anna@example.com", "secret1");
        AppConfig.getInstance().setLoginInfo(login);
    }

    @Test
    public void requestsReachTheBackendSignedAndAnswerTheCaller() {
        // OTA info, signed with the OTA app id's secret: a part list with show_tips 1 is kept
        RequestUtils.getFirmwareConfig("5610TEST");
        // getFirmwareConfig is asynchronous; the test waits until it has stored show_tips = 1 in
        // AppConfig.
        backend.idleUntil(() -> AppConfig.getInstance().getShow_tips() == 1);
        assertEquals("5610TEST", backend.await("api/ota/update_info_5610").params.get("unique_code"));

        // a logged-in report carries the login's authcode and is counted for that dial
        RequestUtils.postDialDown("101");
        BackendServer.Received down = backend.await("api/dial/down");
        assertEquals(BackendServer.OK, down.code);
        assertEquals(login.getAuthcode(), down.params.get("authcode"));
        // The server counts one download against dial 101, which shows the string id reached it as
        // the same dial.
        assertEquals(1, backend.server().dials().downloads(101));

        // the app log goes without login
        RequestUtils.postAppLog("{\"step\":12}");
        assertEquals(BackendServer.OK, backend.await("api/log/app").code);
        // The log JSON is stored exactly as it was passed in.
        assertEquals("{\"step\":12}", backend.server().accounts().logs.get(0).get("json_log"));

        // the profile comes back encoded and is decoded for the caller
        backend.server().accounts().byUid(login.getUid()).info.put("nickname", "Anna");
        List<UserInfoBean> info = new ArrayList<>();
        // getDecodeInfo turns the encoded profile from the server into a UserInfoBean.
        RequestUtils.getUserInfo(bean -> info.add(bean.getDecodeInfo()), errors::add);
        backend.idleUntil(() -> !info.isEmpty());
        assertEquals("Anna", info.get(0).getNickname());
        assertEquals(login.getUid(), info.get(0).getUid());
        // No request in this test may have failed.
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aParameterChangedAfterSigningIsRefusedWithTheServersCode() {
        Map<String, String> map = Constants.getPubQueryMap();
        map.put("type", "0");
        map.put("email", "bob@example.com");
        // The signature is computed over bob's e-mail; changing the e-mail afterwards makes the
        // signature no longer match the parameters.
        map.put("sign", SignUtils.getSign(map, false));
        map.put("email", "eve@example.com");
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getMailCode(map), bean -> fail("answered"), errors::add);
        backend.idleUntil(() -> !errors.isEmpty());
        // The server's refusal reaches the caller as an ApiException with code 401.
        assertEquals("401", ((ApiException) errors.get(0)).getCode());
        // No mail code was made for the changed address, so the server refused the request before
        // acting on it.
        assertNull(backend.server().accounts().mailCode("eve@example.com"));
    }

    @Test
    public void downloadWritesTheFileAndReportsProgress() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ota/5610_part1.bin");
        List<Integer> progress = new ArrayList<>();
        // A one-element array, because the anonymous listener cannot assign a local variable.
        boolean[] finished = {false};
        RequestUtils.download(file, backend.server().url("files/ota/5610_part1.bin"), new DownloadListener() {
            @Override
            public void downloadProgress(int percent) {
                progress.add(percent);
            }

            @Override
            public void downloadFinish() {
                finished[0] = true;
            }

            @Override
            public void downloadFail(String errorMsg) {
                errors.add(new Exception(errorMsg));
            }
        });
        // Waits until the download either finishes or fails.
        backend.idleUntil(() -> finished[0] || !errors.isEmpty());
        assertTrue(errors.isEmpty());
        // the debounce may drop any progress value (even all of them) when it fires as the download ends
        for (int i = 0; i < progress.size(); i++) {
            // Each progress value lies within 0 to 100 and never falls below the one before it.
            assertTrue(progress.get(i) >= (i == 0 ? 0 : progress.get(i - 1)) && progress.get(i) <= 100);
        }
        byte[] served = Files.readAllBytes(new File(backend.server().dataDir, "files/ota/5610_part1.bin").toPath());
        // The saved file must match the served file byte for byte.
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFailedConnectionReachesTheCallerAs1002() {
        backend.setOffline(true);
        // With the backend offline, the login request fails and the error comes through
        // toSubscribe.
        NetWorkManager.toSubscribe(RequestUtils.getUUIDLoginRequest(), bean -> fail("answered"), errors::add);
        backend.idleUntil(() -> !errors.isEmpty());
        // A connection failure is reported under code 1002.
        assertEquals("1002", ((ApiException) errors.get(0)).getCode());
    }
}
