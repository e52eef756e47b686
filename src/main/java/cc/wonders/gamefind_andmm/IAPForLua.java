/*
 * Static bridge that Lua calls to run in-app purchases through the purchase SDK. register must run
 * first: it sets the app info and initializes the shared Purchase with the shared listener.
 * buyProduct and checkProduct pass the Lua callback id to the listener before ordering or
 * querying, so the SDK's later result reaches that callback.
 */
package cc.wonders.gamefind_andmm;

import android.os.Looper;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class IAPForLua {
	public static IAPListener mListener;
	public static Purchase purchase;
	private static final String APPID = "YOUR_APP_ID";
	private static final String APPKEY = "YOUR_APP_KEY";

	public static void register() {
		purchase = Purchase.getInstance();
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.init(Gamefind_andmm.getContext(), mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void buyProduct(String product_name, int proId,int lua) {
		mListener.listenBillFinish(lua);
		// Prepares a Looper only when the calling thread has none, since Looper.prepare throws if
		// one already exists.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		try {
			String tradeID = purchase.order(Gamefind_andmm.getContext(), product_name, 1,
					mListener);
			// proId receives the trade ID that order returns, separately from the lua callback,
			// which later gets the billing result.
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(proId, tradeID);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void checkProduct(String product_name, String tradeID,int lua) {
		mListener.listenQueryFinish(lua);
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
			try {
				purchase.query(Gamefind_andmm.getContext(), product_name, tradeID, mListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	public static void showDialog(String pTitle, String pMessage) {
		((Gamefind_andmm) Gamefind_andmm.getContext()).showDialog(pTitle, pMessage);
    }
}
