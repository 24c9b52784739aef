/*
 * Swipe-only card reading built on an INewlandCardReaderManager rather than on its own binder.
 * readTrackData first opens the reader limited to SWIPER with the NORMAL rule. Only after the open
 * callback succeeds does it fetch the magnetic reader and read its tracks, so the open must
 * complete before any read.
 */
package com.newland.pospp.openapi.manager;

import android.os.RemoteException;

import com.newland.pospp.openapi.model.NewlandError;
import com.newland.pospp.openapi.model.cardreader.ReaderType;
import com.newland.pospp.openapi.model.cardreader.SearchRule;
import com.newland.pospp.openapi.services.IMagCardReader;

import java.util.List;

final class NewlandMagCardReaderManager extends AbstractServiceManager implements INewlandMagCardReaderManger {

	private INewlandCardReaderManager manager;

	private NewlandMagCardReaderManager(INewlandCardReaderManager manager) {
		this.manager = manager;
	}

	public static INewlandMagCardReaderManger newInstance(INewlandCardReaderManager manager) {
		return new NewlandMagCardReaderManager(manager);
	}

	@Override
	public void readTrackData(final long timeout, final INewlandTrackDataCallback callback) {
		// The timeout is checked before the null-callback test, so a zero timeout throws even when
		// no callback is given.
		if (timeout <= 0) {
			throw new IllegalArgumentException("timeout must > 0");
		}
		if (callback == null) return;
		ReaderType[] types = new ReaderType[]{ReaderType.SWIPER};
		this.manager.openCardReader(types, SearchRule.NORMAL, timeout, new INewlandOpenReaderCallback() {
			@Override
			public void onSuccess(final ReaderType readerType) {
				background(new Task<INewlandTrackDataCallback>(callback) {
					@Override
					public void execute(INewlandTrackDataCallback listener) throws RemoteException {
						IMagCardReader mReader = manager.getCardReader(readerType);
						try {
							List<byte[]> datas = mReader.readTrackData();
							// The returned list is spread over three track arguments, with null
							// where a track is missing: a list of two arrays gives (first, second,
							// null), and a null or empty list gives three nulls.
							int size = datas == null ? 0 : datas.size();
							listener.onSuccess(size > 0 ? datas.get(0) : null, size >1 ? datas.get(1) : null, size > 2 ? datas.get(2) : null);
						} catch (IllegalArgumentException e) {
							listener.onError(new NewlandError(5126, e));
						}
					}
				});
			}

			@Override
			public void onError(NewlandError error) {
				callback.onError(error);
			}
		});
	}

	@Override
	public ServiceManagerType type() {
		return ServiceManagerType.CARD_READER;
	}
}
