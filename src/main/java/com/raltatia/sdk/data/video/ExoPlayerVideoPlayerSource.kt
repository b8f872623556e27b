/*
 * Runs one ExoPlayer video playback for a measurement: createPlayer builds a paused, muted player
 * and a progressive media source from the resource URL, startPlayback prepares and starts it, and
 * stopPlayback tears it down. Player state changes are translated into PlayerState values and
 * passed to the controller. The first rendered frame calls finishMeasurement and starts progress
 * reporting on the timer handler. The player and media source are shared by these methods and are
 * null outside the span from createPlayer to stopPlayback, so createPlayer must come before
 * startPlayback.
 */
package com.raltatia.sdk.data.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import com.raltatia.sdk.common.measurements.videotest.customexoplayer.ExoPlayerVersionChecker

import eventrecorder.EventRecorder

import java.util.concurrent.Executor

import videolistener.PlayerVideoEventListenerFactory

import datetime.DateTimeSource

import iphost.IpHostDetector

import videoplayer.PlayerState
import videoplayer.VideoLoadTask
import videoplayer.VideoPlayerSource
import videoplayer.VideoResource

internal class ExoPlayerVideoPlayerSource(
    private val context: Context,
    dateTimeRepository: DateTimeSource,
    eventRecorder: EventRecorder,
    private val timerHandler: Handler,
    ipHostDetector: IpHostDetector,
    executor: Executor,
    playerVideoEventListenerFactory: PlayerVideoEventListenerFactory,
    private val exoPlayerVersionChecker: ExoPlayerVersionChecker,
) : VideoPlayerSource<SimpleExoPlayer>(dateTimeRepository, eventRecorder, timerHandler, ipHostDetector, executor) {

    /**
     * Both hold a value only between createPlayer and stopPlayback; startPlayback throws
     * IllegalStateException if either is null.
     */
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null

    /**
     * Runs when the first video frame is rendered: records the two start events, ends the
     * measurement, stamps firstFrameTimeMs from the monotonic elapsedRealtime clock, and schedules
     * progressRunnable one second later on timerHandler.
     */
    private val videoListener = playerVideoEventListenerFactory.create(
        onRenderedFirstFrameCallback = {
            sendEvent("VIDEO_STARTED")
            sendEvent("FIRST_FRAME")
            finishMeasurement()
            firstFrameTimeMs = SystemClock.elapsedRealtime()
            timerHandler.postDelayed(progressRunnable, 1000L)
        }
    )

    /**
     * Only the error and state callbacks do work; every other callback here is an empty override.
     */
    private val playerEventListener = object : Player.EventListener {
        fun onPlayerError(error: ExoPlaybackException) {
            error.toString()
            controller?.onError(error)
        }

        // Hands the failure to the controller if one is set; no player cleanup happens here.
        override fun onPlayerError(error: PlaybackException) {
            error.toString()
            controller?.onError(error)
        }

        // playbackState is translated by toPlayerState; ENDED goes through finishPlayback instead
        // of a controller callback, UNKNOWN is ignored, and playWhenReady plays no part.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (toPlayerState(playbackState)) {
                PlayerState.IDLE -> controller?.onIdle()
                PlayerState.BUFFERING -> controller?.onBuffering()
                PlayerState.READY -> controller?.onReady()
                PlayerState.ENDED -> finishPlayback()
                PlayerState.UNKNOWN -> {
                    // do nothing
                }
            }
        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

        override fun onEvents(player: Player, events: Player.Events) {}

        override fun onIsLoadingChanged(isLoading: Boolean) {}

        override fun onIsPlayingChanged(isPlaying: Boolean) {}

        override fun onLoadingChanged(isLoading: Boolean) {}

        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Int) {}

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

        override fun onPlaybackStateChanged(state: Int) {}

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

        override fun onPlayerErrorChanged(error: PlaybackException?) {}

        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

        override fun onPositionDiscontinuity(reason: Int) {}

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {}

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

        override fun onSeekProcessed() {}

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

        override fun onStaticMetadataChanged(metadataList: MutableList<Metadata>) {}

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
    }

    /**
     * Maps ExoPlayer's integer state constants; any other integer becomes UNKNOWN, which the
     * listener above ignores.
     */
    private fun toPlayerState(playbackState: Int): PlayerState = when (playbackState) {
        Player.STATE_IDLE -> PlayerState.IDLE
        Player.STATE_BUFFERING -> PlayerState.BUFFERING
        Player.STATE_READY -> PlayerState.READY
        Player.STATE_ENDED -> PlayerState.ENDED
        else -> PlayerState.UNKNOWN
    }

    override fun startPlayback() {
        // Requires createPlayer to have run; otherwise this throws before touching any player.
        val currentMedia = mediaSource
            ?: throw IllegalStateException("Video player media source must be initialised before playing")
        val player = this.player
            ?: throw IllegalStateException("Video player must be initialised before playing")

        // Both flags are true, so position and state are reset before the media source is loaded.
        player.prepare(currentMedia, true, true)
        // Loads the URL on the executor in a VideoLoadTask; if the resource or its URL is null the
        // controller gets an error, and the steps below still run.
        videoResource?.url?.let { url ->
            executor.execute(VideoLoadTask(this, url))
        }
            ?: controller?.onError(IllegalStateException("Video resource is null"))

        // Taken after prepare from the same clock as firstFrameTimeMs, so the two can be compared.
        readyTimeMs = SystemClock.elapsedRealtime()
        sendEvent("PLAYER_READY")
        // createPlayer left this false; setting it true lets playback begin once the player
        // reaches READY.
        player.playWhenReady = true
        controller?.onPlaybackStarted()
    }

    @Suppress("DEPRECATION")
    fun createPlayer(videoResource: VideoResource) {
        // The resource is kept because startPlayback reads its url again.
        sourceId = videoResource.id
        this.videoResource = videoResource
        val url = videoResource.url

        mediaSource = createMediaSource(Uri.parse(url))

        // Building on the timer handler's looper makes player callbacks, including the first-frame
        // one that posts to timerHandler, run on that thread.
        val looper: Looper? = timerHandler.looper
        val simpleExoPlayerBuilder = SimpleExoPlayer.Builder(context)
            .setLoadControl(createLoadControl())
        if (looper != null) {
            simpleExoPlayerBuilder.setLooper(looper)
        }

        val player =
            simpleExoPlayerBuilder
                .build().apply {
                    // Starts paused and muted; startPlayback turns playWhenReady on.
                    playWhenReady = false
                    volume = 0f
                    addListener(playerEventListener)

                    // Older ExoPlayer versions take a VideoListener, newer ones a Player.Listener;
                    // the cast must match what the listener factory returned or it throws
                    // ClassCastException, and stopPlayback removes it with the same check.
                    if (exoPlayerVersionChecker.isBelow214()) {
                        addVideoListener(videoListener as VideoListener)
                    } else {
                        addListener(videoListener as Player.Listener)
                    }
                }

        this.player = player
    }

    /**
     * Builds a progressive source with the "raltatia-sdk" user agent and a new bandwidth meter
     * for each call.
     */
    private fun createMediaSource(videoUri: Uri): MediaSource {
        // Produces DataSource instances through which media data is loaded.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(
                context,
                "raltatia-sdk"
            ),
            DefaultBandwidthMeter()
        )
        // This is the MediaSource representing the media to be played.
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri))
    }

    override fun stopPlayback(isIntentional: Boolean) {
        // stop(false) halts playback without resetting; release happens only after the outcome is
        // reported.
        player?.stop(false)
        // An intentional stop records INTENTIONAL_INTERRUPT, tells the controller and ends the
        // measurement; otherwise finishPlayback runs, as when the player reaches ENDED.
        if (isIntentional) {
            sendEvent("INTENTIONAL_INTERRUPT")
            controller?.onStopped()
            finishMeasurement()
        } else {
            finishPlayback()
        }
        // After release the listeners are detached and both references cleared, so another
        // createPlayer is needed before startPlayback can run again.
        player?.release()
        player?.removeListener(playerEventListener)
        if (exoPlayerVersionChecker.isBelow214()) {
            player?.removeVideoListener(videoListener as VideoListener)
        } else {
            player?.removeListener(videoListener as Player.Listener)
        }
        player = null
        mediaSource = null
    }

    /**
     * The allocator has trimOnReset set to true, so buffer memory is trimmed when the load control
     * resets; segments use ExoPlayer's default size.
     */
    private fun createLoadControl(): LoadControl {
        return DefaultLoadControl.Builder()
            .setAllocator(
                DefaultAllocator(
                    true,
                    C.DEFAULT_BUFFER_SEGMENT_SIZE
                )
            )
            .createDefaultLoadControl()
    }
}
