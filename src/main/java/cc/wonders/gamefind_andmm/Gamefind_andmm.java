/*
 * Once the base activity is created, gives IAPForLua a listener bound to this activity, then calls
 * IAPForLua.register().
 */
package cc.wonders.gamefind_andmm;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Gamefind_andmm extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IAPForLua.mListener = new IAPListener(this);
		IAPForLua.register();
	}
}
