/*
 * Runs one of five jobs chosen by taskType: 0 processes stored logs and queues two follow-up
 * tasks, 1 and 3 prepare NetworkConfigStore, 2 fetches the server configuration over HTTPS, and
 * any other value deletes cached files. The log and fetch jobs catch their errors; the config and
 * cleanup branches have no catch of their own.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import app.device.HttpResponse;
import app.tasks.ConfigEntry;

import com.loc.bo$a;
import com.loc.bo$c;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.RejectedExecutionException;

public final class MapFragmentDelegate extends BaseTask {
    public final int taskType;
    public final Context context;

    public MapFragmentDelegate(Context context, int taskType) {
        super();
        this.taskType = taskType;
        this.context = context;
    }

    @Override
    public final void runTask() {
        switch(this.taskType) {
        case 0:
            Context logContext = this.context;

            try {
                // The three log passes run in this order before either follow-up task is queued;
                // if one throws, the later passes and both submissions are skipped.
                StoreHelper.processLogs(logContext);
                StoreHelper.processPendingLogs(logContext);
                StoreHelper.processStoredLogs(logContext);
                TaskPool pool = TaskPoolCleaner.taskPool;
                pool.submitTask(new CacheTask(logContext, 3));
                pool.submitTask(new LocationTask(logContext, 2));
            } catch (RejectedExecutionException e) {
                return;
            } catch (Throwable e) {
                ErrorLogger.logError("Lg", "proL", e);
            }
            break;
        case 1:
            try {
                // An initialization failure is ignored so the config is still loaded and its
                // params built.
                AppUtil.initialize();
            } catch (Throwable e) {
                ;
            }

            Context configContext = this.context;
            NetworkConfigStore.loadConfig(configContext);
            NetworkConfigStore.buildParams(configContext);
            break;
        case 2:
            this.fetchServerConfig();
            break;
        case 3:
            NetworkConfigStore.init(this.context);
            // The flag is set only after init returns; if init throws it stays unchanged.
            NetworkConfigStore.initialized = true;
            break;
        default:
            this.cleanCacheFiles();
        }

    }

    // Requests the remote configuration and stores the parsed result when it is not empty.
    private void fetchServerConfig() {
        Context appContext = this.context;

        try {
            HashMap headers = NetworkConfigStore.requestBuilder.getHeaders();
            // An empty encoded body means no request is sent and serverConfig keeps its previous
            // value.
            String body = NetworkConfigStore.requestBuilder.encodeRequest(NetworkConfigStore.buildParams(appContext));
            if (!TextUtils.isEmpty(body)) {
                SharedUtils.initInstance();
                RequestConfig request = new RequestConfig();
                request.body = body.getBytes();
                request.headers = headers;
                request.mode = bo$a.SINGLE;
                request.setProtocol(bo$c.HTTPS);
                HttpResponse response = SharedUtils.executeWithRetry(request);
                // Response bytes are decoded with the platform default charset; a null response or
                // null data ends in the catch below, leaving serverConfig unchanged.
                String result = ConfigEntry.parseResponse(appContext, new String((byte[])response.data));
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                NetworkConfigStore.serverConfig = result;
            }
        } catch (Throwable e) {
            ;
        }

    }

    private void cleanCacheFiles() {
        Context appContext = this.context;

        // Each listed file is deleted by name before cleanUp runs.
        for(File file : (ArrayList<File>) FileCleaner.listFiles(FileCleaner.getDirectory(appContext))) {
            FileCleaner.deleteFile(appContext, file.getName());
        }

        FileCleaner.cleanUp(appContext);
    }
}
