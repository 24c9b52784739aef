/*
 * Keeps a UDP link to a push server alive and forwards its messages to the rest of the app as
 * broadcasts. Startup runs in a fixed order: onStartCommand asks the HTTP client for the server
 * address, the success callback stores it in SEVERR_IP and calls threadWorkKey, and threadWorkKey
 * trades a workKeyCommand for a workKey. Only after that does it start the receive loop in
 * thread() and schedule heartBeat every 30 seconds. The pool threads share one DatagramSocket
 * through the synchronized getUdpSocket, and they read workKey and SEVERR_IP after startup has set
 * them. onDestroy sets the volatile destroyed flag and closes the socket, which ends the receive
 * loop.
 */
package com.jalsafen.pay.service.xddwm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.jalsafen.pay.XddPay;
import com.jalsafen.pay.bean.PeiSongDto;
import com.jalsafen.pay.bean.UDPServiceBean;
import com.jalsafen.pay.bean.WokerJson;
import com.jalsafen.pay.config.XddPayConfig;
import com.jalsafen.pay.network.HttpCallback;
import com.jalsafen.pay.utils.KmTool;
import com.jalsafen.pay.utils.ThreadPoolManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import logging.AppLog;

import brilevan.ConfigBuilder;
import brilevan.ConfigMessage;
import brilevan.StringMessage;


public class HeartService extends Service {
    /**
     * Receive timeout in milliseconds, passed to setSoTimeout. Each blocked receive therefore
     * gives up after 10 seconds, and the retry thresholds in thread() count in these 10-second
     * steps.
     */
    private int UDP_TIMEOUT = 10000;
    /**
     * Counts failed receives in a row in the receive loop. Any packet from the server resets it to
     * 0.
     */
    private int count = 0;
    private DatagramSocket datasocket;
    /**
     * Set by threadWorkKey from the server's reply. heartBeat and sentMess send it back, so
     * neither should run before it is set.
     */
    private String workKey;
    private ScheduledExecutorService heartBeat;
    /**
     * Taken from the start intent. heartBeat adds it to the payload only when it is non-null.
     */
    private String gps;
    public static final String ACTION = "com.jalsafen.weidge.MyService";
    private static final int SERVER_UDP_PORT = 8585;
    /**
     * Set only by the getUdpAddress success callback. Every send resolves this host, and
     * isFromServer compares the sender against it.
     */
    private String SEVERR_IP;
    /**
     * Volatile because onDestroy writes it on the main thread while the receive loop reads it on a
     * pool thread.
     */
    private volatile boolean destroyed = false;


    /**
     * 获取UDP套接字，不存在时创建
     */
    private synchronized DatagramSocket getUdpSocket() {
        try {
            // The socket is created lazily, once, and reused by all senders and the receiver.
            // Methods that set datasocket to null force a fresh socket on the next call.
            if (datasocket == null) {
                datasocket = new DatagramSocket();
                datasocket.setSoTimeout(UDP_TIMEOUT);
            }
        } catch (SocketException e) {
            e.printStackTrace();
            // On failure this returns null after calling kill, so callers must check for null
            // before sending.
            datasocket = null;
            kill(false);
        }
        return datasocket;
    }


    private void kill(boolean needToNotify) {
        KmTool.killProess(needToNotify);
    }

