/*
 * Wraps one shared iFlytek SpeechSynthesizer for text-to-speech. The first getInstance call
 * creates it with a random cloud voice and fixed speed, pitch, volume and stream settings.
 * speaking() starts synthesis and reports to one OnSpeechListener. The static stopSpeaking and
 * isSpeaking do nothing, or return false, until an instance exists.
 */
package com.drarotix.tqlhl.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.module_ad.utils.LogUtils;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.Random;

public class TTSUtility implements InitListener {

    private static final String TAG = "TTSUtility";
    private static volatile TTSUtility instance;       //单例
    /**
     * Static so the static stopSpeaking and isSpeaking can reach it; it stays null until the
     * constructor runs.
     */
    private static SpeechSynthesizer mTts;  //语音合成对象
    private OnSpeechListener mOnSpeechListener = null;
    /**
     * Context from the first getInstance call, used only for toasts; contexts passed later are
     * ignored.
     */
    private Context mContext;
    /**
     * 云端发音人名称列表
     */
    public final static String COLOUD_VOICERS_VALUE[] = {
            "xiaoyan", "xiaoyu", "vixy", "xiaoqi", "vixf", "xiaolin",
            "xiaoqian", "nannan", "vils", "aisjinger", "aisxping"};

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            // The listener may be unset or replaced at any time, so every callback null-checks it.
            if (mOnSpeechListener != null) {
                mOnSpeechListener.onStart();
            }
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Only an error-free completion reaches onStop, so a listener is not told when
            // synthesis ends in failure.
            if (error == null) {
                if (mOnSpeechListener != null) {
                    mOnSpeechListener.onStop();
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 播放监听函数
     *
     */
    public interface OnSpeechListener {
        void onStart();

        void onStop();
    }

    /**
     * 播放监听
     */
    public void setOnSpeechListener(OnSpeechListener listener) {
        mOnSpeechListener = listener;
    }

    /**
     * 用单例
     *
     * @return 返回语音对象TTSUtility
     */
    public static TTSUtility getInstance(Context mContext) {
        // Double-checked locking on the volatile field: the second check stops two threads that
        // both saw null from creating two synthesizers.
        if (instance == null) {
            synchronized (TTSUtility.class) {
                if (instance == null) {
                    instance = new TTSUtility(mContext);
                }
            }
        }
        return instance;
    }

    private TTSUtility(Context mContext) {
        this.mContext = mContext;
        //1.创建 SpeechSynthesizer 对象, 第二个参数：本地合成时传 InitListener
        mTts = SpeechSynthesizer.createSynthesizer(mContext, this);
        //2.合成参数设置
        setParam();
        LogUtils.i("fjj","-----------mTts--------------->>>"+mTts);
    }

    public static void stopSpeaking() {
        // Checking isSpeaking first makes this a no-op when nothing is playing or no instance
        // exists.
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stopSpeaking();
        }
    }

    /**
     * 判断是否正在播放合成语音
     *
     * @return T or F
     */
    public static boolean isSpeaking() {
        if (mTts != null) {
            return mTts.isSpeaking();
        } else {
            return false;
        }
    }

    public void speaking(String text) {
        if (mTts == null || mTtsListener == null)
            return;
        // Null or empty text is dropped silently.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int code = mTts.startSpeaking(text, mTtsListener);
        // A non-zero code means synthesis did not start, so the listener gets no onStart.
        if (code != 0) {
            //判断是否安装了讯飞的服务
            if (code == 21001) {
                Toast.makeText(mContext, "没有安装语音+ code = " + code, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "语音合成失败,错误码: " + code, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 参数设置
     */
    private void setParam() {
        // Picks one of the eleven names uniformly, e.g. nextInt returning 2 selects vixy; since
        // only the constructor calls setParam, the voice stays fixed for the singleton's life.
        String VOICE_NAME = COLOUD_VOICERS_VALUE[new Random().nextInt(COLOUD_VOICERS_VALUE.length)];
        mTts.setParameter("voice_name", VOICE_NAME);//随机播放男生的音色或者女生的音色

        mTts.setParameter("speed", "48");
        mTts.setParameter("pitch", "52");
        mTts.setParameter("volume", "100");

        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
    }

    /**
     * The init result code is ignored; speaking never waits for or checks it.
     */
    @Override
    public void onInit(int i) {

    }
}
