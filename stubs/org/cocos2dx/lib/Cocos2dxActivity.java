/* Stand-in for the cocos2d-x engine's activity: no renderer, no native library. It keeps the
 * running activity for getContext() and shows dialogs as a plain AlertDialog. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	public void showDialog(String pTitle, String pMessage) {
		new AlertDialog.Builder(this).setTitle(pTitle).setMessage(pMessage).show();
	}
}
