/*
 * Robolectric tests that open the game and check what the Lua bridge stub recorded for each
 * handle. The billing stub answers every order and query unpaid, so those calls hand Lua an empty
 * string. Success codes are reached by calling the listener's callbacks directly, after
 * listenBillFinish or listenQueryFinish.
 */
package cc.wonders.gamefind_andmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's jobs and IAPListener's rules, from the activity that the launcher starts. */
@RunWith(RobolectricTestRunner.class)
public class Gamefind_andmmTest {
	private Intent launch;

	@Before
	public void startGame() {
		Context app = RuntimeEnvironment.getApplication();
		// Taken from the package manager, so the tests follow the manifest's launcher entry, as a
		// device would.
		launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs onCreate through onResume, so IAPForLua.mListener is set and the stub's
		// init has reported before each test.
		Robolectric.buildActivity(Gamefind_andmm.class, launch).setup();
	}

	private static HashMap<String, String> result(String tradeID) {
		HashMap<String, String> result = new HashMap<>();
		result.put("TradeID", tradeID);
		return result;
	}

	/**
	 * A retain count back at 0 means every retain of the handle was matched by a release; a handle
	 * never retained gives null, whose unboxing throws.
	 */
	private static void assertAnsweredOnce(int handle, String expected) {
		assertEquals(expected, Cocos2dxLuaJavaBridge.received.get(handle));
		assertEquals(0, (int) Cocos2dxLuaJavaBridge.retained.get(handle));
	}

	@Test
	public void launcherStartsTheGameWithTheBillingSdkInitialised() {
		assertEquals(Gamefind_andmm.class.getName(), launch.getComponent().getClassName());
		assertTrue(ShadowLog.getLogsForTag("IAPListener").stream()
				.anyMatch(log -> log.msg.startsWith("Init finish")));
	}

	@Test
	public void buyHandsTheTradeIdAndTheUnpaidResultToLua() {
		// The stub order gives handle 11 a trade id such as 30000001-1 and reports code 401, so
		// handle 12 gets the empty unpaid result.
		IAPForLua.buyProduct("30000001", 11, 12);
		assertFalse(Cocos2dxLuaJavaBridge.received.get(11).isEmpty());
		assertAnsweredOnce(12, "");
	}

	@Test
	public void checkHandsTheUnpaidResultToLua() {
		IAPForLua.checkProduct("30000001", "T21", 21);
		assertAnsweredOnce(21, "");
	}

	@Test
	public void showDialogShowsTitleAndMessage() {
		IAPForLua.showDialog("Shop", "Not paid");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Shop", shadowOf(dialog).getTitle());
		assertEquals("Not paid", shadowOf(dialog).getMessage());
	}

	// IAPListener's rules, with paid results made here as the billing SDK would report them.
	@Test
	public void successCodesHandTheTradeIdAndReleaseTheHandle() {
		IAPListener listener = IAPForLua.mListener;
		// Codes 102 and 104 for a bill and 101 for a query count as success; the callback answers
		// and releases the handle given to the listen call.
		listener.listenBillFinish(102);
		listener.onBillingFinish(102, result("T102"));
		assertAnsweredOnce(102, "T102");
		listener.listenBillFinish(104);
		listener.onBillingFinish(104, result("T104"));
		assertAnsweredOnce(104, "T104");
		listener.listenQueryFinish(101);
		listener.onQueryFinish(101, result("T101"));
		assertAnsweredOnce(101, "T101");
	}

	@Test
	public void successWithMissingOrBlankTradeIdHandsEmpty() {
		IAPListener listener = IAPForLua.mListener;
		listener.listenBillFinish(202);
		// The code is 102 but the handle 202: the answer goes to the handle given to
		// listenBillFinish. A missing TradeID, like the blank ones below, gives an empty string.
		listener.onBillingFinish(102, new HashMap<>());
		assertAnsweredOnce(202, "");
		listener.listenBillFinish(204);
		listener.onBillingFinish(104, result("  "));
		assertAnsweredOnce(204, "");
		listener.listenQueryFinish(201);
		listener.onQueryFinish(101, result(" "));
		assertAnsweredOnce(201, "");
	}
}
