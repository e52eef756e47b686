/*
 * Receives the purchase SDK's callbacks and forwards billing and query outcomes to Lua.
 * listenBillFinish and listenQueryFinish retain a Lua function and store its id. When a billing or
 * query finishes, the matching function is called with the trade ID, or an empty string on
 * failure, and then released. Only one id of each kind is held, so a second listen before the
 * finish replaces the first. The other lifecycle callbacks do nothing.
 */
package cc.wonders.gamefind_andmm;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private Gamefind_andmm context;
	/**
	 * Ids of the Lua functions retained by the listen methods.
	 */
	private int billCallback, queryCallback;
	public IAPListener(Context context) {
		this.context = (Gamefind_andmm) context;
	}
	@Override
	public void onAfterApply() {
	}
	@Override
	public void onAfterDownload() {
	}
	@Override
	public void onBeforeApply() {
	}
	@Override
	public void onBeforeDownload() {
	}
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		// Stays empty for any other code, and also when TradeID is missing or blank; for example,
		// code 102 with TradeID " " sends "".
		String tradeID = "";
		// 102 and 104 are the SDK's success codes for an order
		if (code == 102
				|| code == 104) {
			tradeID = (String) arg1.get("TradeID");
			if(tradeID == null || tradeID.trim().length() == 0){
				tradeID="";
			}
		}
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(billCallback, tradeID);
		// Pairs with the retain in listenBillFinish, so each finish releases the function it
		// called.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(billCallback);
	}
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
	}
	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		String tradeID = "";
		// 101 is the SDK's code for a valid license
		if (code == 101) {
			tradeID = (String) arg1.get("TradeID");
			if(tradeID == null || tradeID.trim().length() == 0){
				tradeID="";
			}
		}
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(queryCallback, tradeID);
		Cocos2dxLuaJavaBridge.releaseLuaFunction(queryCallback);
	}
	@Override
	public void onUnsubscribeFinish(int arg0) {
	}
	public void listenBillFinish(int callback){
		billCallback = callback;
		Cocos2dxLuaJavaBridge.retainLuaFunction(callback);
	}
	public void listenQueryFinish(int callback){
		queryCallback = callback;
		Cocos2dxLuaJavaBridge.retainLuaFunction(callback);
	}
}
