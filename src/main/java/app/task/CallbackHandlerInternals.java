/*
 * Dispatches Message objects on a looper thread, with the final int type fixing one path of
 * handleMessage for all messages. Type 0 sends geocode, reverse-geocode and POI results to the
 * listener held in the message object and passes anything thrown to ByteEncoder.reportError. Type
 * 2 takes a LoaderResult, hands data[0] to the task's AsyncTaskLoader, releases the task's latch
 * and marks the task finished. getInstance lazily makes one shared type-0 handler bound to the
 * main looper.
 */
package app.task;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask;

import app.geocoder.GeocodeSearchListener;
import app.loader.LoaderResult;
import app.loader.LoaderTask;
import app.poi.PoiSearchListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Library code that R8 merged into CallbackHandler: the loader and async-task result handlers (types
 * 1 and 2). Nothing in the app builds these types, and they call minified library internals, so this
 * class stays out of the build.
 *
 * Delivers results to listeners on its looper. type picks the branch of handleMessage used for
 * every message.
 */
public final class CallbackHandlerInternals extends Handler {
  /**
   * This is null until getInstance is first called, and getInstance is the only code shown that
   * sets it.
   */
  public static CallbackHandlerInternals instance;
  // Selects which kind of messages this handler dispatches.
  public final int type;

  /**
   * A Handler made without a looper binds to the current thread's looper and throws if that thread
   * has none.
   */
  public CallbackHandlerInternals(int type) {
    this.type = type;
  }

  /**
   * Passing Looper.getMainLooper() binds delivery to the main thread from whatever thread calls
   * this.
   */
  public CallbackHandlerInternals(Looper looper, int type) {
    super(looper);
    this.type = type;
  }

  /**
   * Created once, under the class lock. Both branches bind to the main looper: on the main thread,
   * the looper-less constructor takes the current looper, which is the main one. The shared
   * instance always has type 0.
   */
  public static synchronized CallbackHandlerInternals getInstance() {
    if (instance == null) {
      // myLooper() is null on a thread without a looper. That case takes the explicit main-looper
      // branch, so getInstance works from any thread.
      if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
        instance = new CallbackHandlerInternals(0);
      } else {
        instance = new CallbackHandlerInternals(Looper.getMainLooper(), 0);
      }
    }

    return instance;
  }

  @Override
  public final void handleMessage(Message msg) {
    // Switch matching does not depend on textual order, so type 0 still reaches case 0 even though
    // it is placed after default.
    switch (type) {
    case 1:
      try {
        int i = msg.what;
        if (i == 0) {
          if (msg.obj == null) {
            throw null;
          }
          throw new ClassCastException();
        }

        if (i == 1) {
          if (msg.obj == null) {
            throw null;
          }
          throw new ClassCastException();
        }
      } catch (Throwable th) {
        // For type 1, anything thrown is printed and dropped.
        th.printStackTrace();
      }
      return;

    case 2:
      // For type 2, obj must be a LoaderResult. Only data[0] is delivered.
      LoaderResult result = (LoaderResult) msg.obj;

      switch (msg.what) {
        case 1:
          LoaderTask task = result.task;
          Object data = result.data[0];
          // task.invoked selects between the two delivery paths. Each path counts down the latch
          // in finally, so a thread waiting on it is released even if delivery throws.
          if (task.invoked.get()) {
            CountDownLatch latch = task.latch;
            try {
              AsyncTaskLoader<Object> asyncLoader = task.loader;
              // l(data) runs first. Then, only if the loader's k is still this task, h decides
              // whether d() runs, and afterwards k is cleared and j() is called.
              asyncLoader.l(data);
              if (asyncLoader.k == task) {
                if (asyncLoader.h) {
                  asyncLoader.d();
                }
                SystemClock.uptimeMillis();
                asyncLoader.k = null;
                asyncLoader.j();
              }
            } finally {
              latch.countDown();
            }
          } else {
            try {
              AsyncTaskLoader<Object> asyncLoader = task.loader;
              // When the loader's j is not this task, delivery matches the invoked branch. When it
              // is this task, e chooses between l(data) and clearing h and j before a(data).
              if (asyncLoader.j != task) {
                asyncLoader.l(data);
                if (asyncLoader.k == task) {
                  if (asyncLoader.h) {
                    asyncLoader.d();
                  }
                  SystemClock.uptimeMillis();
                  asyncLoader.k = null;
                  asyncLoader.j();
                }
              } else if (asyncLoader.e) {
                asyncLoader.l(data);
              } else {
                // h and j are reset before a(data), so anything a(data) reaches already sees them
                // cleared.
                asyncLoader.h = false;
                SystemClock.uptimeMillis();
                asyncLoader.j = null;
                asyncLoader.a(data);
              }
            } finally {
              task.latch.countDown();
            }
          }
          // A throw above skips this line and leaves handleMessage, so the status is then left
          // unchanged.
          task.status = ModernAsyncTask.Status.FINISHED;
          break;
        case 2:
          LoaderTask task2 = result.task;
          break;
      }
      return;

    default:
      // Types other than 0, 1 and 2 do nothing with any message.
      try {
        switch (msg.what) {
          case 1:
          case 0:
          default:
            return;
        }
      } catch (Throwable th) {
        th.printStackTrace();
      }
      return;

    case 0:
      try {
        // arg1 selects the search kind and what selects the operation. The error code comes from
        // arg2 or from the data bundle.
        switch (msg.arg1) {
          case 1:
            if (msg.obj != null) {
              throw new ClassCastException();
            }
            return;

          case 2:
            // 201 goes to onRegeocodeSearched and 200 to onGeocodeSearched, with arg2 as the error
            // code. A null obj or null listener drops the result silently.
            if (msg.what == 201) {
              // An obj of another class throws ClassCastException, which the catch at the end
              // reports.
              RegeocodeMessage regeocodeQuery = (RegeocodeMessage) msg.obj;
              if (regeocodeQuery != null) {
                GeocodeSearchListener geocodeListener = regeocodeQuery.listener;
                if (geocodeListener != null) {
                  // The listener runs on this handler's thread inside the try, so its exceptions
                  // are reported and not propagated.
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
            // Only what 600 reaches the POI listener. Unlike case 2, its error code comes from the
            // data bundle and not from arg2.
            if (msg.what == 600) {
              PoiMessage poiSearchQuery = (PoiMessage) msg.obj;
              if (poiSearchQuery != null) {
                PoiSearchListener poiSearchListener = poiSearchQuery.listener;
                if (poiSearchListener != null) {
                  // Message.getData creates an empty bundle if none was set, so a missing
                  // errorCode key reads as 0.
                  BaseBundle searchBound = msg.getData();
                  if (searchBound != null) {
                    // Example: a bundle with errorCode 1000 passes 1000 to onPoiSearched.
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
            // A null or empty list returns at once, and an obj that is not a List throws into the
            // catch.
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
            // getData never returns null, so this read needs no null check.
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

          // Unlisted arg1 values are ignored.
          case 15:
          // case 15 shares the default's return, so it is handled exactly like an unlisted value.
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
        // Anything thrown is reported and swallowed, so one bad message or listener does not
        // escape to the looper.
        ByteEncoder.reportError("MessageHandler", "handleMessage", th);
      }
    }
  }
}
