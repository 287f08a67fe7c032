/*
 * Robolectric tests checking that BaTuSDKPlugin passes activity lifecycle calls to the platform's
 * float window and stat tracking only after its onCreate has run. TsGameSDKApi and
 * FloatWindowManager are process-wide singletons whose state survives between tests. setUp
 * therefore hides the float and pauses the stat before each test starts.
 */
package com.zenvoza.usdk.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.zqhy.sdk.platform.TsGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitLifecycleTest {
	private final TsGameSDKApi api = TsGameSDKApi.getInstance();
	private Application app;
	private Activity activity;
	private FloatWindowManager floatWindow;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).create().get();
		floatWindow = FloatWindowManager.getInstance(app);
		// Both calls reset singleton state that an earlier test may have left on.
		floatWindow.hideFloat();
		api.onStatPause(activity);
	}

	@Test
	public void onCreateInitsThePlatformSoTheLifecycleReachesIt() {
		BaTuSDKPlugin plugin = new BaTuSDKPlugin(app);
		plugin.onCreate(activity);

		// After onCreate, resume is expected to show the float and start the stat. Pause then
		// stops the stat but leaves the float shown, and only stop hides it.
		plugin.onResume(activity);
		assertTrue(floatWindow.isShown());
		assertTrue(api.isStatRunning());

		plugin.onPause(activity);
		assertFalse(api.isStatRunning());
		assertTrue(floatWindow.isShown());
		plugin.onStop(activity);
		assertFalse(floatWindow.isShown());

		plugin.onResume(activity);
		// Destroy right after a resume must still leave the float hidden.
		plugin.onDestroy(activity);
		assertFalse(floatWindow.isShown());
	}

	@Test
	public void lifecycleBeforeInitDoesNotReachThePlatform() {
		BaTuSDKPlugin plugin = new BaTuSDKPlugin(app);
		plugin.onResume(activity);
		assertFalse(floatWindow.isShown());
		assertFalse(api.isStatRunning());

		// The state is switched on directly, so if it is still on after pause, stop and destroy,
		// none of those calls reached the platform.
		floatWindow.showFloat();
		api.onStatResume(activity);
		plugin.onPause(activity);
		plugin.onStop(activity);
		plugin.onDestroy(activity);
		assertTrue(floatWindow.isShown());
		assertTrue(api.isStatRunning());
	}
}
