package com.dorronix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.utils.SnsProperties;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Talks to the agreements server named by "agreement_url" in the channel settings: the agreement
 * texts of this app and company, and whether the app is cleared.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;
    private static OkHttpClient client;
    private final HttpUrl server = HttpUrl.get(SnsProperties.getPropertiesOrCreate("mi").getProperty("agreement_url"));

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static synchronized void initOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().callTimeout(3, TimeUnit.SECONDS).build();
        }
    }

    /**
     * Stores the user agreement in StringBean; on failure the text stored before stays.
     */
    public void getYHXY() {
        String text = fetchAgreement("yhxy");
        if (text != null) {
            StringBean.getSingleton().setYhxy(text);
        }
    }

    /**
     * Stores the privacy policy in StringBean; on failure the text stored before stays.
     */
    public void getYSZC() {
        String text = fetchAgreement("yszc");
        if (text != null) {
            StringBean.getSingleton().setYszc(text);
        }
    }

    /**
     * The request runs on OkHttp's thread, since Android allows no network on the main thread,
     * and this waits for it, so the text is stored when the caller reads it. Null on failure.
     */
    private String fetchAgreement(String type) {
        HttpUrl url = server.newBuilder().addPathSegment("agreement")
                .addQueryParameter("type", type)
                .addQueryParameter("appid", ChannelTool.snsappid)
                .addQueryParameter("company", ChannelTool.AppId)
                .build();
        final String[] text = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        text[0] = response.body().string();
                    }
                } finally {
                    response.close();
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return text[0];
    }

    /**
     * Asks whether this app is cleared; the answer reaches result on the main thread.
     */
    public void getIsJump(Context context, final OkhttpResult result) {
        initOkHttpClient();
        HttpUrl url = server.newBuilder().addPathSegment("legal")
                .addQueryParameter("appid", ChannelTool.snsappid)
                .addQueryParameter("package", context.getPackageName())
                .build();
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(result::fail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String verdict = response.isSuccessful() ? response.body().string() : null;
                response.close();
                main.post(() -> {
                    if (verdict == null) {
                        result.fail();
                    } else if (verdict.equals("legal")) {
                        result.isLegal();
                    } else if (verdict.equals("noLegal")) {
                        result.isNoLegal();
                    } else {
                        result.success(verdict);
                    }
                });
            }
        });
    }
}
