/*
 * Loads short effect sounds into one shared SoundPool and plays them by sound ID. init creates the
 * pool once and loads three raw resources, keyed by name in soundIdMap. Callers fetch an ID with
 * getSoundID and pass it to play, which returns a stream ID for pause, resume and stop. After
 * release, play returns -1 and the control methods do nothing until init runs again.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.quavino.wawag.cn.R;

import java.util.HashMap;

public class SoundUtil {

	/**
	 * At most 15 streams sound at once.
	 */
	private static final int MAX_STREAMS = 15;// 同时允许播放的最大音频数量
	private static final int PRIORITY_LOWEST = 0;
	private static final int PRIORITY_NORMAL = 1;
	private static final int PRIORITY_HIGH = 1;
	private static final int LOOP_NONE = 0;

	private static final int RATE_NORMAL = 1;// 播放频率
	private static final int QUALITY_DEFAULT = 0;// 音频品质

	private static SoundPool soundPool = null;
	private static HashMap<String, Integer> soundIdMap = new HashMap<String, Integer>();

	public static void init(Context context) {
		if (soundPool == null) {
			soundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, QUALITY_DEFAULT);
			// load runs only when the pool is first created; a second init keeps the existing IDs.
			load(context);
		}
	}

	public static void load(Context context) {
		// SoundPool.load is asynchronous, and play returns 0 for a sound that has not finished
		// loading.
		soundIdMap.put("back", soundPool.load(context, R.raw.back, PRIORITY_NORMAL));
		soundIdMap.put("direction", soundPool.load(context, R.raw.direction, PRIORITY_NORMAL));
		soundIdMap.put("sure", soundPool.load(context, R.raw.sure, PRIORITY_NORMAL));
	}

	public static int play(int srcId, int loopTime) {
		// Plays at full volume on both channels; loopTime 0 plays once and -1 loops until stopped.
		return soundPool != null ? soundPool.play(srcId, 1, 1, PRIORITY_NORMAL, loopTime, RATE_NORMAL) : -1;
	}

	public static int play(int srcId) {
		return play(srcId, LOOP_NONE);
	}

	public static void resume(int playerId) {
		if (soundPool != null)
			soundPool.resume(playerId);
	}

	public static void pause(int playerId) {
		if (soundPool != null)
			soundPool.pause(playerId);
	}

	public static void stop(int playerId) {
		if (soundPool != null)
			soundPool.stop(playerId);
	}

	public static void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	public static int getSoundID(String key) {
		return soundIdMap != null ? soundIdMap.get(key) : -1;
	}
}
