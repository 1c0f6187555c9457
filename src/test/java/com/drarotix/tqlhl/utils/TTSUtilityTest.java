/*
 * Checks TTSUtility's speaking flag and listener callbacks under Robolectric's main looper. The
 * test object is the listener and records start and stop in order, so the event list shows which
 * callbacks each speaking call produced.
 */
package com.drarotix.tqlhl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTSUtilityTest implements TTSUtility.OnSpeechListener {

    private final List<String> events = new ArrayList<>();
    private final TTSUtility tts = TTSUtility.getInstance(RuntimeEnvironment.getApplication());

    @Override
    public void onStart() {
        events.add("start");
    }

    @Override
    public void onStop() {
        events.add("stop");
    }

    @Test
    public void speaksEachTextFromStartToStop() {
        tts.setOnSpeechListener(this);
        // Empty and null texts must trigger no callbacks at all, as the check after them requires.
        tts.speaking("");
        tts.speaking(null);
        assertTrue(events.isEmpty());
        for (String text : new String[]{"first text", "second text"}) {
            tts.speaking(text);
            assertTrue(TTSUtility.isSpeaking());
            // Speech must stay active until the queued main-looper tasks run, and draining them
            // must end it.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            assertFalse(TTSUtility.isSpeaking());
        }
        assertEquals(List.of("start", "stop", "start", "stop"), events);
    }

    @Test
    public void stopSpeakingEndsSpeech() {
        tts.speaking("some text");
        // The static stopSpeaking must clear the flag at once, without the looper being run.
        TTSUtility.stopSpeaking();
        assertFalse(TTSUtility.isSpeaking());
    }
}
