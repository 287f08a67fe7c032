package example;

import android.app.Activity;

import com.zenvoza.usdk.api.GameInfo;
import com.zenvoza.usdk.api.ISDKListener;
import com.zenvoza.usdk.api.PayParams;
import com.zenvoza.usdk.api.UserInfo;
import com.zenvoza.usdk.plugin.BaTuSDKPlugin;
import com.zqhy.sdk.platform.TsGameSDKApi;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import usdkserver.UsdkServer;

/**
 * The start: plays the game's part, as the game and the USDK core load the plug-in and call it, on
 * Robolectric as the Android host. Not a test: it asserts nothing and only prints what comes back.
 * Run it with: mvn -B -ntp test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() throws Exception {
		UsdkServer server = new UsdkServer();
		server.start();
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).create().get();
			BaTuSDKPlugin plugin = new BaTuSDKPlugin(RuntimeEnvironment.getApplication());
			// Both login callbacks count down, so the await ends on failure as well as on success.
			CountDownLatch loginDone = new CountDownLatch(1);
			plugin.setSDKListener(new ISDKListener() {
				@Override
				public void onLoginSuccess(UserInfo userInfo) {
					System.out.println("[game] login success: userId=" + userInfo.getUserId() + " token=" + userInfo.getToken());
					loginDone.countDown();
				}

				@Override
				public void onLoginFailed(String message) {
					System.out.println("[game] login failed: " + message);
					loginDone.countDown();
				}

				@Override
				public void onPaySuccess() {
					System.out.println("[game] pay success");
				}

				@Override
				public void onPayFailed(String message) {
					System.out.println("[game] pay failed: " + message);
				}

				@Override
				public void onPayCancel() {
					System.out.println("[game] pay cancelled");
				}
			});
			// The platform user signs in with this account.
			TsGameSDKApi.getInstance().setAccount("9001", "player1", "platform-token");

			plugin.onCreate(activity);
			plugin.onResume(activity);
			plugin.login(activity);
			// Runs the delayed main-looper work, which the login answer may depend on, before
			// waiting.
			ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
			// The await result is ignored, so the example goes on after 5 s even if login never
			// answered.
			loginDone.await(5, TimeUnit.SECONDS);
			// Submitted after login and before pay, because pay sends the server and role from the
			// last game info.
			plugin.onSubmitGameInfo(new GameInfo("12", "Server 12", "r9", "Hero", "30"));
			// The platform answers "unpaid" here, so this prints a pay failure.
			plugin.pay(activity, new PayParams(
					"{\"amount\":\"6\",\"product_name\":\"60 gems\",\"out_trade_no\":\"T1001\",\"extendsinfo\":\"ext\"}"));
			plugin.onPause(activity);
			plugin.onStop(activity);
			// Robolectric records the process kill instead of performing it, so the next line
			// still runs.
			plugin.exit(activity, null, () -> System.out.println("[game] exit: onSdkExit"));
			System.out.println("[game] after exit: activity finishing=" + activity.isFinishing());
		} finally {
			// Runs even when a step throws, so the port is freed for the next run.
			server.stop();
		}
	}
}
