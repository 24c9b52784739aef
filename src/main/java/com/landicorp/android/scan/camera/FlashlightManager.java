/*
 * Declares a class holding only a log tag and a no-argument constructor that does nothing.
 */
package com.landicorp.android.scan.camera;

/**
 * Flashlight manager.
 */
final class FlashlightManager {
	private static final String TAG = "ScanDecoder_FlashlightManager";
	
	public FlashlightManager() {
	}
	
}
