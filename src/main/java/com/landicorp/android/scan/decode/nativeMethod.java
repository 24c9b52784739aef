/*
 * Wraps the jni_decode native library behind one shared instance. The library loads once, when the
 * class is initialised; a load failure is only logged, so any native call after that throws
 * UnsatisfiedLinkError. Each public method passes its arguments unchanged to the private native
 * method of the same name with a "native" prefix and returns that result; only the three decode
 * methods log first. DecodeHandler uses EnableCodeOrder to choose the code families and then calls
 * Decode on each frame.
 */
package com.landicorp.android.scan.decode;

import android.util.Log;

import com.landicorp.android.scan.util.LogUtils;
import com.landicorp.android.scan.util.Util;

public class nativeMethod {
	
	private static final String TAG = "ScanDecoder_nativeMethod";
	/**
	 * The shared instance handed out by getInstance; it stays null until the first call.
	 */
	private static nativeMethod mNativeMethod = null;
	
	static {
		// UnsatisfiedLinkError is caught here, so class loading still succeeds when the library is
		// absent.
		try {
			System.loadLibrary("jni_decode");
		} catch (UnsatisfiedLinkError e) {
			Log.e(TAG,"load jni_decode failed");
		}
	}
	
	/**
	 * The instance is created on the first call, and later calls return the same object. Each call
	 * logs at error level whether it created or reused the instance.
	 */
	public static nativeMethod getInstance()
	{
		if(mNativeMethod == null)
		{
			LogUtils.e(TAG, "mNativeMethod==null");
			mNativeMethod = new nativeMethod();
		}
		else
		{
			LogUtils.e(TAG, "mNativeMethod exist");
		}
		return mNativeMethod;
	}
	
	/**
	 * A null return means no barcode was found, which is how DecodeHandler tells failure from
	 * success. DecodeHandler passes 0 for Reserve and 1 for Rotation.
	 */
	public Result Decode(int Reserve,byte[] Data, int Width, int Height, int Rotation)
	{
		LogUtils.i(TAG,Util.getMethodLine() + "reserve=" + Reserve);
		return nativeDecode(Reserve,Data, Width, Height, Rotation);
	}
	/**
	 * Same as Decode, except the first argument is a library id instead of a reserved value.
	 */
	public Result DecodeCom(int libraryID, byte[] Data, int Width, int Height, int Rotation)
	{
		LogUtils.i(TAG,Util.getMethodLine() + "libID=" + libraryID);
		return nativeDecodeCom(libraryID,Data, Width, Height, Rotation);
	}
	
	public Result DecodeLaser(int Reserve, byte[] Data, int Width, int Height, int Rotation)
	{
		LogUtils.i(TAG,Util.getMethodLine() + "reserve=" + Reserve);
		return nativeDecodeLaser(Reserve,Data, Width, Height, Rotation);
	}
	
	public int EnableScanFlash(int Reserve)
	{
		return nativeEnableScanFlash(Reserve);
	}
	
	public int EnableFixFocus(int Reserve)
	{
		return nativeEnableFixFocus(Reserve);
	}
	
	/**
	 * @param CodeOrder  64位long参数,每一位对应一种码制的启用(1)或关闭(0)
	 */
	public int EnableCodeOrder(long CodeOrder)
	{
		// DecodeHandler passes ScanDecoderParameter.ENABLE_CODE_1D or ENABLE_CODE_2D here before
		// each laser-line decode pass.
		return nativeEnableCodeOrder(CodeOrder);
	}
	
	public int GetDecodeProperty(int ID,int uintProperty)
	{
		return nativeGetDecodeProperty(ID, uintProperty);
	}

	public int SetDecodeProperty(int ID,int Property,int value)
	{
		return nativeSetDecodeProperty(ID, Property, value);
	}
	public byte[] GetLaserLineCoordinate(int Reserve)
	{
		return nativeGetLaserLineCoordinate(Reserve);
	}
	public byte[] GetLaserCameraModuleInfo(int Reserve)
	{
		return nativeGetLaserCameraModuleInfo(Reserve);
	}
	public int SetLaserCameraModuleInfo(byte[] Info, byte[] MDCode)
	{
		return nativeSetLaserCameraModuleInfo(Info, MDCode);
	}
	
