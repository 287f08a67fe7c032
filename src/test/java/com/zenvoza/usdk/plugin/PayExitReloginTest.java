/*
 * Tests pay, exit and relogin. setUp registers the listener and calls onCreate, so the plugin is
 * initialised and the activity is tracked in every test. The pay test logs in first and stops the
 * server once the login result arrives. It then checks the order fields, the logged-in platform
 * account and the submitted game info that end up in the platform's PayParams. The exit and
 * relogin tests check the order in which the game is told, activities finish and the process is
 * killed or relaunched.
 */
package com.zenvoza.usdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zqhy.sdk.platform.TsGameSDKApi;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;

import usdkserver.UsdkServer;

@RunWith(RobolectricTestRunner.class)
public class PayExitReloginTest {
	/**
	 * amount is a string here and is expected to arrive as the float 6.0, while out_trade_no and
	 * extendsinfo are expected to pass through unchanged.
	 */
	private static final String ORDER =
			"{\"amount\":\"6\",\"product_name\":\"60 gems\",\"out_trade_no\":\"T1001\",\"extendsinfo\":\"ext\"}";

	private final TsGameSDKApi api = TsGameSDKApi.getInstance();
	private final Application app = RuntimeEnvironment.getApplication();
	private final RecordingListener listener = new RecordingListener();
	private final BaTuSDKPlugin plugin = new BaTuSDKPlugin(app);
	private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

	@Before
	public void setUp() {
		plugin.setSDKListener(listener);
		plugin.onCreate(activity);
	}

	@Test
	public void payCarriesTheLoginAndTheSubmittedGameInfo() throws Exception {
		UsdkServer server = new UsdkServer();
		server.start();
		try {
			api.setAccount("8001", "erin", "platform-token");
			plugin.login(activity);
			ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
			// The login must succeed, because pay takes username and token from that login rather
			// than from the game.
			assertTrue(listener.next() instanceof UserInfo);
		} finally {
			server.stop();
		}
		plugin.onSubmitGameInfo(new GameInfo("12", "Server 12", "r9", "Hero", "30"));
		plugin.pay(activity, new PayParams(ORDER));
		// The platform refuses payment unless approved, so its "unpaid" text is expected as the
		// failure message.
		assertEquals("payFailed:unpaid", listener.next());
		com.zqhy.sdk.model.PayParams sent = api.getLastPayParams();
		// serverId "12" from the submitted GameInfo is expected as the integer 12.
		assertEquals(12, sent.serverid);
		assertEquals(6.0f, sent.amount, 0f);
		assertEquals("erin", sent.username);
		assertEquals("platform-token", sent.token);
		assertEquals("60 gems", sent.product_name);
		assertEquals("T1001", sent.out_trade_no);
		assertEquals("ext", sent.extendsinfo);

		// The second submission has blank role and server-name fields. The assertions below expect
		// pay to keep r9, Hero and Server 12 from the first submission.
		plugin.onSubmitGameInfo(new GameInfo("12", "", "", "", ""));
		api.setPayApproved(true);
		try {
			plugin.pay(activity, new PayParams(ORDER));
		} finally {
			// Approval is reset in finally because TsGameSDKApi is a singleton and would carry it
			// into other tests.
			api.setPayApproved(false);
		}
		assertEquals("paySuccess", listener.next());
		sent = api.getLastPayParams();
		assertEquals("r9", sent.role_id);
		assertEquals("Hero", sent.role_name);
		assertEquals("Server 12", sent.servername);
	}

	@Test
	public void badPayDataFailsAndEmptyPayDataSaysNothing() throws Exception {
		// This pay call has no login, no game info and only an amount, and it must fail with the
		// plug-in's generic message.
		plugin.pay(activity, new PayParams("{\"amount\":\"6\"}"));
		assertEquals("payFailed:支付失败.", listener.next());
		// With game info submitted but still no login and a non-numeric serverId "s12", the full
		// order is still expected to fail the same way.
		plugin.onSubmitGameInfo(new GameInfo("s12", "Server 12", "r9", "Hero", "30"));
		plugin.pay(activity, new PayParams(ORDER));
		assertEquals("payFailed:支付失败.", listener.next());
		// Empty pay data is expected to produce no result at all. Checking the queue right away
		// relies on pay answering synchronously.
		plugin.pay(activity, new PayParams(""));
		assertTrue(listener.results.isEmpty());
	}

	@Test
	public void exitTellsTheGameThenFinishesActivitiesAndKillsTheProcess() {
		Activity second = Robolectric.buildActivity(Activity.class).create().get();
		plugin.onCreate(second);
		boolean[] toldFirst = new boolean[1];
		// The listener records whether the first activity was still unfinished when it ran, which
		// shows the game is told before anything is finished.
		plugin.exit(activity, null, () -> toldFirst[0] = !activity.isFinishing());
		assertTrue(toldFirst[0]);
		assertTrue(activity.isFinishing());
		assertTrue(second.isFinishing());
		// ShadowProcess records the kill instead of ending the test JVM.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void reloginRestartsTheAppFromItsLauncher() throws Exception {
		ComponentName launcher = new ComponentName(app, Activity.class);
		ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
		// An activity with a MAIN/LAUNCHER filter must be registered, or getLaunchIntentForPackage
		// returns null and no activity is started.
		packageManager.addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(launcher, filter);

		// reLogin fires the callback registered with the platform, which is expected to relaunch
		// the app.
		api.reLogin();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(launcher, started.getComponent());
		int newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking the flags checks that both NEW_TASK and CLEAR_TASK are set, whatever other flags
		// the intent carries.
		assertEquals(newClearedTask, started.getFlags() & newClearedTask);
		assertTrue(activity.isFinishing());
	}
}
