/*
 * Dispatches finished search results to their listeners, using a shared instance that runs on the
 * main looper. Senders put a category in arg1, a subtype in what, and a message object holding the
 * listener and result in obj. Only geocode, reverse-geocode and POI results in categories 2 and 6
 * reach a listener. Any exception thrown while dispatching is caught and reported through
 * ByteEncoder.reportError, so a bad message never escapes to the looper.
 */
package app.task;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.geocoder.GeocodeSearchListener;
import app.poi.PoiSearchListener;
import java.util.Iterator;
import java.util.List;

/**
 * Delivers results to listeners on its looper. type picks the branch of handleMessage used for
 * every message; the app uses type 0, the search results. The loader types that R8 had merged into
 * this handler are in CallbackHandlerInternals.
 */
public final class CallbackHandler extends Handler {
  /**
   * Shared handler, created lazily by getInstance under the class lock.
   */
  public static CallbackHandler instance;
  // Selects which kind of messages this handler dispatches.
  public final int type;

  /**
   * Binds to the calling thread's looper, so that thread must have one; the Handler constructor
   * throws otherwise.
   */
  public CallbackHandler(int type) {
    this.type = type;
  }

  public CallbackHandler(Looper looper, int type) {
    super(looper);
    this.type = type;
  }

  public static synchronized CallbackHandler getInstance() {
    if (instance == null) {
      // Both branches end up on the main looper: on the main thread the no-looper constructor
      // picks it up implicitly, and elsewhere it is passed explicitly. Once the instance exists,
      // the caller's thread no longer matters.
      if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
        instance = new CallbackHandler(0);
      } else {
        instance = new CallbackHandler(Looper.getMainLooper(), 0);
      }
    }

    return instance;
  }

  @Override
  public final void handleMessage(Message msg) {
    // Only type 0 is handled; a handler of any other type drops every message.
    switch (type) {
    case 0:
      try {
        switch (msg.arg1) {
          case 1:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 2:
            // what 201 carries a reverse-geocode result and 200 a forward one. arg2 is handed to
            // the listener as the status code, and a null message object or listener is skipped
            // silently.
            if (msg.what == 201) {
              RegeocodeMessage regeocodeQuery = (RegeocodeMessage) msg.obj;
              if (regeocodeQuery != null) {
                GeocodeSearchListener geocodeListener = regeocodeQuery.listener;
                if (geocodeListener != null) {
                  geocodeListener.onRegeocodeSearched(regeocodeQuery.result, msg.arg2);
                }
              }
            } else if (msg.what == 200) {
              GeocodeMessage geocodeQuery = (GeocodeMessage) msg.obj;
              if (geocodeQuery != null) {
                GeocodeSearchListener geocodeListener = geocodeQuery.listener;
                if (geocodeListener != null) {
                  geocodeListener.onGeocodeSearched(geocodeQuery.result, msg.arg2);
                }
              }
            }
            return;

          case 3:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 4:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 5:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 6:
            // For what 600 the error code is read from the message's data bundle rather than from
            // arg2; getInt yields 0 when the key is absent.
            if (msg.what == 600) {
              PoiMessage poiSearchQuery = (PoiMessage) msg.obj;
              if (poiSearchQuery != null) {
                PoiSearchListener poiSearchListener = poiSearchQuery.listener;
                if (poiSearchListener != null) {
                  BaseBundle searchBound = msg.getData();
                  if (searchBound != null) {
                    int errorCode = searchBound.getInt("errorCode");
                    poiSearchListener.onPoiSearched(poiSearchQuery.result, errorCode);
                  }
                }
              }
            } else {
              if (msg.what == 602) {
                if (msg.obj != null) {
                  throw new ClassCastException();
                }
              }
            }
            return;

          case 7:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 8:
            List list = (List) msg.obj;
            if (list != null && list.size() != 0) {
              Iterator iterator = list.iterator();
              if (iterator.hasNext()) {
                if (iterator.next() == null) {
                  throw null;
                }

                throw new ClassCastException();
              }
            }
            return;

          case 9:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 10:
            List list2 = (List) msg.obj;
            if (list2 != null && list2.size() != 0) {
              Iterator iterator = list2.iterator();
              if (iterator.hasNext()) {
                if (iterator.next() == null) {
                  throw null;
                }

                throw new ClassCastException();
              }
            }
            return;

          case 11:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            BaseBundle data = msg.getData();
            data.getString("shareurlkey");
            return;

          case 12:
            if (msg.what == 700) {
              if (msg.obj != null) {
                throw new ClassCastException();
              }
            } else if (msg.what == 701) {
              if (msg.obj != null) {
                throw new ClassCastException();
              }
            }
            return;

          case 13:
            if (msg.what == 1301) {
              if (msg.obj != null) {
                throw new ClassCastException();
              }
            } else if (msg.what == 1302) {
              if (msg.obj != null) {
                throw new ClassCastException();
              }
            }
            return;

          case 14:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          // Category 15 and unknown categories are ignored.
          case 15:
          default:
            return;

          case 16:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 17:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 18:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;
        }
      } catch (Throwable th) {
        // Catching Throwable also absorbs listener exceptions, so a failing callback is reported
        // rather than crashing the looper thread.
        ByteEncoder.reportError("MessageHandler", "handleMessage", th);
      }
    }
  }
}