    private boolean isFromServer(DatagramPacket packet) {
        try {
            // The host is resolved again on every check, and packets from any other address are
            // ignored. A null SEVERR_IP, a packet with no address, or a host that cannot be
            // resolved all count as not from the server.
            return SEVERR_IP != null && packet.getAddress() != null
                    && packet.getAddress().equals(InetAddress.getByName(SEVERR_IP));
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /**
     * Acknowledges a received push with a notifyResponseCommand. The payload carries the device
     * id, the current workKey, a millisecond nonce and the received text passed through
     * KmTool.getMD5Str, serialized as JSON.
     */
    private void sentMess(String value) {
        String appid = XddPayConfig.getXddCid();
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceInfo", appid);
        map.put("workKey", workKey);
        map.put("nonceStr", System.currentTimeMillis());
        map.put("message", KmTool.getMD5Str(value));
        Gson p = new Gson();
        String pushMd5 = p.toJson(map);

        Log.e("test", "run: " + pushMd5 + "notifyResponseCommand");
        Log.e("test", "workKey: " + workKey + "notifyResponseCommand");

            try{
                final int message = ConfigMessage.DEFAULT_VALUE;
                ConfigBuilder build = new ConfigBuilder();
                build.setBizId(appid);
                build.setToken("notifyResponseCommand");
                // The deviceId field carries the KmTool.getSign result over the same map that is
                // sent in env. The sign is computed before serialization is sent, so the map must
                // not change between the two steps.
                build.setDeviceId(KmTool.getSign(XddPayConfig.getXddSign(), map));
                build.setEnv(pushMd5.toString());
                ConfigMessage configMessage = build.buildChecked();
                ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
                configMessage.writeDelimitedTo(out);
                // The message bytes are written with writeDelimitedTo and sent to the fixed
                // SERVER_UDP_PORT on the resolved server host.
                DatagramPacket packet = new DatagramPacket(out.toByteArray(), out.size(), InetAddress.getByName(SEVERR_IP), SERVER_UDP_PORT);
                DatagramSocket socket = getUdpSocket();
                if (socket != null) {
                    socket.send(packet);
                }

            } catch (Exception e) {
                    // Any failure here, including a failed resolve or send, drops the socket
                    // reference and calls kill.
                    datasocket = null;
                   kill(false);
                e.printStackTrace();
            }
    }

    /**
     * Runs the receive loop on the shared pool until destroyed is set or the server sends error
     * code 355. It reads every server datagram and turns valid pushes into acknowledgements and
     * local broadcasts.
     */
    private void thread() {
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                // The 1024-byte buffer is reused for every packet. DatagramPacket drops the bytes
                // of any datagram longer than this, and parsing always starts at offset 0.
                byte[] buf = new byte[1024];
                boolean haveData = true;
                StringMessage response = null;

                while (!destroyed) {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    DatagramSocket socket = getUdpSocket();
                    if (socket != null) {
                        String appid = XddPayConfig.getXddCid();
                        try {
                            //客户端开始接收线程
                            socket.receive(packet);
                            // A datagram from another sender sets haveData to false, so it is
                            // neither parsed nor counted as a failure, and count keeps its value.
                            haveData = isFromServer(packet);
                            if (haveData) {
                                count = 0;
                            }
                        }  catch (IOException e) {
                            haveData = false;
                            // onDestroy closed the socket: stop here, with no heartbeat or kill.
                            if (destroyed) {
                                break;
                            }
                            count++;
                            // Example: with the 10-second timeout, the 4th, 5th and 6th failures
                            // in a row (about 40 to 60 seconds of silence) each send an extra
                            // heartBeat. The 7th failure (about 70 seconds) calls kill instead.
                            // Failures 1 to 3 only print the stack trace.
                            if(count>3&&count<7){
                                haveData = false;

                                heartBeat();
                                sendBroadLog("appid:" + appid
                                        + "\n---" + "状态:" + "心跳未按时收到回应，重发心跳指令");
                            }else if(count>=7){
                                haveData = false;
                                sendBroadLog("appid:" + appid
                                        + "\n---" + "状态:" + "心跳连接异常，重发3次未回应，重启服务");
                                kill(false);
                            }
                            e.printStackTrace();
                        }
                        // haveData is still true only when this pass received a packet from the
                        // server. A timeout or error sets it to false.
                        if (haveData) {
                            ByteArrayInputStream in = new ByteArrayInputStream(
                                    buf);
                            StringMessage stringMessage = null;
                            try {
                                // A parse failure leaves stringMessage null, so the packet is
                                // skipped without touching count.
                                stringMessage = StringMessage.parseDelimited(in);
                            } catch (
                                    IOException e) {
                                e.printStackTrace();
                            }
                            if (stringMessage != null) {
                                response = stringMessage;
                                String goodinfo = response.getValue();
                                Log.e("test", "接收到的推送" + goodinfo);
                                sendBroadLog("接收到的推送:" + goodinfo);
                                if (goodinfo != null) {
                                    Gson p = new Gson();
                                    UDPServiceBean pushbean = p.fromJson(
                                            goodinfo, UDPServiceBean.class);
                                    // A message counts as a push only when errorCode and status
                                    // are both null and type is present. In that case it is
                                    // acknowledged to the server first and then broadcast as a
                                    // push. A message with an errorCode is never forwarded.
                                    if (pushbean.errorCode == null) {
                                        if (pushbean.status == null && pushbean.type != null) {
                                            sentMess(goodinfo);
                                            sendBroadPush(goodinfo);
                                        }
                                    } else {
                                        // Error code 355 broadcasts the noRestart action and then
                                        // breaks out of the loop, which ends this receive thread.
                                        // Code 888 calls kill. Any other code is ignored.
                                        if (pushbean.errorCode.equals("355")) {
                                            Intent intent = new Intent();
                                            intent.setAction("com.jalsafen.plugin.noRestart");//action与接收器相同
                                            intent.setPackage(getPackageName());
                                            sendBroadcast(intent);
                                            break;
                                        } else if (pushbean.errorCode.equals("888")) {
                                            // 重启自己
                                            kill(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * 启动流程，第一次开启流程
     */
    private void threadWorkKey(final String appid) {

        // Sends one workKeyCommand identifying this app, with its login type and the value from
        // KmTool.packageName. It then blocks on the socket until a server reply yields a workKey.
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {

                HashMap<String, Object> map = new HashMap<>();
                map.put("deviceInfo", appid);
                map.put("nonceStr", System.currentTimeMillis());
                map.put("bussKey", "WM-PLUGIN-APP");
                map.put("loginType", "1");
                map.put("ver", KmTool.packageName(getApplicationContext()));
                Gson p = new Gson();
                String pushMd5 = p.toJson(map);
                Log.e("test", "run: " + pushMd5 + "workKeyCommand");
                // A null appid calls kill, but the code below still runs with that null.
                if (appid == null){
                    kill(false);
                }

                final int message = ConfigMessage.DEFAULT_VALUE;
                ConfigBuilder build = new ConfigBuilder();
                build.setBizId(appid);
                build.setToken("workKeyCommand");
                build.setDeviceId(KmTool.getSign(XddPayConfig.getXddSign(), map));
                build.setEnv(pushMd5.toString());
                ConfigMessage configMessage = build.buildChecked();
                ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
                try {
                    configMessage.writeDelimitedTo(out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    DatagramSocket sssxs = getUdpSocket();
                    sssxs.send(
                            new DatagramPacket(out.toByteArray(), out.size(), InetAddress
                                    .getByName(SEVERR_IP), SERVER_UDP_PORT));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] buf = new byte[1024];
                boolean haveData = true;
                // Loops until a parsed reply carries a non-null workKey. Replies from other
                // senders are skipped with continue. A receive timeout, after 10 seconds, calls
                // kill.
                while (haveData) {
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    try {
                        DatagramSocket sssxs = getUdpSocket();
                        sssxs.receive(packet);
                    } catch (IOException e) {
                        e.printStackTrace();
                        sendBroadLog("获取WorkKey超时:"+e.toString());
                        kill(false);
                    }
                    if (!isFromServer(packet)) {
                        continue;
                    }
                    try {
                        StringMessage stringMessage = StringMessage
                                .parseDelimited(new ByteArrayInputStream(buf));

                        String gg = stringMessage.getValue().toString();
                        Log.e("test", "run:workKeyCommand " + gg);
                        WokerJson workjson = p.fromJson(
                                gg, WokerJson.class);

                        workKey = workjson.workKey;
                        sendBroadLog("已获取WorkKey: " + gg);

                        // The receive loop is started only once workKey exists, and heartbeats are
                        // scheduled at the same time. The first heartbeat follows 1 second later,
                        // then one every 30 seconds at a fixed rate, on the executor made in
                        // onCreate.
                        if (workKey != null){
                            haveData = false;
                            thread();
                            // 每30秒发送一次心跳
                            heartBeat.scheduleAtFixedRate(new Runnable() {
                                @Override
                                public void run() {
                                    heartBeat();
                                }
                            }, 1L, 30L, TimeUnit.SECONDS);

                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


            }
        });
    }

    /**
     * Fetches the UDP server address over HTTP. It returns silently if no HTTP client exists. A
     * failure, a non-"0" code or an unparsable response ends in kill. Only code "0" stores the
     * address and starts the workKey exchange.
     */
    public void getUdpAddress() {
        if (XddPay.Companion.getInstant().getHttp()==null){
            return;
        }
        XddPay.Companion.getInstant().getHttp().getUdpAddress(new HttpCallback<String>() {
            @Override
            public void onFailure(Object error) {
                sendBroadLog(error.toString());
                kill(false);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    AppLog.log("getUdpAddress"+t);
                    Gson gson = new Gson();
                    PeiSongDto peiSongDto = gson.fromJson(t, PeiSongDto.class);
                    if (peiSongDto.code.equals("0")) {
                        SEVERR_IP = peiSongDto.data;
                        threadWorkKey(XddPayConfig.getXddCid());
                    } else {
                        sendBroadLog(peiSongDto.msg);
                        kill(false);
                    }


                } catch (Exception e) {
                    sendBroadLog("解析异常，校验失败");
                    AppLog.log("error" + e.toString());
                    kill(false);
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        gps = intent.getStringExtra("gps");
        // The address fetch, and so the whole startup chain, runs only while SEVERR_IP is unset.
        // Later start commands only replace gps, which the next heartbeat picks up.
        if (SEVERR_IP == null)
            getUdpAddress();
        // START_NOT_STICKY: if the process is killed, Android does not recreate the service unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The heartbeat scheduler must exist before threadWorkKey schedules on it. It is created
        // here, before any start command arrives.
        heartBeat = Executors.newScheduledThreadPool(3);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // The flag is set before the socket is closed. The receive that the close interrupts then
        // sees destroyed and leaves without counting a failure or calling kill.
        destroyed = true;
        if (heartBeat != null) {
            heartBeat.shutdownNow();
            heartBeat = null;
        }
        if (datasocket != null) {
            datasocket.close();
            datasocket = null;
        }
        super.onDestroy();
    }

    /**
     * 发送一次心跳
     */
    public void heartBeat() {
        // Builds a heartBeatCommand payload with the workKey, an optional gps and a millisecond
        // nonce. It signs and sends it on a pool thread, so the timer thread never blocks on
        // network I/O.
        ThreadPoolManager.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    String appid = XddPayConfig.getXddCid();
                    String sign = XddPayConfig.getXddSign();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("workKey",workKey);
                    Log.e("test", "heartBeatCommandworkKey: "+workKey );
                    Log.e("test", "sign: ***" );
                    if(gps !=null){
                        map.put("gps", gps);
                    }
                    map.put("nonceStr", System.currentTimeMillis());
                    Gson p = new Gson();
                    String pushMd5 = p.toJson(map);
                    Log.e("test", "run: " + pushMd5 + "heartBeatCommand");
                    // A missing appid or sign calls kill, but building and sending still go ahead
                    // below.
                    if (appid == null || sign == null) {
                        kill(false);
                    }

                    final int message = ConfigMessage.DEFAULT_VALUE;
                    ConfigBuilder build = new ConfigBuilder();
                    build.setBizId(appid);
                    build.setToken("heartBeatCommand");
                    build.setDeviceId(KmTool.getSign(XddPayConfig.getXddSign(), map));
                    build.setEnv(pushMd5.toString());
                    ConfigMessage configMessage = build.buildChecked();
                    Log.e("test", "Requestsign: "+KmTool.getSign(XddPayConfig.getXddSign(), map));

                    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
                    configMessage.writeDelimitedTo(out);
                    DatagramPacket packet = new DatagramPacket(out.toByteArray(), out.size(), InetAddress.getByName(SEVERR_IP), SERVER_UDP_PORT);
                    DatagramSocket socket = getUdpSocket();
                    if (socket != null)
                        socket.send(packet);
                    out.close();
                } catch (Exception e) {
                    // A failed heartbeat only drops the socket reference so that the next
                    // getUdpSocket call creates a new one. Unlike sentMess, it does not call kill.
                    datasocket = null;
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Broadcasts a log line under the "log" extra. setPackage limits delivery to receivers in this
     * app's own package.
     */
    public void sendBroadLog(String log) {
        Intent intent = new Intent();
        intent.setAction("com.jalsafen.plugin.log");//action与接收器相同
        intent.setPackage(getPackageName());
        intent.putExtra("log", log);
        sendBroadcast(intent);
    }
    /**
     * Broadcasts a received push JSON under the "push" extra, also limited to this app's package.
     * It is called only after the acknowledgement has been sent.
     */
    public void sendBroadPush(String push) {
        Intent intent = new Intent();
        intent.setAction("com.jalsafen.plugin.push");//action与接收器相同
        intent.setPackage(getPackageName());
        intent.putExtra("push", push);
        sendBroadcast(intent);
    }

}
