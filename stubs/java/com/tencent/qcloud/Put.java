package com.tencent.qcloud;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Tencent cloud (COS) simple upload: on a thread of its own it sends the file to
 * the bucket (the backend stand-in's cos/put, the file Base64 in JSON) under the config's path,
 * reporting the bytes sent, then calls back as the SDK does: success, or a client failure (the
 * file or the network) or a service failure (the bucket refused it).
 */
public class Put {
    private final QServiceCfg cfg;

    public interface AsyncCallBack {
        void onSuccessCall(CosXmlRequest request, CosXmlResult result);

        void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
    }

    public interface AsyncCallBackCosXmlProgressListener {
        void onProgress(long progress, long max);
    }

    public Put(QServiceCfg cfg) {
        this.cfg = cfg;
    }

    public void startAsync(final AsyncCallBack callBack, final AsyncCallBackCosXmlProgressListener progressListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                CosXmlRequest request = new CosXmlRequest();
                JsonObject reply;
                try {
                    reply = upload(progressListener);
                } catch (IOException e) {
                    callBack.onFail(request, new CosXmlClientException(String.valueOf(e.getMessage())), null);
                    return;
                }
                if (reply.get("success").getAsBoolean()) {
                    callBack.onSuccessCall(request, new CosXmlResult());
                } else {
                    callBack.onFail(request, null, new CosXmlServiceException(reply.get("errMsg").getAsString()));
                }
            }
        }).start();
    }

    private JsonObject upload(AsyncCallBackCosXmlProgressListener progressListener) throws IOException {
        File file = new File(cfg.srcPath);
        long max = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(cfg.bucketUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(0);
        try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
            out.write(("{\"key\":" + new Gson().toJson(cfg.cosPath) + ",\"content\":\"").getBytes("UTF-8"));
            // Whole multiples of 3 bytes, so that the pieces' Base64 joins into that of the file.
            byte[] buffer = new byte[3 * 8192];
            long sent = 0;
            int n;
            while ((n = fill(in, buffer)) > 0) {
                out.write(Base64.encode(buffer, 0, n, Base64.NO_WRAP));
                sent += n;
                progressListener.onProgress(sent, max);
            }
            out.write("\"}".getBytes("UTF-8"));
        }
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    private static int fill(InputStream in, byte[] buffer) throws IOException {
        int n = 0;
        for (int read; n < buffer.length && (read = in.read(buffer, n, buffer.length - n)) > 0; ) n += read;
        return n;
    }
}
