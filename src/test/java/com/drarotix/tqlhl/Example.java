/*
 * Prints, without asserting, how the speech utility and the cache provider behave under
 * Robolectric. Two texts go through the TTSUtility instance, and the speaking flag is printed
 * before and after the main looper is drained. This class's listener callbacks print start and
 * stop. Three cache requests then print the source of each reply.
 */
package com.drarotix.tqlhl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drarotix.tqlhl.cache.CacheProvider;
import com.drarotix.tqlhl.utils.TTSUtility;
import com.example.module_ad.bean.AdBean;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.internal.RxCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Example implements TTSUtility.OnSpeechListener {

    @Override
    public void onStart() {
        System.out.println("onStart");
    }

    @Override
    public void onStop() {
        System.out.println("onStop");
    }

    @Test
    public void run() {
        TTSUtility tts = TTSUtility.getInstance(RuntimeEnvironment.getApplication());
        tts.setOnSpeechListener(this);
        for (String text : new String[]{"Hello", "Goodbye"}) {
            tts.speaking(text);
            System.out.println(text + ", isSpeaking: " + TTSUtility.isSpeaking());
            // Runs every queued main-looper task, delayed ones included, so pending speech
            // callbacks fire now.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            System.out.println("isSpeaking: " + TTSUtility.isSpeaking());
        }
        CacheProvider provider = new RxCache().using(CacheProvider.class);
        Observable<AdBean> source = Observable.fromCallable(AdBean::new);
        // The flags should give CLOUD, then MEMORY, then CLOUD again once eviction is requested.
        for (boolean evict : new boolean[]{false, false, true}) {
            System.out.println("evict " + evict + ": " + provider.getRepos(source, new EvictProvider(evict)).blockingFirst().getSource());
        }
    }
}
