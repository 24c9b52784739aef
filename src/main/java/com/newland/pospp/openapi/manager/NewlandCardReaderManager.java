/*
 * Client-side manager for the card reader service. openCardReader asks the service asynchronously
 * to search the given reader types under a rule and timeout, then reports which type was found.
 * The caller then fetches that reader's binder with getCardReader and uses the matching typed
 * interface, and closeCardReader ends the session. In the synchronous calls, remote failures are
 * printed and turned into null, an empty array or nothing.
 */
package com.newland.pospp.openapi.manager;

import android.os.IBinder;
import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;
import com.newland.pospp.openapi.services.IICCardReader;
import com.newland.pospp.openapi.services.IMagCardReader;
import com.newland.pospp.openapi.services.INewlandCardReaderService;
import com.newland.pospp.openapi.services.INewlandOpenReaderListener;
import com.newland.pospp.openapi.services.IRFCardReader;
import com.newland.pospp.openapi.services.IReader;

final class NewlandCardReaderManager extends AbstractServiceManager implements INewlandCardReaderManager {

    private INewlandCardReaderService service;
    public static final String DESCRIPTOR = "com.newland.pospp.openapi.services.INewlandCardReaderService";

    private NewlandCardReaderManager(IBinder binder) {
        this.service = INewlandCardReaderService.Stub.asInterface(binder);
    }

    public static INewlandCardReaderManager newInstance(IBinder binder) {
        return new NewlandCardReaderManager(binder);
    }

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IReader> T getCardReader(ReaderType type) {
		if (type == null) {
			throw new IllegalArgumentException("type can't null");
		}
		try {
			IBinder iBinder = service.getCardReader(type);
			switch (type) {
			case SWIPER:
				return (T) IMagCardReader.Stub.asInterface(iBinder);
			case RF_READER:
				return (T) IRFCardReader.Stub.asInterface(iBinder);
			case IC_READER:
				return (T) IICCardReader.Stub.asInterface(iBinder);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public ReaderType[] getSupportTypes() {
		try {
			return service.getSupportTypes();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return new ReaderType[0];
	}

	@Override
	public void openCardReader(final ReaderType[] types,
							   final SearchRule rule, final long timeout, final INewlandOpenReaderCallback callback) {
		// Arguments are checked on the calling thread before any work is queued. A null types
		// array, a null rule or a timeout of zero or less throws at once rather than being
		// reported through the callback.
		if (types == null) {
			throw new IllegalArgumentException("types can't null");
		}
		if (rule == null) {
			throw new IllegalArgumentException("rule can't null");
		}
		if (timeout <= 0) {
			throw new IllegalArgumentException("timeout must > 0");
		}
		background(new Task<INewlandOpenReaderCallback>(callback) {
			@Override
			public void execute(final INewlandOpenReaderCallback callback) throws RemoteException {
				service.openCardReader(types, rule, timeout, new INewlandOpenReaderListener.Stub() {
					@Override
					public void onSuccess(ReaderType readerType) {
						callback.onSuccess(readerType);
					}

					@Override
					public void onError(NewlandError error) {
						callback.onError(error);
					}
				});
			}
		});
	}

	@Override
	public void closeCardReader() {
		try {
			service.closeCardReader();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public ServiceManagerType type() {
		return ServiceManagerType.CARD_READER;
	}

}
