/*
 * Plays game sound effects through a SoundPool of up to four streams. The constructor loads one
 * raw clip and gives its id to all six effects, so every effect plays the same clip and only the
 * volume differs. Each play method checks enabled and loaded, and release drops the pool so that
 * later play calls do nothing.
 */
package com.velmetra.libs.game

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import uni.UNI100A807.elsfk.kfsez.R

class SoundPlayer(private val context: Context) {
    private var soundPool: SoundPool? = null
    private var enabled = true

    // 为不同的音效类型创建音效ID
    private var introSoundId = 0
    private var moveSoundId = 0
    private var rotateSoundId = 0
    private var lockSoundId = 0
    private var clearSoundId = 0
    private var gameOverSoundId = 0

    /**
     * Only turns false if loading throws; it does not wait for SoundPool's asynchronous decoding
     * to finish.
     */
    private var loaded = false // 音效加载状态标志

    init {
        // 初始化SoundPool
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(audioAttributes)
            .build()

        // 加载音频文件
        try {
            val resourceId = R.raw.tetris_music
            val soundId = soundPool?.load(context, resourceId, 1) ?: 0
            // 将所有音效ID设置为同一个资源
            introSoundId = soundId
            moveSoundId = soundId
            rotateSoundId = soundId
            lockSoundId = soundId
            clearSoundId = soundId
            gameOverSoundId = soundId
            loaded = true
        } catch (e: Exception) {
            // 静默处理音效加载失败的情况
            loaded = false
        }
    }

    fun playIntro() {
        // The arguments after the id are left and right volume, priority 1, loop 0 (play once) and
        // rate 1.0.
        if (enabled && loaded) {
            // 主题音乐，适当音量
            soundPool?.play(introSoundId, 0.5f, 0.5f, 1, 0, 1.0f)
        }
    }

    fun playMove() {
        if (enabled && loaded) {
            // 移动音效，稍低音量
            soundPool?.play(moveSoundId, 0.6f, 0.6f, 1, 0, 1.0f)
        }
    }

    fun playRotate() {
        if (enabled && loaded) {
            // 旋转音效，稍低音量
            soundPool?.play(rotateSoundId, 0.5f, 0.5f, 1, 0, 1.0f)
        }
    }

    fun playLock() {
        if (enabled && loaded) {
            // 锁定音效，中等音量
            soundPool?.play(lockSoundId, 0.6f, 0.6f, 1, 0, 1.0f)
        }
    }

    fun playClear() {
        if (enabled && loaded) {
            // 消行音效，较低音量
            soundPool?.play(clearSoundId, 0.4f, 0.4f, 1, 0, 1.0f)
        }
    }

    fun playGameOver() {
        if (enabled && loaded) {
            // 游戏结束音效，低音量
            soundPool?.play(gameOverSoundId, 0.3f, 0.3f, 1, 0, 1.0f)
        }
    }

    /**
     * Only gates later play calls; clips already playing keep going.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Nulling the pool makes every later ?.play a no-op, even though loaded stays true.
     */
    fun release() {
        soundPool?.release()
        soundPool = null
    }
}
