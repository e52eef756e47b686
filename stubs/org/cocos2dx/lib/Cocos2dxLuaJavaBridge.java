/* Stand-in for the cocos2d-x engine's Lua bridge: no Lua VM. A Lua function is its handle: each
 * call is printed, and per handle the last string it received and its retain count are kept. */
package org.cocos2dx.lib;

import java.util.HashMap;

public class Cocos2dxLuaJavaBridge {
	public static final HashMap<Integer, String> received = new HashMap<>();
	public static final HashMap<Integer, Integer> retained = new HashMap<>();

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		received.put(luaFunctionId, value);
		System.out.println("Lua function " + luaFunctionId + " got \"" + value + "\"");
	}

	public static void retainLuaFunction(int luaFunctionId) {
		retained.merge(luaFunctionId, 1, Integer::sum);
		System.out.println("Lua function " + luaFunctionId + " retained");
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		retained.merge(luaFunctionId, -1, Integer::sum);
		System.out.println("Lua function " + luaFunctionId + " released");
	}
}
