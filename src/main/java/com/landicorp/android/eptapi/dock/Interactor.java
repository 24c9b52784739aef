/*
 * Sends one command to the docker service through MasterController and passes the reply to
 * subclass hooks. interact writes the command ID and the GBK bytes of the docker name. It then
 * lets onRequest append arguments and sends the request. An int error code is read first, and
 * onResponse reads the rest only when that code is 0.
 */
package com.landicorp.android.eptapi.dock;

import android.os.Parcel;

import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.StringUtil;

abstract class Interactor {
	
	final static Logger logger = Logger.getLogger(Interactor.class);
	private MasterController mMCtrl;
	private String packageName;
	private String dockerName;
	static final int ERROR_NONE = 0;
	
	static final int ERROR_FAIL = 1;
	public Interactor(String packageName, String dockerName) {
		mMCtrl = MasterController.getInstance();
		this.packageName = packageName;
		this.dockerName = dockerName;
	}

	/**
	 * 发到dockprot 驱动
	 * 
	 * @param commandID
	 * @return
	 */
	public final int interact(int commandID) {
		Parcel request = Parcel.obtain();
		final Parcel reply = Parcel.obtain();
		int error = ERROR_NONE;
		
		try {
			request.writeInt(commandID);
			request.writeByteArray(StringUtil.getGBK(dockerName));
			onRequest(request);
			// 5120: docker service id
			mMCtrl.request(packageName, 5120, request, reply);
			// An empty reply counts as failure before any readInt is tried.
			if (reply.dataAvail() == 0) {
				logger.error("# interact | reply data size error!");
				return ERROR_FAIL;
			}
			error = reply.readInt();
			if (error == ERROR_NONE) {
				onResponse(reply);
				return ERROR_NONE;
			} else {
				return error;
			}
		} catch (RequestException e) {
			e.printStackTrace();
			return ERROR_FAIL;
		} finally {
			// Recycle objects.
			request.recycle();
			reply.recycle();
		}
	}

	public void onRequest(Parcel request) {

	}

	public void onResponse(Parcel reply) {

	}

}
