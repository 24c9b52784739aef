/*
 * Connects the app to a remote service and reports the outcome to an InitCallback on the main
 * thread. init first asks android.os.ServiceManager for the binder by reflection. If the binder is
 * found, init goes straight to onConnected; otherwise it binds by intent and retries with growing
 * delays when the bind is refused. onConnected wraps the binder in a local interface or a proxy
 * and moves state to 2. Results travel as Handler messages (0 for an error, 1 for ready) to
 * handleMessage, and destroy cancels retries, unbinds if it had bound, and resets state to 0.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.callback.InitCallback;
import app.core.ServiceLink;

import weiposservice.ServiceConstants;
import weiposservice.FenrerenService;
import weiposservice.FenrerenServiceProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FenrerenManager implements Handler.Callback
{
    /**
     * Application context saved by init, so holding it does not keep an Activity alive;
     * reconnectTask and destroy reuse it.
     */
    public Context context;

    public InitCallback callback;
    public Handler handler;

    public FenrerenService service;
    public ServiceLink serviceConnection;
    public com.alipay.iot.bpaas.api.ipc.impl.BinderDeathHandler deathRecipient;

    /**
     * True when the ServiceManager lookup found nothing and the intent bind path was taken, which
     * is the only case in which destroy unbinds.
     */
    public boolean serviceMissing;

    /**
     * 0 means idle, 1 means a bind was accepted and is pending, and 2 means a service was
     * obtained. It is volatile so that other threads see updates, and it is written under the
     * monitor.
     */
    public volatile int state;
    /**
     * Counts refused binds that were rescheduled; nothing in this class resets it, so the
     * five-retry budget spans the manager's lifetime.
     */
    public int retryCount;
    public Runnable reconnectTask;

    public static FenrerenManager instance;

    /**
     * Lazily builds the single instance on the first call. The handler uses the main looper, so
     * every callback delivered through handleMessage runs on the main thread.
     */
    public static final FenrerenManager getInstance()
    {
        if (instance == null)
        {
            FenrerenManager manager = new FenrerenManager();
            manager.handler = null;
            manager.state = 0;
            manager.serviceMissing = false;
            manager.retryCount = 0;
            // Retries init with the stored context and callback.
            manager.reconnectTask = () -> manager.init(manager.context, manager.callback);
            // Passed to bindService and later to unbindService in destroy; Android needs the same
            // connection object for both calls.
            manager.serviceConnection = new ServiceLink(manager, 3);
            // Registered as the death recipient through linkToDeath in onConnected.
            manager.deathRecipient = new com.alipay.iot.bpaas.api.ipc.impl.BinderDeathHandler(manager, 1);
            manager.handler = new Handler(Looper.getMainLooper(), manager);
            instance = manager;
        }

        return instance;
    }

    /**
     * Turns a binder into a FenrerenService and marks the manager connected. It is reached from
     * init when the lookup succeeds and from ServiceConnectThread. A call while state is already 2
     * is ignored, so a duplicate connection neither re-links nor re-notifies.
     */
    public final void onConnected(IBinder binder)
    {
        synchronized (this)
        {
            String tag = "Fenreren_SDK";
            StringBuilder builder = new StringBuilder();
            builder.append("connectedFenrerenService:");
            builder.append(this.state);
            Log.d(tag, builder.toString());

            if (this.state != 2)
            {
                try
                {
                    // A failing linkToDeath, including the exception from a null binder, is only
                    // logged, and setup continues.
                    binder.linkToDeath(this.deathRecipient, 0);
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }

                int code = ServiceConstants.code;
                FenrerenService service;
                if (binder == null)
                {
                    service = null;
                }
                else
                {
                    // A binder from the same process returns the interface itself; a remote binder
                    // returns null here and is wrapped in a proxy that forwards through it.
                    IInterface localInterface = binder.queryLocalInterface("cn.weipass.service.IFenrerenService");
                    if (localInterface != null && localInterface instanceof FenrerenService)
                    {
                        service = (FenrerenService) localInterface;
                    }
                    else
                    {
                        FenrerenServiceProxy proxy = new FenrerenServiceProxy();
                        proxy.remote = binder;
                        service = proxy;
                    }
                }
                this.service = service;
                synchronized (this)
                {
                    // A null service falls back to state 0, so a later init can try again.
                    this.state = (this.service == null ? 0 : 2);
                }
                this.handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Starts the connection or reports it again. Only state 0 goes on to the lookup: state 2 posts
     * ready again, and state 1 returns silently while the bind is pending. reconnectTask also runs
     * this method.
     */
    public final void init(Context context, InitCallback callback)
    {
        String tag = "Fenreren_SDK";

        StringBuilder builder = new StringBuilder();
        builder.append("init:");
        builder.append(context);

        Log.d(tag, builder.toString());

        // Stored before the null check so that the error below still reaches the caller through
        // handleMessage.
        this.callback = callback;
        if (context == null)
        {
            // Error text states that the Context must not be empty.
            sendError("Context 不能为空，请传入正确的参数！");
            return;
        }
        this.context = context.getApplicationContext();

        tag = "Fenreren_SDK";

        builder= new StringBuilder();
        builder.append("current state:");
        builder.append(this.state);

        Log.d(tag, builder.toString());
        if (this.state == 2)
        {
            Log.w("Fenreren_SDK", "旺UI服务已经启动！");
            this.handler.sendEmptyMessage(1);
            return;
        }

        if (this.state == 1)
        {
            Log.w("Fenreren_SDK", "正在连接旺UI服务，请等待！");
            return;
        }
        this.context.getPackageName();

        // 通过隐藏的 ServiceManager 查找系统服务
        IBinder binder = null;
        // Any reflection failure only leaves binder null, which falls through to the bind path
        // below.
        try
        {
            Class<?> cls = Class.forName("android.os.ServiceManager");
            Method method = cls.getMethod("getService", String.class);
            binder = (IBinder) method.invoke(null, "FenrerenService");
        }

        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }

        catch (NoSuchMethodException e)
        {
            e.printStackTrace();
        }

        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }

        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }

        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        sb.append("find WUI service:");
        sb.append(binder);

        Log.d("Fenreren_SDK", sb.toString());
        this.serviceMissing = (binder == null);

        if (binder != null)
        {
            onConnected(binder);
        }
        else
        {
            try
            {
                if ((this.serviceMissing) && (this.state == 0)) {
                    Intent intent = new Intent("cn.weipass.action.bizservice");
                    intent.setPackage("cn.weipass.service");

                    // State 1 is set only when the system accepts the bind.
                    boolean willBind = this.context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);

                    tag = "Fenreren_SDK";
                    StringBuilder bindBuilder = new StringBuilder();
                    bindBuilder.append("willBind:");
                    bindBuilder.append(willBind);

                    Log.d(tag, bindBuilder.toString());
                    if (willBind) {
                        synchronized (this)
                        {
                            this.state = 1;
                        }
                    } else if (this.retryCount < 5) {
                        // Linear backoff: retry n waits n × 30000 ms, so the five retries wait 30,
                        // 60, 90, 120 and 150 seconds, 7.5 minutes in total.
                        this.retryCount += 1;
                        this.handler.postDelayed(this.reconnectTask, this.retryCount * 30000);
                    } else {
                        // Once five retries have been used, the error text is chosen by whether
                        // the locale's language code ends with "zh".
                        if (this.context.getResources().getConfiguration().locale.getLanguage().endsWith("zh")) {
                            sendError("连接旺UI服务失败，请重启设备后重试，如果还不行则请联系技术支持！");
                        } else {
                            sendError("Connection Wang UI service failure, please restart the device and try again, if not, please contact technical support!");
                        }
                    }
                }
            }

            catch (Throwable e)
            {
                // Anything thrown while binding becomes an onError call carrying the exception's
                // message, which may be null.
                e.printStackTrace();
                sendError(e.getMessage());
            }
        }
    }

    /**
     * Tears down in order. The pending retry is removed first so that it cannot run init
     * afterwards, then the service is unbound, then onDestroy runs directly on the caller's
     * thread. Clearing callback afterwards makes handleMessage drop any error or ready message
     * still queued.
     */
    public final void destroy()
    {
        this.handler.removeCallbacks(this.reconnectTask);
        // Only the intent path bound the service; a binder taken from ServiceManager needs no
        // unbind.
        if (this.serviceMissing && this.state != 0 && this.context != null) {
            try {
                this.context.unbindService(this.serviceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.service = null;
        if (this.callback != null) {
            this.callback.onDestroy();
        }
        this.callback = null;
        synchronized (this)
        {
            this.state = 0;
            return;
        }
    }

    /**
     * Queues the message as what 0 with the text in obj, so onError runs on the main thread even
     * when ServiceConnectThread calls this.
     */
    public final void sendError(String message) {
        this.handler.sendMessage(this.handler.obtainMessage(0, message));
    }

    /**
     * Messages that arrive while no callback is set are dropped. Returning false lets the
     * Handler's own handleMessage run as well.
     */
    @Override
    public final boolean handleMessage(Message message) {
        if (this.callback != null) {
            switch (message.what)
            {
                case 0:

                    this.callback.onError((String) message.obj);
                    break;

                case 1:

                    this.callback.onInitOk();
                    break;
            }
        }
        return false;
    }
}
