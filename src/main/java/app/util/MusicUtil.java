/*
 * Plays raw audio resources one at a time through a single shared MediaPlayer. init fills the
 * name-to-resource map and creates the player with MusicPreparedListener and MusicErrorListener
 * attached. play(...) resets the player, loads a raw resource and calls prepareAsync, and the
 * prepared listener then starts playback. After release sets the player to null, the control
 * methods do nothing until init runs again.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.quavino.wawag.cn.R;
import com.quavino.wawag.cn.application.WApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MusicUtil {

	/**
	 * Package-private so MusicPreparedListener can start it once asynchronous preparation ends.
	 */
	static MediaPlayer mediaPlayer = null;
	private static Map<String, Integer> resIdMap = null;

	public static void init() {
		initResIdMap();
		initPlayer();
	}

	private static void initResIdMap() {
		// On a repeated init the map is cleared and refilled, so it holds exactly these entries.
		if (resIdMap == null)
			resIdMap = new HashMap<String, Integer>();
		else
			resIdMap.clear();

		resIdMap.put("music_learntype_coursepage", R.raw.music_learntype_coursepage);
		resIdMap.put("music_learntype_main", R.raw.music_learntype_main);
	}

	private static void initPlayer() {
		// A repeated init keeps the existing player and its listeners.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnPreparedListener(new MusicPreparedListener());
			mediaPlayer.setOnErrorListener(new MusicErrorListener());
		}
	}

	public static int getAudioResId(String audioName) {
		return resIdMap != null ? resIdMap.get(audioName) : 0;
	}

	public static void play(int srcId) {
		MusicUtil.play(WApplication.getInstance().getApplicationContext(), srcId, false);
	}

	public static void play(int srcId, boolean isLoop) {
		MusicUtil.play(WApplication.getInstance().getApplicationContext(), srcId, isLoop);
	}

	public static void play(Context context, int srcId, boolean isLoop) {
		if (mediaPlayer != null) {
			// reset returns the player to its idle state, which setDataSource requires when a
			// track was loaded before.
			reset();
			mediaPlayer.setLooping(isLoop);
			try {
				AssetFileDescriptor afd = context.getResources().openRawResourceFd(srcId);
				mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				// MediaPlayer takes its own reference in setDataSource, so closing the descriptor
				// here does not stop playback.
				afd.close();
				// Returns at once; playback begins later in MusicPreparedListener.onPrepared.
				mediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void play() {
		// This only works from the prepared or paused state; after stop, play(srcId) must load the
		// track again.
		if (mediaPlayer != null)
			mediaPlayer.start();
	}

	public static void reset() {
		if (mediaPlayer != null)
			mediaPlayer.reset();
	}

	public static void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	public static void stop() {
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.stop();
	}

	public static void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
