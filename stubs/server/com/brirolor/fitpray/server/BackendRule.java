package com.brirolor.fitpray.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.network.bean.UUIDLoginBean;
import com.brirolor.fitpray.utils.JsonUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The shared test helper of the backend replacement: {@code @Rule public BackendRule backend = new BackendRule();}
 * in a Robolectric test starts a fresh BackendServer on the app's base_url before each test and stops it after.
 * The app reaches it through NetWorkManager (MyApp.onCreate calls init(); a test on a plain Application calls
 * NetWorkManager.getInstance().init() itself). Requests run on RxJava's io thread and answer on the main looper:
 * wait with {@link #await} for what the server received, then {@link #idleUntil} the app has its answer.
 */
public class BackendRule extends ExternalResource {

    private static final long TIMEOUT = 10_000;
    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        server.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** The running server: its state (accounts(), health(), dials(), ota()), log() and received(). */
    public BackendServer server() {
        return server;
    }

    /** The first answered request to path, e.g. await("api/member/login").params.get("account"). */
    public BackendServer.Received await(String path) {
        return server.await(path, 1, TIMEOUT);
    }

    /** The count-th answered request to path. */
    public BackendServer.Received await(String path, int count) {
        return server.await(path, count, TIMEOUT);
    }

    public List<BackendServer.Received> received(String path) {
        return server.received(path);
    }

    /** Idles the main looper until done holds (the answer has reached the app), at most 10 s. */
    public void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + TIMEOUT;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app; backend received " + server.received());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** While offline the server drops every connection unanswered: the app's requests fail as with no network. */
    public void setOffline(boolean offline) {
        server.setOffline(offline);
    }

    /**
     * A new account on the server with this e-mail and password, logged in: give the bean to
     * AppConfig.getInstance().setLoginInfo(..) and the app's signed requests carry its authcode.
     */
    public UUIDLoginBean login(String email, String password) {
        synchronized (server) {
            AccountEndpoints.Account account = server.accounts().create(email, password);
            return JsonUtils.fromJson(BackendServer.GSON.toJson(server.accounts().login(account, "")), UUIDLoginBean.class);
        }
    }
}
