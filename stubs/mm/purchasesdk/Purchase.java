/* Stand-in for the billing SDK: no store is reached. Init succeeds; every order and query
 * answers unpaid. */
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100, UNPAID = 401;
	private static final Purchase instance = new Purchase();
	private int orders;

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public String order(Context context, String paycode, int count, OnPurchaseListener listener) {
		String tradeID = paycode + "-" + (++orders);
		HashMap<String, String> result = new HashMap<>();
		result.put("TradeID", tradeID);
		listener.onBillingFinish(UNPAID, result);
		return tradeID;
	}

	public void query(Context context, String paycode, String tradeID, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<>();
		result.put("TradeID", tradeID);
		listener.onQueryFinish(UNPAID, result);
	}
}
