/*
 * Runs the calls a Lua script would make, with paycode, tradeID, title and message read from JVM
 * system properties, and prints the resulting dialog's title and message.
 */
package cc.wonders.gamefind_andmm;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start example: starts the game and does its Lua scripts' part with the values given. */
@RunWith(RobolectricTestRunner.class)
public class LuaExample {
	@Test
	public void run() {
		Robolectric.buildActivity(Gamefind_andmm.class).setup();
		// Handle 1 gets the order's trade id, handle 2 its result and handle 3 the query result;
		// an unset property is passed on as null.
		IAPForLua.buyProduct(System.getProperty("paycode"), 1, 2);
		IAPForLua.checkProduct(System.getProperty("paycode"), System.getProperty("tradeID"), 3);
		IAPForLua.showDialog(System.getProperty("title"), System.getProperty("message"));
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		System.out.println("Dialog \"" + dialog.getTitle() + "\": " + dialog.getMessage());
	}
}
