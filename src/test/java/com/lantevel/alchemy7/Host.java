package com.lantevel.alchemy7;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test helper: the host's part that a phone plays, as the start does it. Frames wait for the main
 * clock, each clip gets a length, and every media player is kept with its clip named by asset.
 */
final class Host {

    static final ArrayList<ShadowMediaPlayer> players = new ArrayList<>();
    private static final HashMap<Long, String> names = new HashMap<>();

    static void setUp() throws IOException {
        ShadowChoreographer.setPaused(true);
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        names.clear();
        for (String name : assets.list("sound_en")) {
            try (AssetFileDescriptor clip = assets.openFd("sound_en/" + name)) {
                names.put(clip.getStartOffset(), name);
            }
        }
        DataSource.setFileDescriptorTransform((fd, offset) -> names.get(offset));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Runs the main clock on by ms, in small steps, so that what a task posts is timed from its own run. */
    static void idle(long ms) {
        for (; ms > 0; ms -= 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms)));
        }
    }

    /** How many players are playing the clip sound_en/name now. */
    static long playing(String name) {
        return players.stream().filter(p -> DataSource.toDataSource(name).equals(p.getDataSource())
                && p.getState() == ShadowMediaPlayer.State.STARTED).count();
    }

    /** The clips given to the players so far, in order. */
    static ArrayList<String> clips() {
        ArrayList<String> clips = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            for (String name : names.values()) {
                if (DataSource.toDataSource(name).equals(player.getDataSource())) {
                    clips.add(name);
                }
            }
        }
        return clips;
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
