/*
 * init fills a shared SoundPool once, and a second call returns early, leaving soundIds as first
 * loaded. soundIds maps each Config.SOUND key to the sample id that load returned.
 */
package com.syvavel.tnwz.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.syvavel.tnwz.R;
import com.syvavel.tnwz.config.Config;

/**
 * The answer sounds, loaded once into a SoundPool and keyed by the Config.SOUND ids.
 */
public class SoundPlayUtils {
    static SoundPool soundPool;
    public static final SparseIntArray soundIds = new SparseIntArray();

    public static void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // load works in the background, so a sample may not play yet right after init.
        soundIds.put(Config.SOUND.INSTANCE.getANSWER_RIGHT(), soundPool.load(context, R.raw.answer_right, 1));
        soundIds.put(Config.SOUND.INSTANCE.getANSWER_WRONG(), soundPool.load(context, R.raw.answer_wrong, 1));
    }
}