	/**
	 * SettingPath is passed to the native side unchanged as a Java string.
	 */
	public int InitDecoder(int DecoderType, int ReadCount, String SettingPath)
	{
		return nativeInitDecoder(DecoderType, ReadCount, SettingPath);
	}
	
	public int SetFixFocusDistance(int ID, int Distance)
	{
		return nativeSetFixFocusDistance(ID, Distance);
	}
	
	public int GetDecodeLibID(int ID)
	{
		return nativeGetDecodeLibID(ID);
	}
	public byte[] GetLaserLineCenter(int ID)
	{
		return nativeGetLaserLineCenter(ID);
	}
	
	public int SetLaserLineCenter(int ID,int center)
	{
		return nativeSetLaserLineCenter(ID, center);
	}
	
	public int SetDecodeResultCenter(int ID,int center)
	{
		return nativeSetDecodeResultCenter(ID, center);
	}
	
	public byte[] GetDecodeResultCenter(int ReadCOMType)
	{
		return nativeGetDecodeResultCenter(ReadCOMType);
	}
	
	public int SetLaserLineCoordinate(int Reserve1, int Reserve2, int Reserve3, int Reserve4,int Reserve5, int Reserve6)
	{
		return nativeSetLaserLineCoordinate(Reserve1, Reserve2, Reserve3, Reserve4, Reserve5, Reserve6);
	}
	
	public int GetJniLibVersion(int Reserve)
	{
		return nativeGetJniLibVersion(Reserve);
	}
	
	public int ReadCOM(int Reserve)
	{
		return nativeReadCOM(Reserve);
	}
	
	public int StartCOM(int Reserve)
	{
		return nativeStartCOM(Reserve);
	}

	public int GetBeepMode(int Reserve)
	{
		return nativeGetBeepMode(Reserve);
	}
	
	public int StopCOM(int Reserve)
	{
		return nativeStopCOM(Reserve);
	}
	
	public int ExitDecoder(int Reserve)
	{
		return nativeExitDecoder(Reserve);
	}
	
	/**
	 * JNI binds these methods by package, class and method name, so renaming any of them, the
	 * class or the package stops the native library from linking to them.
	 */
	private native Result nativeDecode(int Reserve, byte[] Data, int Width, int Height, int Rotation);
	private native Result nativeDecodeCom(int libraryID,byte[] Data, int Width, int Height, int Rotation);
	private native Result nativeDecodeLaser(int Reserve, byte[] Data, int Width, int Height, int Rotation);
	private native int nativeEnableScanFlash(int Reserve);
	private native int nativeEnableFixFocus(int Reserve);
	private native int nativeEnableCodeOrder(long CodeOrder);
	private native int nativeGetDecodeProperty(int ID,int uintProperty);
	private native int nativeSetDecodeProperty(int ID,int Property,int value);
	private native byte[] nativeGetLaserLineCoordinate(int Reserve);
	private native byte[] nativeGetLaserCameraModuleInfo(int Reserve);
	private native int nativeSetLaserCameraModuleInfo(byte[] info, byte[] MDCode);
	private native int nativeInitDecoder(int DecoderType, int ReadCount, String SettingPath);
	private native int nativeSetFixFocusDistance(int ID, int Distance);
	private native int nativeGetDecodeLibID(int ID);
	private native byte[] nativeGetLaserLineCenter(int i);
	private native int nativeSetLaserLineCenter(int ID,int center);
	private native int nativeSetDecodeResultCenter(int ID,int center);
	private native byte[] nativeGetDecodeResultCenter(int ReadCOMType);
	private native int nativeSetLaserLineCoordinate(int Reserve1, int Reserve2, int Reserve3, int Reserve4,int Reserve5, int Reserve6);
	private native int nativeGetJniLibVersion(int Reserve);
	private native int nativeReadCOM(int Reserve);
	private native int nativeStartCOM(int Reserve);
	private native int nativeGetBeepMode(int Reserve);
	private native int nativeStopCOM(int Reserve);
	private native int nativeExitDecoder(int Reserve);

}
