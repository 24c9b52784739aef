/*
 * Defines the generic success/error callback that each Newland service manager reports through,
 * typed by the manager and provider it delivers, plus one fixed-type sub-interface per device
 * service. NewlandManagerUICallback wraps any such callback and re-posts both outcomes to the
 * Android main thread, so code that receives results on another thread can still touch the UI in
 * its handler.
 */
package com.newland.pospp.openapi.manager;

import android.os.Handler;
import android.os.Looper;

import com.newland.pospp.openapi.model.CapabilityProvider;
import com.newland.pospp.openapi.model.IProvider;
import com.newland.pospp.openapi.model.NewlandError;

public interface INewlandManagerCallback<MANAGER extends ServiceManager, PROVIDER extends IProvider> extends ICallback {
	/**
	 * 成功回调
	 * @param manager
	 *            服务管理器
	 * @param provider
	 *            服务供应者
	 */
	void onSuccess(MANAGER manager, PROVIDER provider);

	/**
	 * 失败回调
	 * @param error
	 *            错误实例
	 */
	void onError(NewlandError error);

	/**
	 * 基础服务
	 *
	 */
	public interface INewlandBasicCallback extends INewlandManagerCallback<INewlandBasicManager, CapabilityProvider> {
	}
	
	/**
	 * 扫码枪
	 *
	 */
	public interface INewlandScannerCallback extends INewlandManagerCallback<INewlandScannerManager, CapabilityProvider> {
	}
	
	/**
	 * 银行卡读取器
	 *
	 */
	public interface INewlandCardReaderCallback extends INewlandManagerCallback<INewlandCardReaderManager, CapabilityProvider> {
	}
	
	/**
	 * 磁条卡读取器 。
	 * 注意：它是银行卡读取器的子集
	 *
	 */
	public interface INewlandMagCardReaderCallback extends INewlandManagerCallback<INewlandMagCardReaderManger, CapabilityProvider> {
	}
	
	/**
	 * 支付交易
	 *
	 */
	public interface INewlandTransactionCallback extends INewlandManagerCallback<INewlandTransactionManager, CapabilityProvider> {
	}
	
	/**
	 * 钱箱
	 *
	 */
	public interface INewlandCashDrawerCallback extends INewlandManagerCallback<INewlandCashDrawerManager, CapabilityProvider> {
	}
	
	/**
	 * 授权服务
	 *
	 */
	public interface INewlandAuthorizedCallback extends INewlandManagerCallback<INewlandAuthorizedManager, CapabilityProvider>{
	}
    
	 /**
     * 打印机
     *
     */
    public interface INewlandPrinterCallback extends INewlandManagerCallback<INewlandPrinterManager, CapabilityProvider> {
    }
    
    
    
    
    
    

	/**
	 * 用于UI线程的回调器
	 *
	 * @param <MANAGER>
	 * @param <PROVIDER>
	 */
	public static class NewlandManagerUICallback<MANAGER extends ServiceManager, PROVIDER extends IProvider>
			implements
				INewlandManagerCallback<MANAGER, PROVIDER> {
		/**
		 * Delegate that receives the re-posted calls; when it is null, both methods return without
		 * posting anything.
		 */
		private INewlandManagerCallback<MANAGER, PROVIDER> callback;
		private Handler handler;

		public NewlandManagerUICallback(
				INewlandManagerCallback<MANAGER, PROVIDER> callback) {
			this.callback = callback;
			// Bound to the main looper at construction, so every posted Runnable runs on the main
			// thread, whichever thread built this wrapper or invokes it.
			this.handler = new Handler(Looper.getMainLooper());
		}

		@Override
		public void onSuccess(final MANAGER manager, final PROVIDER provider) {
			if (callback == null) {
				return;
			}
			// Posting returns at once and the delegate runs later on the main thread, so the
			// result may not have been handled yet when onSuccess returns. The parameters are
			// final so the anonymous Runnable can capture them.
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(manager, provider);
				}
			});
		}

		@Override
		public void onError(final NewlandError error) {
			if (callback == null) {
				return;
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					callback.onError(error);
				}
			});
		}
	}
}
