/*
 * Tests the login path. The platform account is set with setAccount, plugin.login is called, and
 * the main looper is advanced 1500 ms before the next recorded result is read. A test that needs a
 * token check starts a UsdkServer, and tearDown stops it. The shared RecordingListener returns
 * results in the order they arrived, so each login() consumes exactly one result. JUnit builds a
 * new instance for each test, so every test gets a fresh plugin and listener.
 */
package com.zenvoza.usdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvoza.usdk.api.UserInfo;
import com.zqhy.sdk.platform.TsGameSDKApi;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import usdkserver.UsdkServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private final RecordingListener listener = new RecordingListener();
	private final BaTuSDKPlugin plugin = new BaTuSDKPlugin(RuntimeEnvironment.getApplication());
	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
	private UsdkServer server;

	@Before
	public void setUp() {
		plugin.setSDKListener(listener);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	private void startServer() throws Exception {
		server = new UsdkServer();
		server.start();
	}

	private Object login() throws Exception {
		return login(plugin);
	}

	/** Logs in as the game does, and waits for the result. */
	private Object login(BaTuSDKPlugin plugin) throws Exception {
		plugin.login(activity);
		// Runs main-looper tasks due within 1500 ms. listener.next() then waits up to five seconds
		// and returns null if nothing arrived.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		return listener.next();
	}

	@Test
	public void loginHandsTheGameTheUserTheServerKnows() throws Exception {
		startServer();
		TsGameSDKApi.getInstance().setAccount("7001", "alice", "platform-token");
		plugin.onCreate(activity);
		UserInfo user = (UserInfo) login();
		// The server assigns keys as "U" plus a counter starting at 100001, so only the prefix is
		// fixed.
		assertTrue(user.getUserId().startsWith("U"));
		assertFalse(user.getToken().isEmpty());
		assertSame(user, plugin.getCurrentUser());
	}

	@Test
	public void loginFailuresReachTheGame() throws Exception {
		startServer();
		plugin.onCreate(activity);
		// An empty platform token makes the server answer respCode 1 with "token is empty", which
		// must reach the game as the failure message.
		TsGameSDKApi.getInstance().setAccount("7002", "bob", "");
		assertEquals("loginFailed:token is empty", login());
		// A null uid makes the platform call onLoginCancel, and the game is expected to get that
		// name as the message.
		TsGameSDKApi.getInstance().setAccount(null, null, null);
		assertEquals("loginFailed:onLoginCancel", login());
	}

	@Test
	public void loginWithNoServerFails() throws Exception {
		// No server is started, so the HTTP post cannot connect and only the plug-in's own
		// login-failed message is expected.
		plugin.onCreate(activity);
		TsGameSDKApi.getInstance().setAccount("7003", "carol", "platform-token");
		assertEquals("loginFailed:登录失败.", login());
	}

	@Test
	public void loginFailsWhenInitFails() throws Exception {
		// Empty appid and appkey give the platform's init failure text. "{}" has no appid at all,
		// and the expected message is then the plug-in's own init failure.
		assertEquals("loginFailed:appid and appkey are required", loginWithParams("{\"appid\":\"\",\"appkey\":\"\"}"));
		assertEquals("loginFailed:初始化失败.", loginWithParams("{}"));
	}

	/** Logs in with these SDK params in place of the settings file's. */
	private Object loginWithParams(String sdkParams) throws Exception {
		// Overriding getSDKParams feeds these params in place of the config file's, while the
		// shared listener still records the result.
		BaTuSDKPlugin badPlugin = new BaTuSDKPlugin(RuntimeEnvironment.getApplication()) {
			@Override
			public String getSDKParams() {
				return sdkParams;
			}
		};
		badPlugin.setSDKListener(listener);
		return login(badPlugin);
	}

	@Test
	public void loginBeforeOnCreateInitsThenLogsIn() throws Exception {
		// onCreate is never called here, so login must itself initialise the platform before
		// logging in.
		startServer();
		TsGameSDKApi.getInstance().setAccount("7004", "dave", "platform-token");
		assertTrue(login() instanceof UserInfo);
	}
}
