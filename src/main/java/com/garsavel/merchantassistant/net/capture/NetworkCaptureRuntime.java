package com.garsavel.merchantassistant.net.capture;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class NetworkCaptureRuntime {
    public static final int PORT;
    private static final NetworkCaptureStore STORE = new NetworkCaptureStore();
    private static final Gson GSON = new Gson();
    private static final java.util.concurrent.atomic.AtomicBoolean STARTED = new java.util.concurrent.atomic.AtomicBoolean(false);

    static {
        String applicationId = applicationId();
        // Chosen once at class load; the id that applicationId returns matches no special case, so
        // PORT is 8889.
        PORT = portForApplicationId(applicationId);
    }

    private NetworkCaptureRuntime() {
    }

    public static final void runServer() {
        serve();
    }

    public static final void addRecord(NetworkCaptureStore.NetworkCaptureRecord record) {
        STORE.add(record);
    }

    private static final String applicationId() {
        return "com.example.merchantassistant";
    }

    public static final String deviceInfoJson() {
        JsonObject info = new JsonObject();
        info.addProperty("appName", "店务通");
        info.addProperty("applicationId", applicationId());
        info.addProperty("appVersion", "6.8.2");
        info.addProperty("environment", "release");
        Integer port = java.lang.Integer.valueOf(PORT);
        info.add("port", new JsonPrimitive(port));
        String json = GSON.toJson(info);
        return json;
    }

    public static final NetworkCaptureStore getStore() {
        return STORE;
    }

    /**
     * Reads only the request line and skips the headers; any request body is ignored. The method
     * is not checked and paths match by prefix, so "GET /api/logs?x=1 HTTP/1.1" and "POST
     * /api/logs HTTP/1.1" both return the logs.
     */
    private static final void handle(java.net.Socket socket) throws java.io.IOException {
        java.io.BufferedReader bufferedReader = new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), java.nio.charset.StandardCharsets.US_ASCII));
        String line = bufferedReader.readLine();
        if (line == null) {
            return;
        }
        // skip the request headers up to the blank line
        String headerLine;
        do {
            headerLine = bufferedReader.readLine();
        } while (headerLine != null && !headerLine.isEmpty());
        String path = "/";
        // Splitting "GET /api/logs HTTP/1.1" gives "/api/logs"; a request line with no space
        // leaves the path as "/".
        String[] parts = line.split(" ", 3);
        if (parts.length > 1) {
            path = parts[1];
        }
        String body = "{\"error\":\"not found\"}";
        int status = 404;
        if (path.startsWith("/api/logs")) {
            body = logsJson();
            status = 200;
        } else if (path.startsWith("/api/device-info")) {
            body = deviceInfoJson();
            status = 200;
        }
        // Content-Length counts UTF-8 bytes. The header writer is flushed first, then the body
        // goes out as raw bytes, because the US-ASCII writer could not encode non-ASCII text such
        // as the Chinese app name.
        byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.io.BufferedWriter bufferedWriter = new java.io.BufferedWriter(new java.io.OutputStreamWriter(socket.getOutputStream(), java.nio.charset.StandardCharsets.US_ASCII));
        bufferedWriter.write("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n");
        bufferedWriter.write("Content-Type: application/json; charset=utf-8\r\n");
        bufferedWriter.write("Content-Length: " + bytes.length + "\r\n");
        bufferedWriter.write("Connection: close\r\n\r\n");
        bufferedWriter.flush();
        socket.getOutputStream().write(bytes);
        socket.getOutputStream().flush();
    }

    public static final boolean isEnabled() {
        return false;
    }

    /**
     * Re-parses the store's JSON to add applicationId to each object. If parsing fails or the
     * result is not an array, the untagged JSON is returned instead.
     */
    public static final String logsJson() {
        String json = STORE.toJson();
        try {
            JsonElement parsed = com.google.gson.JsonParser.parseString(json);
            if (parsed instanceof JsonArray) {
                JsonArray array = (JsonArray) parsed;
                java.util.Iterator it = array.iterator();
                while (it.hasNext()) {
                    JsonElement element = (JsonElement) it.next();
                    if (element instanceof JsonObject) {
                        JsonObject jsonObject = (JsonObject) element;
                        jsonObject.getAsJsonObject().addProperty("applicationId", applicationId());
                    }
                }
                String result = GSON.toJson(array);
                return result;
            }
            throw new java.lang.IllegalStateException(("Not a JSON Array: " + parsed).toString());
        } catch (java.lang.Exception unused) {
            return json;
        }
    }

    /**
     * Ids that match no case, including null, get 8889, the same as the debug id; e.g. the ceshi
     * id gives 8890 and preRelease gives 8891.
     */
    public static final int portForApplicationId(String applicationId) {
        if ("com.example.merchantassistant.debug".equals(applicationId)) {
            return 8889;
        }
        if ("com.example.merchantassistant.ceshi".equals(applicationId)) {
            return 8890;
        }
        return "com.example.merchantassistant.preRelease".equals(applicationId) ? 8891 : 8889;
    }

    // serves one local connection at a time; a failed connection does not stop the server
    private static final void serve() {
        // The backlog allows 8 pending connections, and binding to loopback means only processes
        // on the same device can connect.
        try (java.net.ServerSocket serverSocket = new java.net.ServerSocket(PORT, 8, java.net.InetAddress.getByName("127.0.0.1"))) {
            while (!serverSocket.isClosed()) {
                try (java.net.Socket socket = serverSocket.accept()) {
                    // A client that sends nothing for 2 seconds makes readLine throw; the socket
                    // is closed and the loop returns to accept.
                    socket.setSoTimeout(2000);
                    handle(socket);
                } catch (java.io.IOException e) {
                }
            }
        } catch (java.io.IOException e) {
        } finally {
            STARTED.set(false);
        }
    }

    /**
     * compareAndSet lets only one caller start a thread while a server is running.
     */
    public static final void start() {
        if (isEnabled() && STARTED.compareAndSet(false, true)) {
            Thread thread = new Thread(NetworkCaptureRuntime::runServer, "merchantassistant-network-capture");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
